/*
 * Pages through a list of SearchTaskFragment instances and lets setFragments swap the whole list
 * at runtime. Stable ids and POSITION_NONE together make the pager drop old pages and build the
 * new fragments.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.taltevo.android.vendor.modual.task.fragment.SearchTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTaskFragmentAdapter extends FragmentPagerAdapter {

    public List<SearchTaskFragment> fragments = new ArrayList<>();

    public SearchTaskFragmentAdapter(@NonNull FragmentManager fm, List<SearchTaskFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each fragment instance's hashCode, so a new fragment at the same position
        // gets a new id instead of reusing the fragment the pager stored under that position.
        return fragments.get(position).hashCode();
    }

    public void setFragments(List<SearchTaskFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed on notifyDataSetChanged, so setFragments
        // causes all pages to be rebuilt.
        return PagerAdapter.POSITION_NONE;
    }
}
