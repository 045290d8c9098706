/*
 * Small view helpers: set a view's margins when its layout params support them, and measure a
 * string's pixel width with a Paint.
 */
package com.taltevo.android.oa.base.utils;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class OAViewUtils {

    /**
     * 设置外边距(px)，布局参数不是MarginLayoutParams时不处理
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the layout params again makes the view request a new layout with the new
            // margins.
            view.setLayoutParams(params);
        }
    }

    /**
     * 用画笔量出文字宽度(px)
     */
    public static int measureTextWidth(Paint paint, String text) {
        if (paint == null || text == null) {
            return 0;
        }
        // Rounded up so the width fits the text, for example 12.3 becomes 13.
        return (int) Math.ceil(paint.measureText(text));
    }
}
