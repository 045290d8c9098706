package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose measured height never passes mMaxHeight. A max height of 0 or less means no
 * limit.
 */
public class MaxHeightFrameLayout extends FrameLayout {

    /**
     * Written directly, a new value applies only at the next layout; setMaxHeight also requests
     * one.
     */
    public int mMaxHeight;

    public MaxHeightFrameLayout(Context context) {
        super(context);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // UNSPECIFIED is capped too, since it sets no bound of its own.
            if (specMode == View.MeasureSpec.UNSPECIFIED || specSize > mMaxHeight) {
                // e.g. an AT_MOST 2000px spec with a 1750px max becomes AT_MOST 1750px.
                int mode = specMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, mode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
