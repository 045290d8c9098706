package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages are changed only by code (tabs) while setNoScroll(true): swipes are
 * ignored. It starts that way.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * True from the start, so swipes are ignored until setNoScroll(false).
     */
    private boolean mNoScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves swipes to the children; setCurrentItem from code still changes
        // pages.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // false while no-scroll, so the pager never starts a drag.
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
