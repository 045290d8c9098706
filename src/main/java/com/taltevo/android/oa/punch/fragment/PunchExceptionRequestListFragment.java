/*
 * Shows a paged, pull-to-refresh list of members for one exception-request statistics item, for a
 * department on one day or over one month. The fragment arguments carry the query and, as JSON, an
 * earlier response and the selected item. If that response's current item has the same type, it is
 * shown without a request; otherwise the first page is fetched. Every page request goes through
 * listPunchOfAPunchExceptionRequest, and its result comes back through onRestComplete to
 * parseListPunchExceptionRequestMembers. That method fills or appends to the adapter, posts the
 * response on EventBus, and advances pageOffset and the adapter status. pageOffset is the shared
 * paging state: 0 means replace the list, -1 means no further page, and any other value is the
 * next offset the server returned.
 */
package com.taltevo.android.oa.punch.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.taltevo.android.oa.punch.adapter.OAPunchExceptionRequestListAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchExceptionRequestListHolder;
import com.taltevo.android.oa.punch.rest.ListMembersOfAPunchExceptionRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersCommand;
import com.taltevo.rest.techpark.punch.ListPunchExceptionRequestMembersResponse;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemType;
import com.taltevo.rest.techpark.punch.PunchListMembersOfAPunchExceptionRequestRestResponse;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请的异常列表
 */
public class PunchExceptionRequestListFragment extends OABaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {
    /**
     * Sent as the page size in every member request.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Default organization, replaced by the "organizationId" argument when one is present.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;
    private long departmentId;
    private String departmentName;
    private long queryByDate;
    private String queryByMonth;
    /**
     * Set to 0 when query_by_date is positive (a day query), else 1 (a month query); it decides
     * which date field is sent and what an item click opens.
     */
    private int queryType;
    /**
     * Filled in initData from dto; sent with every request and passed on when a member is clicked.
     */
    private byte itemType;
    private String itemName;

    private SwipeRefreshLayout mSrlStatusList;
    private RecyclerView mRvStatusList;
    private FrameLayout mFlContainer;
    private Progress mProgress;
    private OAPunchExceptionRequestListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts at -1, so a reused cached response is appended to the still-empty adapter rather than
     * replacing it.
     */
    private int pageOffset = -1;

    private ListPunchExceptionRequestMembersResponse response;
    private PunchExceptionRequestStatisticsItemDTO dto;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punch_status_list, null);
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    /**
     * Order matters: initView needs queryType from parseArgument, listeners need the adapter and
     * views from initView, and initData may start a request whose callbacks use adapter and
     * mProgress.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument(){
        Bundle arguments = getArguments();
        if (arguments != null){
            mAppId = arguments.getLong("appId", 0);
            departmentId = arguments.getLong("department_id", 0);
            mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
            // A missing or zero department id falls back to the organization id.
            departmentId = departmentId > 0 ? departmentId : mOrganizationId;
            departmentName = arguments.getString("department_name", "");
            queryByDate = arguments.getLong("query_by_date", 0);
            queryByMonth = arguments.getString("query_by_month", "");
            // Example: query_by_date 0 with query_by_month set gives queryType 1, so month queries
            // are sent.
            queryType = queryByDate > 0 ? 0 : 1;
            String ListPunchStatusMembersResponseJson = arguments.getString("ListPunchStatusMembersResponse", "");
            String PunchStatusStatisticsItemDTOJson = arguments.getString("PunchStatusStatisticsItemDTO", "");
            // Each JSON argument is parsed only when present; initData needs both of them.
            if (!TextUtils.isEmpty(ListPunchStatusMembersResponseJson)){
                response = GsonHelper.newGson().fromJson(ListPunchStatusMembersResponseJson, ListPunchExceptionRequestMembersResponse.class);
            }
            if (!TextUtils.isEmpty(PunchStatusStatisticsItemDTOJson)){
                dto = GsonHelper.newGson().fromJson(PunchStatusStatisticsItemDTOJson, PunchExceptionRequestStatisticsItemDTO.class);
            }
        }
    }

    private void initView(){
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSrlStatusList = (SwipeRefreshLayout) findViewById(R.id.srl_oa_punch_status_list);
        mRvStatusList = (RecyclerView) findViewById(R.id.rv_oa_punch_status_list);
        mSrlStatusList.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlStatusList.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        mRvStatusList.setLayoutManager(layoutManager);
        adapter = new OAPunchExceptionRequestListAdapter();
        mRvStatusList.setAdapter(adapter);
        adapter.setQueryType(queryType);
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mSrlStatusList);
    }

    private void initListener(){
        mRvStatusList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches while a refresh runs, so the list cannot be
                // scrolled mid-refresh.
                return mSrlStatusList.isRefreshing();
            }
        });

        mRvStatusList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the last visible position equal to
                // getListCount, one past the last member index, and only while status is 0.
                // Setting status 1 first means later idle events do not start a second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == adapter.getListCount()
                        && adapter.getStatus() == 0) {
                    adapter.updateStatus(1);
                    listPunchOfAPunchExceptionRequest();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        adapter.setOnErrorClickListener(new LoadingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Retries only when the listener reports 2, the same value the adapter status gets
                // after a page load fails.
                if (position == 2){
                    adapter.updateStatus(1);
                    listPunchOfAPunchExceptionRequest();
                }
            }
        });

        adapter.setOnItemClickListener(new PunchExceptionRequestListHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchMemberDTO dto) {
                Bundle b = new Bundle();
                b.putLong("organizationId", mOrganizationId);
                b.putString("query_by_month", queryByMonth);
                b.putLong("query_by_date", queryByDate);
                b.putLong("userId", dto.getUserId());
                b.putLong("user_detail_id", dto.getDetailId());
                b.putString("user_name", dto.getContractName());
                b.putByte("punch_exception_request_type", itemType);
                // Day queries open PunchRecordActivity for that user and date. Month queries
                // launch PunchStatisticsOtherFragment with the bundle b, which is built for both
                // cases but used only here.
                if (queryType == 0){
                    PunchRecordActivity.actionActivity(getContext(), mOrganizationId, queryByDate,
                            dto.getUserId(), dto.getDetailId(), dto.getContractName());
                }else {
                    FragmentLaunch.launch(getContext(), PunchStatisticsOtherFragment.class.getName(), b);
                }

            }
        });

    }

    private void initData(){
        // Nothing loads unless both JSON arguments were supplied.
        if (response != null && dto != null){
            // When the item carries no type, the ASK_FOR_LEAVE code is used.
            itemType = dto.getItemType() == null ?
                    PunchExceptionRequestStatisticsItemType.ASK_FOR_LEAVE.getCode()
                    : dto.getItemType();
            itemName = dto.getItemName();
            PunchExceptionRequestStatisticsItemDTO currentDTO = response.getCurrentItem();
            // The cached response is reused only when its current item has the same type.
            // Otherwise pageOffset becomes 0, so the fetched page replaces the list.
            if (currentDTO != null && currentDTO.getItemType() != null
                    && itemType == currentDTO.getItemType()){
                parseListPunchExceptionRequestMembers(response);
            }else {
                pageOffset = 0;
                listPunchOfAPunchExceptionRequest();
            }
        }

    }

    private void listPunchOfAPunchExceptionRequest(){
        ListPunchExceptionRequestMembersCommand cmd = new ListPunchExceptionRequestMembersCommand();
        cmd.setDepartmentId(departmentId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        if (queryType == 0){
            cmd.setQueryByDate(queryByDate);
        }else {
            cmd.setQueryByMonth(queryByMonth);
        }
        cmd.setPageSize(PAGE_SIZE);
        // Offsets of 0 or below are sent as null, so the first page is requested without an
        // offset.
        cmd.setPageOffset(pageOffset <= 0 ? null : pageOffset);
        cmd.setPunchExceptionRequestStatisticsItemType(itemType);
        ListMembersOfAPunchExceptionRequest request = new ListMembersOfAPunchExceptionRequest(getContext(), cmd);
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
        // Only this response type is parsed; any other response is ignored but still reported as
        // handled.
        if (response instanceof PunchListMembersOfAPunchExceptionRequestRestResponse){
            parseListPunchExceptionRequestMembers(
                    ((PunchListMembersOfAPunchExceptionRequestRestResponse)response).getResponse());

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        ToastManager.show(getContext(), message);
        // With nothing listed, the whole screen shows the error page. Otherwise the rows stay,
        // status 2 enables the retry item, and the loading state is cleared.
        if (adapter.getListCount() == 0){
            error();
        }else {
            adapter.updateStatus(2);
            loadSuccess();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            // A QUIT state is treated like an error, but shows the network-blocked page when the
            // list is empty.
            case QUIT:
                if (adapter.getListCount() == 0){
                    netwrokBlock();
                }else {
                    adapter.updateStatus(2);
                    loadSuccess();
                }
                break;
            default:
                break;
        }
    }

    public void loadSuccess(){
        mProgress.loadingSuccess();
        mSrlStatusList.setRefreshing(false);
    }

    public void loadSuccessButEmpty(){
        // The empty tip names the item when itemName is set.
        String emptyTip = TextUtils.isEmpty(itemName)
                ? "暂无数据" : "无成员" + itemName;
        mProgress.loadingSuccessButEmpty(R.drawable.punchclock_statistics_detail_clear_icon, emptyTip, null);
        mSrlStatusList.setRefreshing(false);
    }

    public void netwrokBlock(){
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    public void error(){
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlStatusList.setRefreshing(false);
    }

    private void parseListPunchExceptionRequestMembers(ListPunchExceptionRequestMembersResponse response){
        if (response != null){
            // The whole response, including a reused cached one, is posted on the default EventBus
            // before the list is updated.
            EventBus.getDefault().post(response);
            List<PunchMemberDTO> list = response.getPunchMemberDTOS();
            if (list == null || list.isEmpty()){
                // An empty first page clears old rows, so a refresh that returns nothing shows the
                // empty page instead of stale members.
                if (pageOffset == 0){
                    adapter.setData(new ArrayList<PunchMemberDTO>());
                }
                if (adapter.getListCount() == 0){
                    loadSuccessButEmpty();
                }else {
                    loadSuccess();
                }
            }else {
                // Offset 0 replaces the list; any other offset appends the page.
                if (pageOffset == 0){
                    adapter.setData(list);
                }else {
                    adapter.addData(list);
                }
                loadSuccess();
            }

            // A null next offset sets -1 and status 3, which stops scroll loading. Otherwise the
            // offset is kept and status 0 lets the next idle scroll fetch it.
            Integer nextPageOffset = response.getNextPageOffset();
            if (nextPageOffset == null){
                pageOffset = -1;
                adapter.updateStatus(3);
            }else {
                pageOffset = nextPageOffset;
                adapter.updateStatus(0);
            }
        }else {
            // A null response leaves pageOffset unchanged; only the view state and footer are
            // updated.
            if (adapter.getListCount() == 0){
                loadSuccessButEmpty();
            }else {
                loadSuccess();
                adapter.updateStatus(3);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the result replace the current rows.
        pageOffset = 0;
        listPunchOfAPunchExceptionRequest();
    }
}
