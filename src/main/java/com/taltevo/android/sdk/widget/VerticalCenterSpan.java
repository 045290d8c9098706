/*
 * Draws a span of text at its own size, fontSizePx, with its glyphs centered vertically in the
 * line rather than resting on the shared baseline. Measuring and drawing both use a copy of the
 * given paint, so the line's paint is not altered.
 */
package com.taltevo.android.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalCenterSpan extends ReplacementSpan {
    public float fontSizePx;

    public VerticalCenterSpan(float fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        CharSequence partText = text.subSequence(start, end);
        TextPaint customTextPaint = getCustomTextPaint(paint);
        return (int) customTextPaint.measureText(partText.toString());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence partText = text.subSequence(start, end);
        TextPaint customTextPaint = getCustomTextPaint(paint);
        android.graphics.Paint.FontMetricsInt metricsInt = customTextPaint.getFontMetricsInt();

        // The gap between the glyph box center and the line box center; e.g. top 0, bottom 60,
        // baseline 45, ascent -20, descent 5 gives 37 - 30 = 7, so the text is drawn at baseline
        // 38.
        int transY = (y + metricsInt.descent + y + metricsInt.ascent) / 2 - (top + bottom) / 2;
        canvas.drawText(partText.toString(), x, y - transY, customTextPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }
}
