/*
 * Shows a paged, pull-to-refresh list of the members in one punch-status category, for a day or
 * for a month. Arguments carry the query scope and, as JSON, an optional prefetched member
 * response plus the category DTO. If the prefetched response is for the same item type it is shown
 * directly; otherwise the first page is requested. The shared pageOffset drives paging: 0 means a
 * first page or refresh that replaces the rows, a positive value is the next offset and appends
 * rows, and -1 means no page is pending. Scrolling to the footer or tapping an error footer loads
 * the next page. Tapping a member opens a day record or a monthly detail screen.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.adapter.OAPunchStatusListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatusListHolder;
import com.taltevo.android.oa.punch.rest.ListPunchOfAPunchStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemType;

import java.util.ArrayList;
import java.util.List;

public class PunchStatusListFragment extends OABaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {
    /**
     * Rows requested per page.
     */
    private static final int PAGE_SIZE = 40;

    private FrameLayout mFlContainer;
    private SwipeRefreshLayout mSrlStatusList;
    private RecyclerView mRvStatusList;
    private Progress mProgress;
    private LinearLayoutManager layoutManager;
    private OAPunchStatusListAdapter adapter;
    private String itemName;
    private byte itemType;

    private long departmentId;                  // 部门id
    private ListPunchStatusMembersResponse response;
    private PunchStatusStatisticsItemDTO dto;

    /**
     * Starts at -1; set to 0 by a refresh or a first-page request, and to the server's next offset
     * after each response.
     */
    private int pageOffset = -1;
    private long queryByDate;
    private String queryByMonth = "";
    private int queryType;                       // 0: 日查询 1: 月查询
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private String departmentName;
    private long mAppId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_status_list, null);
        return view;
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next response replace the rows instead of appending them.
        pageOffset = 0;
        listPunchOfAPunchStatusRequest();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mAppId = bundle.getLong("appId", 0);
            departmentId = bundle.getLong("department_id", 0);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A missing or zero department id (an admin gets 0) falls back to the organization,
            // e.g. department 0 in organization 1001 queries department 1001.
            departmentId = departmentId > 0 ? departmentId : mOrganizationId;
            departmentName = bundle.getString("department_name", "");
            queryByDate = bundle.getLong("query_by_date", 0);
            queryByMonth = bundle.getString("query_by_month", "");
            // Any positive date selects a day query (0); otherwise the month string is used (1).
            queryType = queryByDate > 0 ? 0 : 1;
            // Without both JSON strings, response or dto stays null and initData loads nothing.
            String responseJson = bundle.getString("ListPunchStatusMembersResponse", "");
            String dtoJson = bundle.getString("PunchStatusStatisticsItemDTO", "");
            if (!TextUtils.isEmpty(responseJson)) {
                response = GsonHelper.newGson().fromJson(responseJson, ListPunchStatusMembersResponse.class);
            }
            if (!TextUtils.isEmpty(dtoJson)) {
                dto = GsonHelper.newGson().fromJson(dtoJson, PunchStatusStatisticsItemDTO.class);
            }
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSrlStatusList = (SwipeRefreshLayout) findViewById(R.id.srl_oa_punch_status_list);
        mRvStatusList = (RecyclerView) findViewById(R.id.rv_oa_punch_status_list);

        mSrlStatusList.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlStatusList.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        mRvStatusList.setLayoutManager(layoutManager);

        adapter = new OAPunchStatusListAdapter();
        adapter.setQueryType(queryType);
        mRvStatusList.setAdapter(adapter);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mSrlStatusList);
    }

    private void initListener() {
        // Returning true while a refresh runs consumes touches, so the list can't be scrolled or
        // tapped mid-refresh.
        mRvStatusList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlStatusList.isRefreshing();
            }
        });

        mRvStatusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The footer sits one past the last data row, e.g. rows 0..39 and footer 40, so
                // this fires when the footer is visible and scrolling stops. Only status 0
                // triggers a load, so loading, error and end footers never send a second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getListCount()) {
                    // footer status: 0 idle, 1 loading, 2 error, 3 the end
                    if (adapter.getStatus() == 0) {
                        adapter.updateStatus(1);
                        listPunchOfAPunchStatusRequest();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept here because onScrollStateChanged gets no position of its own.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Retries only when the reported value is 2, which matches the error footer
                // status.
                if (position == 2) {
                    adapter.updateStatus(1);
                    listPunchOfAPunchStatusRequest();
                }
            }
        });

        adapter.setOnItemClickListener(new PunchStatusListHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchMemberDTO dto) {
                // A null user id becomes 0 and leads to the unregistered-user dialog instead of
                // navigation.
                long userId = dto.getUserId() == null ? 0 : dto.getUserId();
                if (userId > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("organizationId", mOrganizationId);
                    bundle.putString("query_by_month", queryByMonth);
                    bundle.putLong("query_by_date", queryByDate);
                    bundle.putLong("userId", dto.getUserId());
                    bundle.putLong("user_detail_id", dto.getDetailId());
                    bundle.putString("user_name", dto.getContractName());
                    bundle.putByte("punch_status_type", itemType);
                    // A day query opens the record screen for that date; a month query launches
                    // the monthly detail fragment with the bundle built above.
                    if (queryType == 0) {
                        PunchRecordActivity.actionActivity(getContext(), mOrganizationId, queryByDate, dto.getUserId(), dto.getDetailId(), dto.getContractName());
                    } else {
                        FragmentLaunch.launch(getContext(), PunchStatisticsOtherFragment.class.getName(), bundle);
                    }
                } else {
                    new AlertDialog.Builder(getContext()).setMessage(R.string.contacts_unregister_hint).setPositiveButton(R.string.contacts_i_know, null).create().show();
                }
            }
        });
    }

    private void initData() {
        if (response != null && dto != null) {
            itemName = dto.getItemName();
            // A missing item type defaults to the UN_ARRIVED code, which is also what the request
            // filters on.
            itemType = dto.getItemType() == null ? PunchStatusStatisticsItemType.UN_ARRIVED.getCode() : dto.getItemType();

            PunchStatusStatisticsItemDTO currentItem = response.getCurrentItem();
            // The prefetched page is reused only if it belongs to this item type. pageOffset is
            // still -1 here, so parse appends those rows to the empty adapter and then stores the
            // server's next offset.
            if (currentItem != null && currentItem.getItemType() != null
                    && itemType == currentItem.getItemType()) {
                parseListPunchStatusMembers(response);
            } else {
                // Otherwise the first page is fetched, with 0 so that the response replaces the
                // rows.
                pageOffset = 0;
                listPunchOfAPunchStatusRequest();
            }
        }
    }

    private void listPunchOfAPunchStatusRequest() {
        ListPunchStatusMembersCommand cmd = new ListPunchStatusMembersCommand();
        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        if (queryType == 0) {
            cmd.setQueryByDate(queryByDate);
        } else {
            cmd.setQueryByMonth(queryByMonth);
        }
        cmd.setPageSize(PAGE_SIZE);
        // Any offset of zero or less is sent as null, so the first page carries no offset.
        cmd.setPageOffset(pageOffset <= 0 ? null : pageOffset);
        cmd.setPunchStatusStatisticsItemType(itemType);

        // The full-screen loader appears only for a first page that pull-to-refresh didn't start;
        // a refresh shows its own spinner and later pages show the footer.
        if (pageOffset == 0 && !mSrlStatusList.isRefreshing()) {
            mProgress.loading();
        }
        ListPunchOfAPunchStatusRequest request = new ListPunchOfAPunchStatusRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {
        onRefresh();
    }

    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses of any other type are ignored, leaving the loading state as it is.
        if (response instanceof PunchListMembersOfAPunchStatusRestResponse) {
            parseListPunchStatusMembers(((PunchListMembersOfAPunchStatusRestResponse)response).getResponse());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        ToastManager.show(getContext(), errorDescription);
        // With no rows the whole page shows the error state; with rows, the footer switches to
        // error (2) so the user can tap it to retry, and the overlays are cleared.
        if (adapter.getListCount() == 0) {
            error();
        } else {
            adapter.updateStatus(2);
            loadSuccess();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // Same split as onRestError, but an empty list shows the network-blocked page
                // instead of the error page.
                if (adapter.getListCount() == 0) {
                    netwrokBlock();
                } else {
                    adapter.updateStatus(2);
                    loadSuccess();
                }
                break;
        }
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
        mSrlStatusList.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        // Prefixes the category name, falling back to a generic hint when no name is known.
        String emptyHint = TextUtils.isEmpty(itemName) ? "暂无数据" : ("无人" + itemName);
        mProgress.loadingSuccessButEmpty(R.drawable.punchclock_statistics_detail_clear_icon, emptyHint, null);
        mSrlStatusList.setRefreshing(false);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    /**
     * pageOffset 0 replaces the adapter rows and any other value appends. The server's next offset
     * then decides the footer: null ends paging with status 3, and a value such as 40 stores 40
     * for the next scroll request with status 0.
     */
    private void parseListPunchStatusMembers(ListPunchStatusMembersResponse response) {
        if (response != null) {
            List<PunchMemberDTO> punchMemberDTOS = response.getPunchMemberDTOS();
            if (punchMemberDTOS != null && !punchMemberDTOS.isEmpty()) {
                if (pageOffset == 0) {
                    adapter.setData(punchMemberDTOS);
                } else {
                    adapter.addData(punchMemberDTOS);
                }
                loadSuccess();
            } else {
                // An empty first page or refresh clears the rows shown before.
                if (pageOffset == 0) {
                    // Needed so that a refresh returning nothing doesn't leave the old rows on
                    // screen.
                    adapter.setData(new ArrayList<PunchMemberDTO>());
                }
                if (adapter.getListCount() == 0) {
                    loadSuccessButEmpty();
                } else {
                    loadSuccess();
                }
            }
            Integer nextPageOffset = response.getNextPageOffset();
            if (nextPageOffset == null) {
                pageOffset = -1;
                adapter.updateStatus(3);
            } else {
                pageOffset = nextPageOffset;
                adapter.updateStatus(0);
            }
        } else {
            // A null response leaves pageOffset unchanged; existing rows get the end footer so
            // scrolling stops requesting.
            if (adapter.getListCount() == 0) {
                loadSuccessButEmpty();
            } else {
                loadSuccess();
                adapter.updateStatus(3);
            }
        }
    }
}
