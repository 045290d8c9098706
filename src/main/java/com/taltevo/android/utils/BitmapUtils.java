/*
 * Flattens a bitmap onto a solid color and returns a new ARGB_8888 copy of the same size.
 */
package com.taltevo.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 位图的小工具。
 */
public class BitmapUtils {

    /** 把透明处垫上底色 color 的新位图（分享缩略图等不支持透明时用）。 */
    public static Bitmap drawBitmapWithBackground(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Filling before drawing makes the color show only through transparent and translucent
        // pixels.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
