/*
 * Builds a two-page pager of parking-clearance task lists: page 0 lists to-do cases and page 1
 * lists done cases. Both fragments are made once in the constructor and stored in a sparse array
 * keyed by page position. getItem hands them out by position, while the page count and tab titles
 * both come from the fixed title array, so that array and the fragments must stay in step.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowOwnerType;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

public class ReleaseTaskPagerAdapter extends FragmentPagerAdapter {
    private final static String[] TITLES = {"待办任务", "已办任务"};
    /**
     * Sized for the two pages; the keys are positions 0 and 1, so getItem can look a page up
     * directly by its index.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>(2);

    public ReleaseTaskPagerAdapter(FragmentManager fm) {
        super(fm);

        Bundle todoArgs = new Bundle();
        todoArgs.putByte("searchType", FlowCaseSearchType.TODO_LIST.getCode());
        todoArgs.putByte("caseStatus", (byte) -1);
        todoArgs.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        todoArgs.putString("ownerType", FlowOwnerType.PARKING.getCode());
        fragments.append(0, TaskFragment.newInstance(todoArgs));
        // The done-list bundle matches the to-do bundle except for searchType, so both pages query
        // the same module and owner type.
        Bundle doneArgs = new Bundle();
        doneArgs.putByte("searchType", FlowCaseSearchType.DONE_LIST.getCode());
        doneArgs.putByte("caseStatus", (byte) -1);
        doneArgs.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
        doneArgs.putString("ownerType", FlowOwnerType.PARKING.getCode());
        fragments.append(1, TaskFragment.newInstance(doneArgs));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // each page reuses the instance built in the constructor.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from TITLES, not from the fragment array; a third title without a third
        // fragment would make getItem return null.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
