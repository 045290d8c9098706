/*
 * Blurs a bitmap by running a box blur across rows and then down columns, three times over, on an
 * int ARGB copy of its pixels. The result is written back into the chosen bitmap. A radius below 1
 * returns that bitmap unblurred, which may be an unchanged copy.
 */
package com.taltevo.android.sdk.widget;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with three passes of a box blur of the given radius, which come close to a
 * gaussian blur. With canReuseInBitmap the bitmap itself (if mutable) is blurred, else a copy.
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The copy is ARGB_8888 and mutable, so setPixels can write into it.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pixels into buffer and columns from buffer back into pixels,
        // so after every pass the result is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Computes a sliding-window mean along each row or column. The sums start over positions 0..r;
     * then for each output the pixel leaving at i - r is subtracted and the one entering at i + r
     * + 1 is added. Windows are cut at the edges and count tracks their size. With r = 2, the
     * first output averages 3 pixels, the second 4 and the third 5.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < length) {
                    int p = in[index(line, i, w, horizontal)];
                    // Channels are unpacked from ARGB; alpha uses an unsigned shift so it stays
                    // within 0..255 despite the sign bit.
                    a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel mean; the four channels are repacked
                // into one ARGB int.
                out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int outIdx = i - r;
                int inIdx = i + r + 1;
                if (outIdx >= 0) {
                    int p = in[index(line, outIdx, w, horizontal)];
                    a -= p >>> 24; red -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF;
                    count--;
                }
                if (inIdx < length) {
                    int p = in[index(line, inIdx, w, horizontal)];
                    a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Both directions use width as the row stride: across a row, position i is column i; down
        // a column, it is row i.
        return horizontal ? line * w + i : i * w + line;
    }
}
