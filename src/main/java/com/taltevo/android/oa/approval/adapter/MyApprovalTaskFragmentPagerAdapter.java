/*
 * Builds a pager's tabs by appending to a title list and a fragment list, which are handed to the
 * base adapter at construction and then edited here. Index i in both lists describes one tab.
 */
package com.taltevo.android.oa.approval.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审批的标签页：逐个加入页面，标题可改(如带上待审批数)
 */
public class MyApprovalTaskFragmentPagerAdapter extends BaseViewPagerAdapter {

    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public MyApprovalTaskFragmentPagerAdapter(@NonNull FragmentManager fm) {
        this(fm, new ArrayList<String>(), new ArrayList<Fragment>());
    }

    /**
     * The private constructor lets the public one create the lists, pass them to the base class
     * and keep the same lists as fields.
     */
    private MyApprovalTaskFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
        mTitles = titles;
        mFragments = fragments;
    }

    public void addFragment(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public int indexof(Fragment fragment) {
        return mFragments.indexOf(fragment);
    }

    /**
     * 改标题；需notifyDataSetChanged后标签才会更新
     */
    public void updateTitle(String title, int index) {
        // An index outside the title list is ignored without error.
        if (index >= 0 && index < mTitles.size()) {
            mTitles.set(index, title);
        }
    }
}
