/*
 * A ViewPager whose height follows the current page's fragment view. After the normal measure, it
 * gets the current fragment from a fragment adapter and finds the child that is that fragment's
 * view. It measures that child with unbounded height, then measures itself again with exactly the
 * child's height. setStopWrap(true) keeps the standard measure.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapFragmentHeightViewPager extends ViewPager {

    private String TAG = WrapFragmentHeightViewPager.class.getSimpleName();
    private boolean mStopWrap;

    public WrapFragmentHeightViewPager(Context context) {
        super(context);
    }

    public WrapFragmentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first standard measure runs before the checks, so it also stands as the result when
        // wrapping is stopped or there is no adapter.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mStopWrap) {
            return;
        }

        int currentItem = getCurrentItem();

        PagerAdapter pagerAdapter = getAdapter();
        if (pagerAdapter == null) {
            return;
        }
        Fragment fragment = null;
        if (pagerAdapter instanceof FragmentPagerAdapter) {
            // instantiateItem returns the fragment already held for the current item, whose view
            // is matched against the children by view identity.
            fragment = (Fragment) pagerAdapter.instantiateItem(this, currentItem);
        } else if (pagerAdapter instanceof FragmentStatePagerAdapter) {
            // Any other adapter type leaves fragment null, so no child matches and the incoming
            // height spec is used unchanged.
            fragment = (Fragment) pagerAdapter.instantiateItem(this, currentItem);
        }

        View view;
        boolean ours;
        for (int i = 0; i < getChildCount(); i++) {
            view = getChildAt(i);

            if (fragment != null && fragment.getView() != null) {
                ours = (view == fragment.getView());

                if (ours) {
                    // An UNSPECIFIED height lets the page report its full content height instead
                    // of being limited by the pager.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
            }
        }
        // The second measure uses the page's exact height when a matching child was found, and the
        // original spec otherwise.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStopWrap(boolean stopWrap) {
        mStopWrap = stopWrap;
    }
}
