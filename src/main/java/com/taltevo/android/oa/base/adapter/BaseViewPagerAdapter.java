/*
 * Builds ViewPager pages from two parallel lists: the fragment list supplies each page, the page
 * count and the item ids, and the title list is looked up by the same position. The title list
 * therefore needs at least as many entries as the fragment list. Only the titles can be replaced
 * after construction.
 */
package com.taltevo.android.oa.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 *  通用ViewPager适配器
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter{
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    public BaseViewPagerAdapter(@NonNull FragmentManager fm, @NonNull List<String> mTitleList,
                                @NonNull List<Fragment> mFragmentList) {
        super(fm);
        this.mTitleList = mTitleList;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the fragment instance's hashCode, so FragmentPagerAdapter keys
        // each stored fragment by that instance rather than by its position.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    public void setTitleList(@NonNull List<String> mTitleList) {
        this.mTitleList = mTitleList;
        // Notifies the pager so it reads the new page titles.
        notifyDataSetChanged();
    }

}
