/*
 * Converts between JSON and beans through one shared Gson. The Class overload hands on to the Type
 * overload, which returns null instead of throwing for text that StringUtil.isNullorSpace flags or
 * that Gson rejects.
 */
package cn.com.pelrara.ttamapnavi.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON 与实体互转；空文本或无法解析时返回 null
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T json2bean(String json, Class<T> clazz) {
        return json2bean(json, (Type) clazz);
    }

    public static <T> T json2bean(String json, Type type) {
        if (StringUtil.isNullorSpace(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String bean2json(Object obj) {
        return gson.toJson(obj);
    }
}
