/*
 * Persists app settings in Android SharedPreferences through a static Context that init stores and
 * every read and write goes through. Plain strings are stored directly. CommonRequestParams and
 * ConfigItems are kept as JSON strings under fixed keys in the SP_SYSCONFIG file, converted by
 * GsonUtil in saveBean and getBean. init must run first: until context is set, writes are dropped
 * silently, reads return an empty string, and the bean getters fall back to new instances whenever
 * GsonUtil yields null. The clean methods take their own Context and work regardless of init.
 */
package cn.com.pelrara.ttamapnavi.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.pelrara.ttamapnavi.bean.CommonRequestParams;
import cn.com.pelrara.ttamapnavi.bean.ConfigItems;
import cn.com.pelrara.ttamapnavi.constant.Constant;
import cn.com.pelrara.ttamapnavi.util.GsonUtil;
import cn.com.pelrara.ttamapnavi.util.StringUtil;

import java.lang.reflect.Type;

public class SysConfig {
	/**
	 * Used by every method except cleanValue and cleanAll; null until init runs.
	 */
	public static Context context;

	/**
	 * 初始化SysConfig
	 * 
	 * @param context
	 * @param serverURL
	 */
	public static void init(Context context, String serverURL) {
		// Stored before setServerURL because that call does nothing while context is null.
		SysConfig.context = context;
		setServerURL(serverURL);
	}

	/**
	 * 设置服务器地址
	 * 
	 * @param url
	 */
	public static void setServerURL(String url) {
		if (context != null) {
			setValue(Constant.SP_SYSCONFIG, Constant.SP_SERVER_URL, url);
		}
	}

	/**
	 * 获取服务器地址
	 * 
	 * @return
	 */
	public static String getServerURL() {
	    // Empty string when nothing is stored yet or before init.
	    return getValue(Constant.SP_SYSCONFIG, Constant.SP_SERVER_URL, "");
	}
	
	/**
     * 获取服务器的Domain
     * @return
     */
    public static String getServerDomain()
    {
        String serverDomain = getValue(Constant.SP_SYSCONFIG, Constant.SP_SERVER_URL,"");
        //截取到最后一个/之前，为服务器域路径
        if (!StringUtil.isNull(serverDomain)) {
            // Keeps everything before the last slash, e.g. "a/b/c" gives "a/b", and a trailing
            // slash is the one removed, so "a/b/" also gives "a/b".
            int i = serverDomain.lastIndexOf("/");
            serverDomain = serverDomain.substring(0,i);
        }
        return serverDomain;
    } 

	/**
	 * 存储String值
	 * 
	 * @param key
	 * @param value
	 */
	public static void setValue(String key, String value) {
		if (context != null) {
			// The overloads without an SP argument always use the SP_SYSCONFIG file, the same file
			// as getServerURL and the bean helpers.
			SharedPreferences settings = context.getSharedPreferences(Constant.SP_SYSCONFIG, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, value);
			// commit writes synchronously before returning, so a following getValue sees the new
			// value; its boolean result is ignored.
			editor.commit();
		}
	}

	/**
	 * 获取String值
	 * 
	 * @param Key
	 * @param defaultValue
	 * @return 返回数据，如果没有该key，返回默认值
	 */
	public static String getValue(String Key, String defaultValue) {
		String value = "";
		// Without a context the result is an empty string, not defaultValue.
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(Constant.SP_SYSCONFIG, Context.MODE_PRIVATE);
			value = settings.getString(Key, defaultValue);
		}
		return value;
	}

	/**
	 * 获取String值
	 * 
	 * @param SP
	 * @param Key
	 * @param defaultValue
	 * @return 返回数据，如果没有该key，返回默认值
	 */
	public static String getValue(String SP, String Key, String defaultValue) {
		String value = "";
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(SP,
					Context.MODE_PRIVATE);
			value = settings.getString(Key, defaultValue);
		}

		return value;
	}

	/**
	 * 存储String值
	 * 
	 * @param SP 
	 * @param key
	 * @param value
	 */
	public static void setValue(String SP, String key, String value) {
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences(SP,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	/**
	 * 获取通信层公共请求参数
	 * 
	 * @return
	 */
    public static CommonRequestParams getCommonRequestParams() {
        // Never returns null: whenever GsonUtil yields null a new default CommonRequestParams is
        // returned, which NetUtil relies on when filling common parameters.
        CommonRequestParams requestParams = getBean(Constant.SP_KEY_COMMON_REQUEST_PARAMS, CommonRequestParams.class);
        if(requestParams == null){
            requestParams = new CommonRequestParams();
        }
        return requestParams;
    }
	
    /**
     * 保存通信层公共请求参数
     * @param requestParams
     */
    public static void saveCommonRequestParams(CommonRequestParams requestParams){
        saveBean(requestParams, Constant.SP_KEY_COMMON_REQUEST_PARAMS);
    }

    /**
     * 获取 ConfigItems
     * @return
     */
    public static ConfigItems getConfigItems(){
        ConfigItems configItems = getBean(Constant.SP_CONFIG_ITEMS, ConfigItems.class);
        if (configItems == null) {
            configItems = new ConfigItems();
        }
        return configItems;
    }
    
    /**
     * 保存 ConfigItems
     * @param configItems
     */
    public static void saveConfigItems(ConfigItems configItems){
        // setValue already skips the write without a context, so this check only avoids
        // serializing the object for nothing.
        if (context != null) {
            saveBean(configItems, Constant.SP_CONFIG_ITEMS);
        }
    }

	/**
	 * Reads the JSON under key from SP_SYSCONFIG, defaulting to an empty string, and leaves
	 * parsing to GsonUtil; the Type overload serves generic types that a Class cannot express.
	 */
	private static <T> T getBean(String key, Class<T> clazz) {
		String str = getValue(Constant.SP_SYSCONFIG, key, "");
		return GsonUtil.json2bean(str, clazz);
	}

	private static <T> T getBean(String key, Type type) {
		String str = getValue(Constant.SP_SYSCONFIG, key, "");
		return GsonUtil.json2bean(str, type);
	}

	/**
	 * Replaces any previous value under key with the object's JSON.
	 */
	private static void saveBean(Object obj, String key) {
		String str = GsonUtil.bean2json(obj);
		setValue(Constant.SP_SYSCONFIG, key, str);
	}

	private static void cleanBean(Context mContext, String key) {
		cleanValue(mContext, Constant.SP_SYSCONFIG, key);
	}

	/**
	 * Uses the passed Context rather than the static one, so it works before init; removing an
	 * absent key changes nothing.
	 */
	public static void cleanValue(Context mContext, String SP, String key) {
		SharedPreferences preferences = mContext.getSharedPreferences(SP, Context.MODE_PRIVATE);
		preferences.edit().remove(key).commit();

	}
	
	/**
	 * Clears every key in the named file; for SP_SYSCONFIG that includes the server URL and both
	 * stored beans.
	 */
	public static void cleanAll(Context mContext, String SP) {
		SharedPreferences preferences = mContext.getSharedPreferences(SP, Context.MODE_PRIVATE);
		preferences.edit().clear().commit();
	}

}
