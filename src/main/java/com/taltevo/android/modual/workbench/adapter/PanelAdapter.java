/*
 * Feeds a list of workbench panel fragments to a ViewPager, and setFragments swaps the whole list
 * at once and triggers a full refresh.
 */
package com.taltevo.android.modual.workbench.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.modual.workbench.fragment.BaseWorkbenchPanelFragment;

import java.util.ArrayList;
import java.util.List;

public class PanelAdapter extends FragmentPagerAdapter {
    public List<BaseWorkbenchPanelFragment> fragments = new ArrayList<>();

    public PanelAdapter(@NonNull FragmentManager fm, List<BaseWorkbenchPanelFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public BaseWorkbenchPanelFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment by this id, so the instance hash gives newly
        // supplied fragment objects their own tags instead of matching old ones.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setFragments(List<BaseWorkbenchPanelFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
