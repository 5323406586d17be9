// Stands in for the Aliyun short-video kit's density helpers (com.aliyun.svideo common utils),
// not served: dp to pixels and the screen's size.
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
