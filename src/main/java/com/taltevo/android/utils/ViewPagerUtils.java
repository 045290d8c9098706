/*
 * Sets a ViewPager's page-scroll time. It uses reflection to swap the pager's private scroller for
 * one that keeps the pager's interpolator but always uses the given duration.
 */
package com.taltevo.android.utils;

import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager 翻页动画的时长。
 */
public class ViewPagerUtils {

    /** 把翻页的滚动时长设为 duration 毫秒。 */
    public static void setDuration(ViewPager viewPager, final int duration) {
        if (viewPager == null) {
            return;
        }
        try {
            // sInterpolator is static, so the later get(null) reads it without an instance.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Replacing mScroller affects only this pager's scrolls.
            scrollerField.set(viewPager, new Scroller(viewPager.getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // If either field is missing, the trace is printed and the pager keeps its default
            // timing.
            e.printStackTrace();
        }
    }
}
