/*
 * A ViewPager that takes the touch stream from its children once a move goes more than 30 px
 * sideways from the down point, on top of whatever the base ViewPager already intercepts.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GridViewPager extends ViewPager {
    private static final int minSwipeDistance = 30;

    private float mTouchX;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base method runs first so it keeps tracking the gesture. Its result is kept here and
        // can only be raised to true.
        boolean intercepted = super.onInterceptTouchEvent(ev);

        final float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // The distance is in raw pixels, not scaled for density. Example: a down at x=100
                // and a move to 131 is intercepted.
                if (Math.abs(x - mTouchX) > minSwipeDistance) {
                    intercepted = true;
                }
                break;

            default:
                break;
        }
        return intercepted;
    }
}
