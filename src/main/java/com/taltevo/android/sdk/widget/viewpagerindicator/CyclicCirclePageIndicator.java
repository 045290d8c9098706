/*
 * Draws mCount dots centred in the view, each 3 dp in radius and 12 dp apart from centre to
 * centre. The dot for the selected position modulo the count is opaque white and the rest are half
 * transparent. As a page-change listener, it updates the selection on each onPageSelected and
 * reports every scroll-state change to its own listener as moving or idle. setCount needs the real
 * number of items, since pager positions can run past it.
 */
package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots for a pager whose pages repeat (cyclic banners): the dot of page position % count
 * is filled. The listener is told when a drag of the pager starts and when it settles.
 */
public class CyclicCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3 dp converted to pixels once, at construction.
     */
    private final float mRadius;
    private int mCount;
    private int mCurrent;
    private OnPageScrollStateChanged mListener;

    public interface OnPageScrollStateChanged {
        void onScrollStateChanged(boolean moving);
    }

    public CyclicCirclePageIndicator(Context context) {
        this(context, null);
    }

    public CyclicCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        // Removing the listener first means repeated calls never register it twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // The pager reports no page when the listener is added, so the starting position is
        // applied directly.
        onPageSelected(initialPosition);
    }

    public void setScrollStateChangedListener(OnPageScrollStateChanged listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            // Dragging and settling both count as moving; only SCROLL_STATE_IDLE counts as
            // stopped.
            mListener.onScrollStateChanged(state != ViewPager.SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning early also avoids the modulo by zero below.
        if (mCount <= 0) {
            return;
        }
        float step = mRadius * 4;
        // This is the first dot's centre, which centres the row. For example, width 300, radius 3
        // and 5 dots give step 12 and x = (300 - 48) / 2 = 126, so the dots sit at 126 through
        // 174.
        float x = (getWidth() - step * (mCount - 1)) / 2f;
        float y = getHeight() / 2f;
        // For example, position 1003 with 5 dots fills dot 3.
        int current = mCurrent % mCount;
        for (int i = 0; i < mCount; i++) {
            // Colours are ARGB: opaque white for the current dot and half-alpha white for the
            // others.
            mPaint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * step, y, mRadius, mPaint);
        }
    }
}
