/*
 * Shows punch statistics as a tabbed pager whose tabs depend on a server privilege check. When the
 * fragment is lazily fetched, it reads the organization and app ids from the host activity's
 * intent, attaches a Progress overlay and sends the privilege request. onRestComplete stores the
 * admin flag and the department fields and sets isPrivilege, and only then builds the tabs, so
 * getBundle always reads the values from the response. A privileged user gets two team tabs plus a
 * personal tab; anyone else sees only the personal page, with the tab strip hidden. Every Progress
 * retry callback sends the same privilege request again.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.adapter.BaseViewPagerAdapter;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.rest.CheckUserStatisticPrivilegeRequest;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeResponse;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

import java.util.ArrayList;
import java.util.List;

public class PunchStatisticsFragment extends OABaseFragment implements Progress.Callback, RestCallback {

    private LinearLayout mllContainer;
    private FrameLayout mFlContainer;
    private ZLTabLayout zlTabLayout;
    private ViewPager mVPStatictics;
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    private Progress mProgress;
    /**
     * Default organization; parseArgument replaces it when the intent carries "organizationId".
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;

    private boolean isPrivilege;
    private byte adminFlag;
    private long deptId;
    private String deptName;
    private boolean hasSubDpts;
    private PunchStaticticsMonthFragment monthFragment;
    private PunchStatisticsDayFragment dayFragment;
    private PunchStatisticsMyFragment myFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oa_punch_statistics, null);
        return view;
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    @Override
    protected boolean isHideFragment() {
        return true;
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Reads the host activity's intent extras, not this fragment's own arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            // A missing key keeps the current value, so the WorkbenchHelper default survives.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", 0);
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);

        zlTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
        mVPStatictics = (ViewPager) findViewById(R.id.vp_statistics);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    /**
     * The title and fragment lists are rebuilt on each call, but each child fragment is created
     * once and given its arguments only then. Later changes to the department fields never reach a
     * fragment that already exists.
     */
    private void initTabLayout() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        if (isPrivilege) {
            mTitleList.add("团队（日）");
            mTitleList.add("团队（月）");
            if (dayFragment == null) {
                dayFragment = new PunchStatisticsDayFragment();
                dayFragment.setArguments(getBundle());
            }
            if (monthFragment == null) {
                monthFragment = new PunchStaticticsMonthFragment();
                monthFragment.setArguments(getBundle());
            }
            // Fragments are added in the same order as their titles (day, month, then mine), so
            // each index pairs a title with its page.
            mFragmentList.add(dayFragment);
            mFragmentList.add(monthFragment);
        }
        mTitleList.add("我的（月）");
        if (myFragment == null) {
            myFragment = new PunchStatisticsMyFragment();
            myFragment.setArguments(getBundle());
        }
        mFragmentList.add(myFragment);

        BaseViewPagerAdapter mAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        mVPStatictics.setAdapter(mAdapter);
        // Keeps every page alive: three tabs give a limit of 2, and the single personal tab gives
        // 0.
        mVPStatictics.setOffscreenPageLimit(mTitleList.size() - 1);

        zlTabLayout.setStyle(1);
        zlTabLayout.setTabItems(wrap(mTitleList));
        zlTabLayout.setupWithViewPager(mVPStatictics);

        // With only the personal page there is nothing to switch between, so the strip is hidden.
        zlTabLayout.setVisibility(isPrivilege ? View.VISIBLE : View.GONE);

    }

    /**
     * @param itemNames 子条目名称列表，不能为null
     */
    public static List<TabItem> wrap(@NonNull List<String> itemNames) {
        List<TabItem> tabItems = new ArrayList<>();
        if (itemNames.size() > 0) {
            for (int position = 0; position < itemNames.size(); position++) {
                TabItem item = new TabItem();
                item.setId(position);
                item.setPosition(position);
                item.setName(itemNames.get(position));
                tabItems.add(item);
            }
        }
        return tabItems;
    }

    private void initListener() {
    }

    private void initData() {
        checkUserStatisticPrivilegeRequest();
    }

    private void checkUserStatisticPrivilegeRequest() {
        // The overlay is cleared by loadingSuccess in onRestComplete or by networkblocked on error
        // or QUIT.
        mProgress.loading();

        CheckUserStatisticPrivilegeCommand command = new CheckUserStatisticPrivilegeCommand();
        command.setOrgId(mOrganizationId);
        command.setAppId(mAppId);

        CheckUserStatisticPrivilegeRequest request = new CheckUserStatisticPrivilegeRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterError() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        checkUserStatisticPrivilegeRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Null response fields fall back to 0, "" or false. A flag counts only when it equals 1:
        // queryPrivilege 1 gives day, month and mine tabs; null or 0 gives only mine.
        mProgress.loadingSuccess();
        if (response instanceof PunchCheckUserStatisticPrivilegeRestResponse) {
            CheckUserStatisticPrivilegeResponse data = ((PunchCheckUserStatisticPrivilegeRestResponse) response).getResponse();
            if (data != null) {
                Byte statisticPrivilege = data.getQueryPrivilege();
                adminFlag = data.getAdminFlag() == null ? 0 : data.getAdminFlag();
                deptId = data.getDeptId() == null ? 0 : data.getDeptId();
                deptName = data.getDeptName() == null ? "" : data.getDeptName();
                hasSubDpts = data.getHasSubDpts() != null && data.getHasSubDpts() == 1;

                this.isPrivilege = statisticPrivilege != null && statisticPrivilege == 1;
            }

        }
        // Tabs are built even when the response has another type or null data, using whatever flag
        // values are already held (false on the first load).
        initTabLayout();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(getContext(), errorDescription);
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled; every other state is ignored.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                break;
        }
    }

    /**
     * Builds the arguments handed to each child page. An admin (adminFlag 1) gets department_id 0
     * whatever deptId holds, e.g. adminFlag 1 and deptId 42 give 0, while a non-admin with deptId
     * 42 gets 42. The list fragment turns 0 into the organization id.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        bundle.putLong("department_id", adminFlag == 1 ? 0 : deptId);
        bundle.putString("department_name", deptName);
        bundle.putBoolean("has_subject_departments", hasSubDpts);
        bundle.putLong("appId", mAppId);
        return bundle;
    }

}
