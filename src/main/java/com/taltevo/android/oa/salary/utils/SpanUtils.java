/*
 * Builds styled text step by step over one shared SpannableStringBuilder. append records the range
 * of the newly added text in mStart and mEnd, and each set call attaches spans to exactly that
 * range. Styles must therefore be set after the append they belong to and before the next one.
 * create hands back the builder itself, not a copy.
 */
package com.taltevo.android.oa.salary.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * 富文本拼接：append追加一段文字，其后的set*作用于刚追加的那一段，create取结果
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Bounds of the latest appended segment; both are 0 before any append, so a set call made
     * first spans an empty range.
     */
    private int mStart;
    private int mEnd;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        // A null text appends nothing but still moves the range to an empty one at the end, so the
        // set calls that follow style nothing.
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    public SpanUtils appendLine() {
        // Uses the platform line separator, falling back to a newline when the property is unset.
        return append(System.getProperty("line.separator", "\n"));
    }

    /**
     * 追加宽size像素、颜色为color的空白
     */
    public SpanUtils appendSpace(int size, int color) {
        // The single space carries the span: SpaceSpan gives it a width of size and paints it in
        // color, e.g. appendSpace(20, color) yields a 20-pixel bar one character long.
        append(" ");
        return setSpans(new SpaceSpan(size, color));
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpans(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpans(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setStrikethrough() {
        return setSpans(new StrikethroughSpan());
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpans(clickSpan);
    }

    public SpanUtils setLeadingMargin(int first, int rest) {
        return setSpans(new LeadingMarginSpan.Standard(first, rest));
    }

    public SpanUtils setSpans(Object... spans) {
        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended later at
                    // either edge; null entries are skipped.
                    mBuilder.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int width;
        private final int color;

        SpaceSpan(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the fixed width whatever the paint or text, so the space takes exactly width
            // pixels in layout.
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with the rest of the line, so its colour and style are saved and
            // restored around the rectangle; otherwise the text after it would draw in the fill
            // colour.
            int oldColor = paint.getColor();
            Paint.Style oldStyle = paint.getStyle();
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            // Fills the full line height from top to bottom, not just the glyph area.
            canvas.drawRect(x, top, x + width, bottom, paint);
            paint.setColor(oldColor);
            paint.setStyle(oldStyle);
        }
    }
}
