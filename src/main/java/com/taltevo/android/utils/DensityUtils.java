/*
 * Converts between dp, sp and pixels using the context's display metrics, and reads the screen
 * size and system bar heights. Bar heights come from framework dimension resources looked up by
 * name, and the action bar height comes from the current theme.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 尺寸换算：dp/sp 与 px，以及屏幕、状态栏、标题栏、导航栏的高度。
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10dp at density 2.75
        // is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // No 0.5 is added here, so the scaled value is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int displayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int displayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /** 主题的 actionBarSize，没有时为 56dp。 */
    public static int getActionBarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = array.getDimensionPixelSize(0, 0);
        // The TypedArray goes back to its pool before returning, and a theme without actionBarSize
        // gives 0, which falls back to 56dp.
        array.recycle();
        return height > 0 ? height : dp2px(context, 56);
    }

    private static int dimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and that is reported as
        // height 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
