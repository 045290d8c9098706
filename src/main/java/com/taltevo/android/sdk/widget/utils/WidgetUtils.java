/*
 * Static size conversions and lookups based on the context's display metrics. Nothing is cached,
 * so every call reads the current metrics.
 */
package com.taltevo.android.sdk.widget.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for widgets: dp and sp in pixels, the screen's size and the status bar's height.
 */
public class WidgetUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. For
        // example, 10 dp at density 2.75 is 27.5, and 27.5 + 0.5 truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the result follows the system text size
        // setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int displayWidth(Context context) {
        // The width and height come from the current orientation and swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int displayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name. A result of 0 means the dimen
        // was not found, and 24 dp is used instead.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 24);
    }

    /**
     * The screen's resolution as "width*height".
     */
    public static String getScreenDensityDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
