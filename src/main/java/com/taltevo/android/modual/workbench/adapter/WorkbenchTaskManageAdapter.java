/*
 * Pages a fixed list of task-management fragments given by the caller. Each item id comes from its
 * fragment's hashCode, so the id follows the fragment instance rather than its position.
 * getItemPosition always answers POSITION_NONE, so after notifyDataSetChanged the pager treats
 * every page as gone and rebuilds it.
 */
package com.taltevo.android.modual.workbench.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.modual.workbench.fragment.WorkbenchTaskManageFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchTaskManageAdapter extends FragmentPagerAdapter {

    public List<WorkbenchTaskManageFragment> fragments = new ArrayList<>();

    public WorkbenchTaskManageAdapter(@NonNull FragmentManager fm, List<WorkbenchTaskManageFragment> fragments) {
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
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
