/*
 * Shared base for the main screen's pager adapters. Subclasses fill SparseArrays keyed by page
 * index with fragments, tab items and action-bar flags, and the pager reads pages through getItem
 * and getCount. getItemPosition always returns POSITION_NONE, so a data change rebuilds every
 * page, and destory removes all of the fragments. The index lookups unwrap FragmentDelayer pages
 * to compare the fragment each one holds.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.util.SparseArray;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentDelayer;
import com.taltevo.android.modual.workbench.fragment.WorkbenchFragment;

public abstract class BaseMainPageAdapter extends FragmentPagerAdapter {
    protected Context mContext;
    protected FragmentManager mFragmentManager;
    protected int mOffScreenPageLimit = 0;
    /**
     * getCount uses size() while getItem and the loops look keys up by index, so the keys must run
     * from 0 to size - 1 without gaps.
     */
    protected SparseArray<Fragment> fragments = new SparseArray<>();
    protected SparseArray<StandardMainPagerHelper.TabItem> tabItems = new SparseArray<>();
    protected SparseArray<Boolean> actionBarArray = new SparseArray<>();

    protected boolean mWorkbenchComboEnable = false;

    public BaseMainPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        mFragmentManager=fm;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page is gone after notifyDataSetChanged, so
        // each page is recreated.
        return POSITION_NONE;
    }

    /**
     * only work on getItemPosition return POSITION_NONE
     */
    public void destory() {
        // Every fragment is removed in one transaction. commitAllowingStateLoss lets it run even
        // after the host has saved its state.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            transaction.remove(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }

    public int getOffScreenPageLimit() {
        return mOffScreenPageLimit;
    }

    public StandardMainPagerHelper.TabItem getTabItem(int position) {
        return tabItems.get(position);
    }

    public boolean isShowActionBar(int position) {
        // The position must have an entry, because a missing Boolean cannot be unboxed to the
        // primitive result.
        return actionBarArray.get(position);
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    public boolean isWorkbenchComboEnable() {
        return mWorkbenchComboEnable;
    }

    /**
     * The result is -1 when no page is a WorkbenchFragment, either directly or inside a
     * FragmentDelayer.
     */
    public int getWorkbenchFragmentIndex() {
        int index = -1;
        Fragment fragment;

        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            fragment = fragments.get(i);
            if (fragment != null) {
                if (fragment instanceof FragmentDelayer) {
                    fragment = ((FragmentDelayer) fragment).getFragment();
                }
                if (fragment instanceof WorkbenchFragment) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public int getFragmentIndex(Fragment target) {
        int index = -1;
        Fragment fragment;

        if(target != null) {
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragment instanceof FragmentDelayer) {
                        fragment = ((FragmentDelayer) fragment).getFragment();
                    }
                    // The match is by identity, and the comparison uses the unwrapped fragment, so
                    // a target held inside a delayer is still found.
                    if (fragment != null && fragment == target) {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    public BaseFragment getCurrentFragment(int index) {
        BaseFragment baseFragment = null;
        // An out-of-range index or a page that is not a BaseFragment gives null. Unlike the
        // lookups above, this method does not unwrap FragmentDelayer.
        if (index>=0 && index<fragments.size()){
            Fragment fragment = fragments.get(index);

            if (fragment != null && fragment instanceof BaseFragment) {
                baseFragment = (BaseFragment) fragment;
            }
        }
        return baseFragment;
    }
}
