/*
 * Converts between dp, sp and pixels using the display metrics of the context's resources, and
 * reports the screen width and height.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen sizes.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest whole number: 10
        // dp at density 2.75 is 27.5, then 28.0, then 28.
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so sp results change with it.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounded the same way, so 42 px at a scaledDensity of 3 gives 14 sp.
        return (int) (px / scaledDensity + 0.5f);
    }

    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getWidthInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 1080 px wide at density 3 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float getHeightInDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
