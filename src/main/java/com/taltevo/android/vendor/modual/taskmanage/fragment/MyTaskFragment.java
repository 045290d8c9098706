/*
 * Shows the "my tasks" screen: a tab strip over a ViewPager holding the four task-status lists for
 * one community. actionActivity packs the community id into arguments and launches the fragment
 * through FragmentLaunch. When the view is created, the id is read back and then used to build the
 * pager adapter. Tabs are bound only after the pager has its adapter.
 */
package com.taltevo.android.vendor.modual.taskmanage.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.vendor.modual.taskmanage.adapter.TaskManageFragmentPagerAdapter;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

public class MyTaskFragment extends BaseFragment {
    private static final String KEY_COMMUNITY_ID = "community_id";
    private long communityId = 0L;
    private ServicePagerHelper mTabs;
    private ViewPager mViewPager;
    private TaskManageFragmentPagerAdapter mPagerAdapter;

    /**
     * A null community id is stored as 0, so parseArgument always finds a long value.
     */
    public static void actionActivity(Context context, Long communityId) {
        Bundle args = new Bundle();
        args.putLong(KEY_COMMUNITY_ID, communityId == null ? 0L : communityId);
        FragmentLaunch.launch(context, MyTaskFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_manage, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parsing must come first, because initViews passes communityId into the pager adapter.
        parseArgument();
        initViews(view);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    private void parseArgument() {
        Bundle args = getArguments();
        // Assumes the fragment was started with arguments, as actionActivity does. Without them
        // getArguments returns null.
        communityId = args.getLong(KEY_COMMUNITY_ID, 0L);
    }

    private void initViews(View view) {
        setTitle(R.string.task_manage_mytask);
        mTabs = (ServicePagerHelper) view.findViewById(R.id.tabs);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Manage type 2 and TASK_ALL_LIST are fixed for this screen; the child fragments go to
        // this fragment's child manager.
        mPagerAdapter = new TaskManageFragmentPagerAdapter(getActivity(), getChildFragmentManager(),
                2, communityId, EntrancePrivilege.TASK_ALL_LIST);
        // The offscreen limit equals the page count (4), so once created, all four lists stay
        // alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.setAdapter(mPagerAdapter);
        mTabs.setShouldExpand(true);
        // Bound after setAdapter so the tab strip can read the titles from the adapter.
        mTabs.setViewPager(mViewPager);
    }
}
