/*
 * Shows task management as tabbed pages. The launchers store a community id and an entrance
 * privilege code in the arguments. parseArgument turns the code into an EntrancePrivilege and
 * reads the id, then initViews builds the pager adapter from both values and binds the tab strip
 * to it. The privilege also decides which options menu is inflated, and its items open either the
 * grab-task list or the user's own tasks for the same community.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageFragmentPagerAdapter;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * 事务管理
 */
public class TaskManageFragment extends BaseFragment {

    private static final String KEY_COMMUNITY_ID = "community_id";
    private static final String KEY_ENTRANCE_PRIVILEGE = "entrance_privilege";

    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;
    private TaskManageFragmentPagerAdapter mPagerAdapter;
    /**
     * Holds 0 when no community id was supplied.
     */
    private long communityId = 0;

    /**
     * Stays null when the argument is empty. In that case no menu is shown and the pager adapter
     * receives null.
     */
    private EntrancePrivilege mEntrancePrivilege;

    /**
     * A null id is stored as 0; for example, a community with id 42 picked in the chooser is
     * stored as 42.
     */
    public static void actionActivity(Context context, String entrancePrivilege, Long communityId) {
        Bundle args = new Bundle();
        args.putLong(KEY_COMMUNITY_ID, communityId == null ? 0 : communityId);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        FragmentLaunch.launch(context, TaskManageFragment.class.getName(), args);
    }

    /**
     * Same as the other launcher, but also stores a title under displayName.
     */
    public static void actionActivity(Context context, String actionBarTitle, String entrancePrivilege, Long communityId) {
        Bundle args = new Bundle();
        args.putString("displayName", actionBarTitle);
        args.putLong(KEY_COMMUNITY_ID, communityId == null ? 0 : communityId);
        args.putString(KEY_ENTRANCE_PRIVILEGE, entrancePrivilege);
        FragmentLaunch.launch(context, TaskManageFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Without a privilege, no options menu is added.
        if (mEntrancePrivilege == null) {
            return;
        }

        // TASK_ALL_LIST gets the my-task menu and TASK_GUARANTEE_LIST gets the grab menu; any
        // other value gets no menu.
        switch (mEntrancePrivilege) {
            case TASK_ALL_LIST:
                inflater.inflate(R.menu.menu_task_manage_mytask, menu);
                break;
            case TASK_GUARANTEE_LIST:
                inflater.inflate(R.menu.menu_task_manage_grab, menu);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_grab_task:
                // Passes the privilege code, or an empty string when there is no privilege.
                TaskListForGrabFragment.actionActivity(getActivity(), communityId, mEntrancePrivilege == null ? "" : mEntrancePrivilege.getCode());
                return true;
            case R.id.menu_mytask:
                MyTaskFragment.actionActivity(getActivity(), communityId);
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void parseArgument() {
        // The empty default means a missing argument leaves mEntrancePrivilege null.
        String str = getArguments().getString(KEY_ENTRANCE_PRIVILEGE, "");
        if (!Utils.isNullString(str)) {
            mEntrancePrivilege = EntrancePrivilege.fromCode(str);
        }

        // Defaults to 0 when the argument is missing, matching what the launchers store for a null
        // id.
        communityId = getArguments().getLong(KEY_COMMUNITY_ID, 0);
    }

    private void initViews(View view) {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle(R.string.task_manage);
        } else {
            setTitle(mActionBarTitle);
        }

        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // Built after parseArgument, so the adapter receives the parsed community id and
        // privilege.
        mPagerAdapter = new TaskManageFragmentPagerAdapter(getActivity(), getChildFragmentManager(), 1, communityId, mEntrancePrivilege);
        // Setting the offscreen limit to the page count keeps every page alive once created, so
        // swiping back does not rebuild it.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTabs.setShouldExpand(true);
        // Bound after the adapter is set, so the tabs reflect the adapter's pages.
        mTabs.setViewPager(mViewPager);
    }

}
