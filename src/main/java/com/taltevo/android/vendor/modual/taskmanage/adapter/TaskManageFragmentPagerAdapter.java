/*
 * Supplies four task-list pages to a ViewPager: pending, processing, complete and closed. Each
 * page has a matching tab title. All four child fragments are created eagerly in the constructor,
 * each given its task status code plus the shared community id, manage type and privilege code.
 * getItem then returns these prebuilt instances, and getCount is fixed at four.
 */
package com.taltevo.android.vendor.modual.taskmanage.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskListFragment;
import com.taltevo.rest.organization.OrganizationTaskStatus;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

public class TaskManageFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final int FRAGMENT_TASK_PENDING = 0;
    private static final int FRAGMENT_TASK_PROCESSING = 1;
    private static final int FRAGMENT_TASK_COMPLETE = 2;
    private static final int FRAGMENT_TASK_CLOSED = 3;
    private long mCommunityId;
    private int mManageType;
    private EntrancePrivilege mEntrancePrivilege;
    /**
     * Both arrays are keyed by the page constants 0 to 3, so page position, fragment and title
     * stay aligned.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private SparseArray<String> items = new SparseArray<>();

    public TaskManageFragmentPagerAdapter(Context context, FragmentManager fm, int manageType, long communityId, EntrancePrivilege entrancePrivilege) {
        super(fm);
        mCommunityId = communityId;
        mManageType = manageType;
        mEntrancePrivilege = entrancePrivilege;
        // The append order (ascending keys) fixes the tab order. Index 0 gets UNPROCESSED, index 3
        // gets OTHER.
        fragments.append(FRAGMENT_TASK_PENDING, newInstance(OrganizationTaskStatus.UNPROCESSED.getCode()));
        fragments.append(FRAGMENT_TASK_PROCESSING, newInstance(OrganizationTaskStatus.PROCESSING.getCode()));
        fragments.append(FRAGMENT_TASK_COMPLETE, newInstance(OrganizationTaskStatus.PROCESSED.getCode()));
        fragments.append(FRAGMENT_TASK_CLOSED, newInstance(OrganizationTaskStatus.OTHER.getCode()));

        items.append(FRAGMENT_TASK_PENDING, context.getString(R.string.task_manage_status_pending));
        items.append(FRAGMENT_TASK_PROCESSING, context.getString(R.string.task_manage_status_processing));
        items.append(FRAGMENT_TASK_COMPLETE, context.getString(R.string.task_manage_status_complete));
        items.append(FRAGMENT_TASK_CLOSED, context.getString(R.string.task_manage_status_closed));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached. It returns the instance built in the constructor rather than a new one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }


    /**
     * A null privilege is passed as an empty string, so every child fragment receives a non-null
     * code.
     */
    public TaskListFragment newInstance(byte status) {
        return TaskListFragment.newInstance(status, mCommunityId, mManageType,
                mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode());
    }
}
