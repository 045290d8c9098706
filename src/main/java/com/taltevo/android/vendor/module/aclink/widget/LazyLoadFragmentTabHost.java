package com.taltevo.android.vendor.module.aclink.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * The tab host of the door-access home and management pages: a tab's fragment is created only
 * when the tab is first shown.
 */
public class LazyLoadFragmentTabHost extends FragmentTabHost {

    /**
     * Only the constructors are added. Tab handling is the plain FragmentTabHost's.
     */
    public LazyLoadFragmentTabHost(Context context) {
        super(context);
    }

    public LazyLoadFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
