package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of short stripes, one a page, the current page's stripe highlighted; while a page is
 * dragged the highlight slides by the offset (-1..1) towards the neighbouring stripe.
 */
public class HorizontalStripeIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mStripeWidth;
    private final float mGap;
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
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        invalidate();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        mOffset = 0;
        invalidate();
    }

    public void setIndicatorOffset(float offset) {
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float total = mCount * mStripeWidth + (mCount - 1) * mGap;
        float left = (getWidth() - total) / 2f;
        float top = getHeight() / 2f - mGap / 2f;
        mPaint.setColor(0x66FFFFFF);
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (mStripeWidth + mGap);
            canvas.drawRect(x, top, x + mStripeWidth, top + mGap, mPaint);
        }
        mPaint.setColor(0xFFFFFFFF);
        float x = left + (mCurrentIndex + mOffset) * (mStripeWidth + mGap);
        canvas.drawRect(x, top, x + mStripeWidth, top + mGap, mPaint);
    }
}
