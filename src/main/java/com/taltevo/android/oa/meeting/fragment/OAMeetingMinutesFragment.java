/*
 * Shows the user's meeting records as a paged list with pull-to-refresh, fetching PS records per
 * request, with this fragment acting as the REST callback. The field pg holds the current
 * zero-based page, and every callback reads it. On page 0 a reply replaces the list or shows
 * full-screen empty, loading and error states; later pages append rows and only change the
 * adapter's footer status. That status integer gates paging, since the scroll listener loads more
 * only while it is 0. Refresh, retry and EventBus events all reset pg to 0 and request again.
 */
package com.taltevo.android.oa.meeting.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.meeting.adapter.OAMeetingMinutesAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingMinutesItemHolder;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingRecordsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingRecordsCommand;
import com.taltevo.rest.meeting.ListMyMeetingRecordsResponse;
import com.taltevo.rest.meeting.ListMyMeetingRecordsRestResponse;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议纪要
 */
public class OAMeetingMinutesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {
    /**
     * Page size sent with every request; a reply shorter than this marks the end of the list.
     */
    private static final int PS = 50;

    private FrameLayout mFlContainer;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private OAMeetingMinutesAdapter adapter;
    private Progress mProgress;

    private long entityContextId;
    /**
     * Zero-based page index; requests send pg + 1 as the page offset.
     */
    private int pg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_meeting_minutes,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check prevents a second register call, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void intialize(){
        // Order matters: the listeners need the recycler view and adapter from initView, and
        // initData's request reports back through views that must already exist.
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        recyclerView = (RecyclerView) findViewById(R.id.rv_oa_meeting_minutes);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_meeting_minutes);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OAMeetingMinutesAdapter();
        recyclerView.setAdapter(adapter);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, recyclerView);
    }

    private void initListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //列表停止滚动，最后一个是加载更多，状态正常，则发起请求
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1 && adapter.getStatus() == 0) {
                    adapter.updateStatus(1);
                    pg++;
                    listMyMeetingRecordsRequest(pg);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        adapter.setOnItemClickLisenter(new OAMeetingMinutesItemHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingRecordSimpleInfoDTO dto) {
                // A missing record id is sent as 0 instead of unboxing null.
                long meetingRecordId = dto.getMeetingRecordId() == null ? 0 : dto.getMeetingRecordId();
                Bundle bundle = new Bundle();
                bundle.putLong("meetingRecordId", meetingRecordId);
                bundle.putLong("organizationId", entityContextId);
                OAMinutesDetailActivity.actionActivity(getContext(), bundle);
            }
        });
    }

    private void initData() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle != null){
            entityContextId = bundle.getLong("organizationId",0L);
        }
        // An absent or non-positive organizationId extra falls back to the workbench organization
        // id.
        entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();

        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    //我的纪要列表
    private void listMyMeetingRecordsRequest(int pg) {
        ListMyMeetingRecordsCommand command = new ListMyMeetingRecordsCommand();
        command.setOrganizationId(entityContextId);
        command.setPageSize(PS);
        // The parameter shadows the field; the offset sent is one higher, so page 0 goes out as
        // offset 1.
        command.setPageOffset(pg + 1);
        ListMyMeetingRecordsRequest request = new ListMyMeetingRecordsRequest(getContext(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListMyMeetingRecordsRestResponse) {
            ListMyMeetingRecordsResponse resp = ((ListMyMeetingRecordsRestResponse)response).getResponse();
            if(resp != null){
                List<MeetingRecordSimpleInfoDTO> dtos = resp.getDtos();
                if(dtos != null && dtos.size() > 0) {
                    // The first page replaces whatever the adapter held, which is how a refresh
                    // clears stale rows; later pages append.
                    if (pg == 0) {
                        adapter.setData(dtos);
                        loadSuccess();
                    } else {
                        adapter.addData(dtos);
                    }
                } else {
                    // An empty first page shows the empty placeholder; an empty later page just
                    // ends the loading state.
                    if (pg == 0) {
                        loadSuccessButEmpty();
                    }else {
                        loadSuccess();
                    }
                }

                // 不足一页则没有更多数据
                if(dtos == null) {
                    // Status 3 stops paging because the scroll listener needs 0. For example, 120
                    // records arrive as 50, 50 and 20, and the batch of 20 sets 3; a batch of
                    // exactly 50 sets 0 and allows one more request.
                    adapter.updateStatus(3);
                } else if(dtos.size() < PS) {
                    adapter.updateStatus(3);
                } else {
                    adapter.updateStatus(0);
                }
            } else {
                // A missing response body shows the empty page on page 0 and stops paging on later
                // pages.
                if (pg == 0) {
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
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failed pull-to-refresh keeps the current rows and only stops the spinner; a failed
        // first load shows the error page with a retry button.
        if (pg == 0) {
            if (refreshLayout.isRefreshing()) {
                loadSuccess();
                adapter.updateStatus(0);
            } else {
                error();
            }
        } else {
            // A later-page failure only sets footer status 2; pg keeps its incremented value.
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState){

            case RUNNING:
                // During pull-to-refresh the spinner already shows progress, so the full-screen
                // loading view is skipped.
                if (pg == 0 && !refreshLayout.isRefreshing()) {
                    mProgress.loading();
                }
                break;
            case QUIT:
                // Handled the same way as in onRestError.
                if (pg == 0) {
                    if (refreshLayout.isRefreshing()) {
                        loadSuccess();
                        adapter.updateStatus(0);
                    } else {
                        error();
                    }
                } else {
                    adapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retrying restarts from the first page, so the reply replaces the list.
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }

    public void loadSuccess(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // Re-enables the swipe gesture; the empty and error paths leave its enabled flag
        // unchanged.
        refreshLayout.setEnabled(true);
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无纪要", null);
    }

    public void netwrokBlock(){
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog),"再试一次");
    }

    public void error(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog),"再试一次");
    }

    /**
     * 收到纪要详情事件，再刷新一次
     * @param dto
     */
    @Subscribe
    public  void getMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO dto){
        // Setting refreshing first makes the reply and any failure take the pull-to-refresh
        // branches, so the rows stay visible instead of the full-screen loading or error view.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 纪要删除，再刷新一次
     * @param event
     */
    @Subscribe
    public void getMinutesDeleteEvent(MinutesDeleteEvent event){
        // Same refresh path as the detail event, so a deleted record disappears once the first
        // page reloads.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Status 4 is set before reloading, which also blocks load-more until the reply sets the
        // status to 0 or 3.
        adapter.updateStatus(4);
        pg = 0;
        listMyMeetingRecordsRequest(pg);
    }
}
