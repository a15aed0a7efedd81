/*
 * Scales dp by the screen density and rounds: 10 dp at density 1.5 gives (int) 15.5, which is 15.
 */
package cn.com.pelrara.ttamapnavi.util;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DPUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
