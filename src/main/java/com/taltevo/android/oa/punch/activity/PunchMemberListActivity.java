/*
 * Lists a department's members with their punch data for a day or a month, loading pages of 40
 * into a RecyclerView as the user scrolls. initData reads the launch extras, picks day mode when a
 * positive date is given and month mode otherwise, and sends the first request. onRestComplete
 * appends members, records the next page offset and sets the adapter's footer status. The scroll
 * listener asks for the next page when the status is 0, a footer click retries when it is 2, and
 * Progress retries restart from offset 0. Tapping a registered member opens the punch record in
 * day mode or the monthly statistics fragment in month mode.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.OAPunchMemberListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchMemberHolder;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsOtherFragment;
import com.taltevo.android.oa.punch.rest.ListMembersOfDepartmentRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

/**
 * 部门员工详情列表
 */
public class PunchMemberListActivity extends BaseFragmentActivity implements Progress.Callback, RestCallback {

    private static final int PAGE_SIZE = 40;

    private FrameLayout mFlContainer;
    private RecyclerView mRvMemberList;
    private OAPunchMemberListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private Progress mProgress;

    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Falls back to the organization id only when the department_id extra is absent.
     */
    private long mDepartmentId;
    private long mAppId;
    private long queryByDate;
    private String queryByMonth;
    private String mDeparmentName = "成员列表";

    /**
     * 0 means the first page, which also shows the loading state; -1 means the last page was
     * reached; positive values come from the server.
     */
    private int nextPageOffset;

    private int queryType = 0; //0 日考勤 1月考勤

    /**
     * No month extra is put, so a positive queryByDate selects day mode.
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull long queryByDate, long appId) {
        Intent intent = new Intent(context, PunchMemberListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putLong("query_by_date", queryByDate);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * No date extra is put, so it reads as 0 and selects month mode.
     */
    public static void actionActivity(@NonNull Context context, @NonNull long organizationId, @NonNull long departmentId, @NonNull String departmentName, @NonNull String queryByMonth, long appId) {
        Intent intent = new Intent(context, PunchMemberListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("department_id", departmentId);
        bundle.putString("department_name", departmentName);
        bundle.putString("query_by_month", queryByMonth);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_member_list);
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        // Must follow initView: the listeners attach to the adapter and RecyclerView created
        // there.
        initData();
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mRvMemberList = findViewById(R.id.rv_oa_punch_member_list);
        linearLayoutManager = new LinearLayoutManager(this);
        mRvMemberList.setLayoutManager(linearLayoutManager);
        adapter = new OAPunchMemberListAdapter();
        mRvMemberList.setAdapter(adapter);

        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mRvMemberList);
    }

    // 列表底部状态：0 可加载更多，1 加载中，2 加载失败，3 已全部加载
    private void initListener() {
        mRvMemberList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll and read when scrolling stops.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped on the adapter's last item and the
                // status is 0. Setting status 1 first keeps a second idle event from sending a
                // duplicate request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == adapter.getItemCount() - 1
                        && adapter.getStatus() == 0) {
                    adapter.updateStatus(1);
                    listMembersOfDepartmentRequest();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int status) {
                // Only status 2 (failed) retries. nextPageOffset is unchanged after a failure, so
                // the same page is requested again.
                if(status == 2) {
                    adapter.updateStatus(1);
                    listMembersOfDepartmentRequest();
                }
            }
        });

        adapter.setOnItemClickLisenter(new PunchMemberHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchMemberDTO dto) {
                // A null user id counts as 0 and falls to the unregistered-contact dialog.
                long userId = dto.getUserId() == null ? 0 : dto.getUserId();
                if( userId > 0 ) {
                    //日考勤跳转打卡记录，月考勤跳转月统计
                    if (queryType == 0) {
                        PunchRecordActivity.actionActivity(PunchMemberListActivity.this, mOrganizationId, queryByDate, userId,dto.getDetailId(),dto.getContractName());
                    } else {
                        // In month mode the statistics fragment gets the organization, month,
                        // date, user id, detail id and name through this bundle.
                        Bundle bundle = new Bundle();
                        bundle.putLong("organizationId", mOrganizationId);
                        bundle.putString("query_by_month", queryByMonth);
                        bundle.putLong("query_by_date", queryByDate);
                        bundle.putLong("userId", dto.getUserId());
                        bundle.putLong("user_detail_id", dto.getDetailId());
                        bundle.putString("user_name", dto.getContractName());
                        if (queryType == 0) {
                            PunchRecordActivity.actionActivity(PunchMemberListActivity.this,mOrganizationId,queryByDate,dto.getUserId(),dto.getDetailId(),dto.getContractName());
                        } else {
                            FragmentLaunch.launch(PunchMemberListActivity.this, PunchStatisticsOtherFragment.class.getName(), bundle);
                        }
                    }
                }else {
                    // Members without a user id only get an informational dialog; nothing is
                    // opened.
                    new androidx.appcompat.app.AlertDialog.Builder(PunchMemberListActivity.this)
                            .setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create().show();

                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", 0);
            mDepartmentId = bundle.getLong("department_id", mOrganizationId);
            queryByDate = bundle.getLong("query_by_date", 0L);
            queryByMonth = bundle.getString("query_by_month", "");
            mDeparmentName = bundle.getString("department_name", mDeparmentName);
        }
        setTitle(mDeparmentName);

        // A missing date reads as 0 and selects month mode.
        queryType = queryByDate > 0 ? 0 : 1;

        // nextPageOffset is still 0 here, so this first request shows the loading state.
        listMembersOfDepartmentRequest();
    }

    private void listMembersOfDepartmentRequest() {
        ListPunchMembersCommand request = new ListPunchMembersCommand();
        request.setOrganizationId(mOrganizationId);
        request.setAppId(mAppId);
        request.setDepartmentId(mDepartmentId);
        if (queryType == 0) {
            request.setQueryByDate(queryByDate);
        } else {
            request.setQueryByMonth(queryByMonth);
        }

        request.setPageSize(PAGE_SIZE);
        request.setPageOffset(nextPageOffset <= 0 ? null : nextPageOffset);
        if( nextPageOffset == 0 ) {
            // Later pages keep the list visible and report progress through the adapter's footer
            // status.
            mProgress.loading();
        }

        ListMembersOfDepartmentRequest command = new ListMembersOfDepartmentRequest(this, request);
        command.setRestCallback(this);
        executeRequest(command.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof PunchListMembersOfDepartmentRestResponse) {
            ListPunchMembersResponse restResponse = ((PunchListMembersOfDepartmentRestResponse) response).getResponse();
            if (null != restResponse) {
                Integer responseNextPageOffset = restResponse.getNextPageOffset();
                List<PunchMemberDTO> punchMemberDTOS = restResponse.getPunchMemberDTOS();
                // A null total shows as 0.
                long total = restResponse.getTotal() == null ? 0L : restResponse.getTotal().intValue();
                adapter.setPeopleSum(total);
                if (null != punchMemberDTOS && !punchMemberDTOS.isEmpty()) {
                    adapter.addData(punchMemberDTOS);
                    // A null next offset marks the last page: the offset becomes -1 and the status
                    // 3 stops further scroll loads. If the server returns 2 instead, the next
                    // scroll request sends offset 2 with status 0.
                    if (null == responseNextPageOffset) {
                        nextPageOffset = -1;
                        adapter.updateStatus(3);
                    } else {
                        nextPageOffset = responseNextPageOffset;
                        adapter.updateStatus(0);
                    }
                    loadSuccess();
                } else {
                    // An empty page shows the empty state only when nothing has been loaded yet;
                    // otherwise the list is marked fully loaded.
                    if (0 == adapter.getListCount()) {
                        loadSuccessButEmpty();
                    }else {
                        adapter.updateStatus(3);
                        loadSuccess();
                    }
                }
            } else {
                // A null body is handled the same way as an empty page.
                if (0 == adapter.getListCount()) {
                    loadSuccessButEmpty();
                }else {
                    loadSuccess();
                    adapter.updateStatus(3);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // With an empty list the whole-page error with retry is shown; otherwise footer status 2
        // lets the user tap to retry.
        if (0 == adapter.getListCount()) {
            error();
        } else {
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // QUIT follows the same split as an error: the whole-page blocked state when the
                // list is empty, the footer retry otherwise.
                if (0 == adapter.getListCount()) {
                    netwrokBlock();
                } else {
                    adapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        // Shown when the first load returns no members.
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "人员为空", null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
    }

    @Override
    public void todoAfterEmpty() {
        // Progress retries reset the offset to 0, so the first page is requested again and the
        // loading state is shown.
        nextPageOffset = 0;
        listMembersOfDepartmentRequest();
    }

    @Override
    public void todoAfterError() {
        nextPageOffset = 0;
        listMembersOfDepartmentRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        nextPageOffset = 0;
        listMembersOfDepartmentRequest();
    }
}
