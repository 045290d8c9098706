package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip above a service's pages: one tab per page title of the pager's adapter, following
 * the pager and switching it; with shouldExpand the tabs share the whole width, else they scroll.
 */
public class ServicePagerHelper extends TabLayout {

    public ServicePagerHelper(Context context) {
        super(context);
    }

    public ServicePagerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServicePagerHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * MODE_FIXED shares the width equally. MODE_SCROLLABLE lets tabs keep their own width.
     */
    public void setShouldExpand(boolean shouldExpand) {
        setTabMode(shouldExpand ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(GRAVITY_FILL);
    }

    public void setViewPager(ViewPager pager) {
        // Tabs come from the adapter's page titles and are rebuilt when the adapter reports a data
        // change.
        setupWithViewPager(pager);
    }
}
