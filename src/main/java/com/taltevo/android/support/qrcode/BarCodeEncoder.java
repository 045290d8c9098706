/*
 * Space for the text is taken from the bottom. showContent reserves a fifth of the height, and
 * zxing encodes the bars into the rest with no margin. The bars bitmap from Encoder.toBitmap is
 * then copied onto a full-height canvas, with the content centred in the strip below.
 */
package com.taltevo.android.support.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a Code 128 bar code into a bitmap of the given size, with the content written under the
 * bars when showContent. Null when the content is empty or can't be encoded.
 */
public class BarCodeEncoder {

    public static Bitmap createBarcode(String content, int width, int height, int color, int backgroundColor,
                                       boolean showContent) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        // For example, height 100 gives textHeight 20, bars 80 pixels tall, a text size of 16 and
        // a baseline at y 97.
        int textHeight = showContent ? height / 5 : 0;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height - textHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap bars = Encoder.toBitmap(matrix, color, backgroundColor);
        if (!showContent) {
            return bars;
        }
        // The width follows the bars bitmap rather than the requested width, because zxing widens
        // the matrix when the code needs more modules than fit.
        Bitmap bitmap = Bitmap.createBitmap(bars.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background fill also covers the text strip, which the bars bitmap does not reach.
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textHeight * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(content, bitmap.getWidth() / 2f, height - textHeight * 0.15f, paint);
        return bitmap;
    }
}
