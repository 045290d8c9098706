/*
 * Supplies a ViewPager with a fixed, caller-built list of task fragments and takes each page title
 * from the tab at the same index in taskTabs, named for the given flow case location type. Both
 * lists are kept as passed, and page identity is tied to each fragment instance.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;

import java.util.ArrayList;
import java.util.List;

public class TaskManageFragmentAdapter extends FragmentPagerAdapter {
    public List<TaskManageFragment> fragments = new ArrayList<>();
    /**
     * Must have an entry for every fragment index, since getPageTitle reads it by the same
     * position.
     */
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    public FlowCaseLocationType flowCaseLocationType;

    public TaskManageFragmentAdapter(@NonNull FragmentManager fm, List<TaskManageFragment> fragments, List<TaskConstants.TaskTab> taskTabs, FlowCaseLocationType flowCaseLocationType) {
        super(fm);
        this.fragments = fragments;
        this.taskTabs = taskTabs;
        this.flowCaseLocationType = flowCaseLocationType;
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
        // FragmentPagerAdapter tags pages by this id, so a new fragment instance at the same
        // position gets a new id and is added rather than reusing the old one.
        return fragments.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return taskTabs.get(position).getName(flowCaseLocationType);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes a data set refresh rebuild all pages instead of
        // keeping the fragments currently attached.
        return POSITION_NONE;
    }
}
