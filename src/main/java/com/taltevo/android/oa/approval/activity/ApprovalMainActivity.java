/*
 * Approval home screen. A bottom menu switches between three fragments that share one container;
 * they are shown and hidden rather than replaced, and the toolbar title follows the selected tab.
 * The organization id comes from the launch extras when it is positive, otherwise from the
 * workbench. A to-do count request sets the signal on the "我的审批" menu item. EventBus events from
 * elsewhere either set that signal directly or ask for a fresh count, and each positive count is
 * posted back as the same event.
 */
package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.fragment.ApprovalListFragment;
import com.taltevo.android.oa.approval.fragment.ApprovalTaskFragment;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.oa.approval.rest.GetFlowCaseCountRequest;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.GetFlowCaseCountResponse;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批：底部菜单切换发起审批、我的审批(待审批数显示在菜单上)与我发起的
 */
public class ApprovalMainActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener, RestCallback {

    /**
     * Index of the tab whose menu item carries the to-do count; the same index is used in TITLES
     * and mFragments.
     */
    private static final int TAB_MY_APPROVAL = 1;
    private static final String[] TITLES = {"审批", "我的审批", "我发起的"};

    private Toolbar mToolbar;
    private BottomMenuView mBmvBottomMenu;
    /**
     * One slot per tab. A slot is filled on the tab's first selection or, after recreation, from
     * the fragment manager.
     */
    private final Fragment[] mFragments = new Fragment[3];
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_main);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mBmvBottomMenu = (BottomMenuView) findViewById(R.id.bmv_approval_bottom_menu);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra, or one of 0 or below, keeps the workbench organization id.
        long organizationId = getIntent().getLongExtra("organizationId", 0);
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        mBmvBottomMenu.addOnWorkReportBottomMenuItemClickListener(this);
        // Checked first because EventBus does not accept a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After recreation the fragment manager has already re-added the fragments, so they are
        // found again by the tag used when adding them: the class name followed by the position,
        // for example ApprovalListFragment's name plus "0". The fragment built here only supplies
        // that class name and is then dropped.
        if (savedInstanceState != null) {
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i] = getSupportFragmentManager().findFragmentByTag(createFragment(i).getClass().getName() + i);
            }
        }
        // Always opens on the first tab, even after recreation.
        mBmvBottomMenu.setSelectedItem(0);
        onWorkReportBottomMenuItemClick(null, 0);
        getFlowCaseCount();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View menuItem, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragments[position] == null) {
            mFragments[position] = createFragment(position);
            // The tag is the class name plus the position, which is the form onCreate looks up
            // after recreation.
            transaction.add(R.id.content_container, mFragments[position], mFragments[position].getClass().getName() + position);
        }
        // The other tabs are hidden, not removed, so each keeps its fragment and state when the
        // user switches back.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.show(mFragments[position]);
        transaction.commit();
        String displayName = getIntent().getStringExtra("displayName");
        // Only the first tab may take its title from the displayName extra; when that extra is
        // missing or empty, TITLES is used.
        mToolbar.setTitle(position == 0 && !TextUtils.isEmpty(displayName) ? displayName : TITLES[position]);
    }

    private Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        if (position == 0) {
            Fragment fragment = new ApprovalListFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == TAB_MY_APPROVAL) {
            bundle.putInt("todoSignal", mBmvBottomMenu.getSignal(TAB_MY_APPROVAL));
            Fragment fragment = new MyApprovalTaskFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        // This tab lists the cases the user applied for. newInstance must already have set an
        // arguments bundle, because the organization id, module id and empty hint are added to
        // that bundle afterwards.
        ApprovalTaskFragment fragment = ApprovalTaskFragment.newInstance(FlowCaseSearchType.APPLIER.getCode(), (byte) -1);
        fragment.getArguments().putAll(bundle);
        fragment.getArguments().putLong("moduleId", 52000);
        fragment.getArguments().putString("emptyHint", "暂无申请");
        return fragment;
    }

    private void getFlowCaseCount() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        // Asks only for the to-do count of the current organization; the answer arrives in
        // onRestComplete.
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        cmd.setNamespaceId(999918);
        cmd.setOrganizationId(mOrganizationId);
        GetFlowCaseCountRequest request = new GetFlowCaseCountRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 带数量时显示在菜单上；数量为空或0表示待审批有变化，重新查询
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        Integer count = event.getCount();
        // A count posted by onRestComplete also arrives here and only sets the signal again, so it
        // triggers no new request.
        if (count != null && count > 0) {
            mBmvBottomMenu.setSignal(count, TAB_MY_APPROVAL);
        } else {
            getFlowCaseCount();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        GetFlowCaseCountResponse countResponse = ((GetFlowCaseCountRestResponse) response).getResponse();
        // A missing response or a missing count is treated as 0.
        int count = countResponse == null || countResponse.getCount() == null ? 0 : countResponse.getCount();
        mBmvBottomMenu.setSignal(count, TAB_MY_APPROVAL);
        // A count of zero is not posted. The subscriber above would answer a 0 with another count
        // request, and that request with another, without end.
        if (count > 0) {
            EventBus.getDefault().post(new ApprovalUnReadCountChangeEvent(count));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
