package com.taltevo.android.oa.approval.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.adapter.MyApprovalTaskFragmentPagerAdapter;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.flow.FlowCaseSearchType;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApprovalTaskFragment extends BaseFragment {
    private static final String TAG = MyApprovalTaskFragment.class.getSimpleName();

    private View mRoot;

    private ApprovalTaskFragment mFragmentTodo;
    private ApprovalTaskFragment mFragmentDone;

    private ApprovalTaskFragment mFragmentSupervisor;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private MyApprovalTaskFragmentPagerAdapter mMyApprovalTaskFragmentPagerAdapter;

    /**
     * Falls back to the workbench organization; an "organizationId" argument overrides it in
     * initData.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public static MyApprovalTaskFragment newInstance() {
        MyApprovalTaskFragment fragment = new MyApprovalTaskFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.activity_my_task, null);
        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // twice, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        init();
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Cancels any requests tagged with this fragment's toString so none report back after the
        // view is gone.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        mTabLayout = (TabLayout) mRoot.findViewById(R.id.layout_tab);
        mViewPager = (ViewPager) mRoot.findViewById(R.id.view_pager);
    }

    private void initData() {
        // Zero means no count was passed; only a positive value is posted as an unread count
        // below.
        int todoSignal = 0;
        Bundle arguments = getArguments();
        if(arguments != null) {
            todoSignal = arguments.getInt("todoSignal", 0);
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
        }

        // Shared arguments copied into every tab; putAll runs after emptyHint, so a key here would
        // override a tab's own value.
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        bundle.putLong("moduleId", 52000);
        bundle.putByte("caseStatus", (byte) -1);
        bundle.putBoolean("needEvaluate", false);

        mFragmentTodo = ApprovalTaskFragment.newInstance(FlowCaseSearchType.TODO_LIST.getCode(), (byte) -1);
        Bundle mFragmentTodoBundle = mFragmentTodo.getArguments();
        mFragmentTodoBundle.putString("emptyHint", "暂无待审批");
        mFragmentTodoBundle.putAll(bundle);


        mFragmentDone = ApprovalTaskFragment.newInstance(FlowCaseSearchType.DONE_LIST.getCode(), (byte) -1);
        Bundle mFragmentDoneBundle = mFragmentDone.getArguments();
        mFragmentDoneBundle.putString("emptyHint", "暂无已审批");
        mFragmentDoneBundle.putAll(bundle);


        mFragmentSupervisor = ApprovalTaskFragment.newInstance(FlowCaseSearchType.SUPERVISOR.getCode(), (byte) -1);
        Bundle mFragmentSupervisorBundle = mFragmentSupervisor.getArguments();
        mFragmentSupervisorBundle.putString("emptyHint", "暂无抄送我");
        mFragmentSupervisorBundle.putAll(bundle);

        // Uses the activity's fragment manager, not the child manager, so the tab fragments are
        // owned by the activity.
        mMyApprovalTaskFragmentPagerAdapter = new MyApprovalTaskFragmentPagerAdapter(getActivity().getSupportFragmentManager());
        mMyApprovalTaskFragmentPagerAdapter.addFragment("待审批", mFragmentTodo);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("已审批", mFragmentDone);
        mMyApprovalTaskFragmentPagerAdapter.addFragment("抄送我", mFragmentSupervisor);
        // A limit of 2 with three tabs keeps all pages alive, so onRefresh and the title updates
        // reach every tab.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mMyApprovalTaskFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        if (todoSignal > 0){
            ApprovalUnReadCountChangeEvent approvalUnReadCountChangeEvent = new ApprovalUnReadCountChangeEvent(0);
            approvalUnReadCountChangeEvent.setCount(todoSignal);
            EventBus.getDefault().post(approvalUnReadCountChangeEvent);
        }
    }

    /**
     * Returns -1 when the current page is not an ApprovalTaskFragment.
     */
    public byte getSearchType(){
        Fragment fragment= mMyApprovalTaskFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof ApprovalTaskFragment){

            return ((ApprovalTaskFragment)fragment).getSearchType();
        }
        return (byte)-1;
    }

    /**
     * Asks every tab to reload, not only the visible one.
     */
    public void onRefresh(){
        int count =mMyApprovalTaskFragmentPagerAdapter.getCount();
        for (int i=0;i<count;i++){
            Fragment fragment= mMyApprovalTaskFragmentPagerAdapter.getItem(i);
            if (fragment instanceof ApprovalTaskFragment){
                ((ApprovalTaskFragment)fragment).onRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        // A null or non-positive count resets the title to the plain label.
        Integer count = event.getCount();
        int index = mMyApprovalTaskFragmentPagerAdapter.indexof(mFragmentTodo);
        if (count != null && count > 0){
            // The count is capped for display: 1500 shows as "待审批•999".
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批" + "•" + (count > 999 ? 999:count), index);
        }else {
            mMyApprovalTaskFragmentPagerAdapter.updateTitle("待审批", index);
        }
        // Titles are read again only after notifyDataSetChanged, so the new text shows on the
        // tabs.
        mMyApprovalTaskFragmentPagerAdapter.notifyDataSetChanged();
    }
}
