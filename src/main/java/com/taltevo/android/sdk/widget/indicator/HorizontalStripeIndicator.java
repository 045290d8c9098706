/*
 * Draws one short stripe per page, centred, then draws the current page's stripe in the theme
 * color. The highlight sits at the current index plus the drag offset, so it slides between
 * neighbouring stripes. setCount keeps the index in range and asks for a new layout.
 * setCurrentIndex clears the offset.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * A row of short stripes, one a page, the current page's stripe highlighted; while a page is
 * dragged the highlight slides by the offset (-1..1) towards the neighbouring stripe.
 */
public class HorizontalStripeIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The stripe length is 12dp; the gap of 4dp also serves as each stripe's thickness.
     */
    private final float mStripeWidth;
    private final float mGap;
    private final int mColor;
    private final int mCurrentColor;
    private int mCount;
    private int mCurrentIndex;
    private float mOffset;

    public HorizontalStripeIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mStripeWidth = 12 * density;
        mGap = 4 * density;
        mColor = ContextCompat.getColor(context, R.color.sdk_color_gray_light);
        mCurrentColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
        // An index past the new count falls back to 0; for example, moving from 5 pages to 3 while
        // on index 4 resets it.
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        // A settled page has no drag offset left.
        mOffset = 0;
        invalidate();
    }

    public void setIndicatorOffset(float offset) {
        mOffset = offset;
        invalidate();
    }

    /** wrap_content: the row of stripes, with room above and below them. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Counts a gap after every stripe, the last one included; for example, 3 stripes at
        // density 2 give 3 * (24 + 8) = 96 plus padding.
        int width = (int) (mCount * (mStripeWidth + mGap)) + getPaddingLeft() + getPaddingRight();
        // Four gaps tall, so 16dp plus padding.
        int height = (int) (4 * mGap) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        // Here gaps are counted only between stripes; 3 stripes at density 2 give 72 + 16 = 88,
        // which leaves 4px on each side of a 96px width.
        float total = mCount * mStripeWidth + (mCount - 1) * mGap;
        float left = (getWidth() - total) / 2f;
        // Each stripe is one gap tall and centred vertically.
        float top = getHeight() / 2f - mGap / 2f;
        mPaint.setColor(mColor);
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (mStripeWidth + mGap);
            canvas.drawRect(x, top, x + mStripeWidth, top + mGap, mPaint);
        }
        mPaint.setColor(mCurrentColor);
        // The position is not clamped; for example, index 1 with an offset of 0.5 draws the
        // highlight halfway between stripes 1 and 2.
        float x = left + (mCurrentIndex + mOffset) * (mStripeWidth + mGap);
        canvas.drawRect(x, top, x + mStripeWidth, top + mGap, mPaint);
    }
}
