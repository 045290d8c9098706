/*
 * Lists meetings for one organization in a RecyclerView, merging an unpaged request for unfinished
 * meetings (end flag 0) with paged requests for finished ones (end flag 1, PS items per page). A
 * load starts in initRequest, which sends both requests. Each answer, error or QUIT comes back
 * through the RestCallback methods, is matched by takeRequest against the stored request objects,
 * and is counted in updateInitRequestData until both have answered; then the merged list, an empty
 * page or an error page is shown. Later finished pages come from scrolling near the end and are
 * appended directly. Swipe refresh, Progress retry hooks and EventBus events restart the load,
 * except when a detail event can be applied to one row.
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
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.adapter.OAMyMeetingAdapter;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingBottomHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingHolder;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.ListMyMeetingsResponse;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAMyMeetingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Progress.Callback, RestCallback {

    private OAMyMeetingAdapter adapter;
    private RecyclerView mRvOAMyMeetingList;
    /**
     * Page size for finished meetings. A page shorter than PS sets status 3; a full page sets
     * status 0, the only status that lets scrolling ask for another page.
     */
    private static final int PS = 50;

    /**
     * Static, so every instance of this fragment shares it and it outlives a single fragment. It
     * counts finished pages already put in the adapter, and initRequest resets it to 0.
     */
    private static int pg;
    /**
     * Organization sent with every list request and passed on to the detail screen.
     */
    private long entityContextId;

    private Progress progress;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;

    private static final int UNFINISHED = 0;
    private static final int FINISHED = 1;

    /**
     * Results of the initial load. They stay null when a response is missing or empty, so
     * updateInitRequestData treats an empty list the same as no list.
     */
    private List<MeetingReservationSimpleDTO> unFinishList;
    private List<MeetingReservationSimpleDTO> finishedList;
    /**
     * Whether each of the two initial requests succeeded in the current load;
     * updateInitRequestData shows the error page unless both are true.
     */
    private boolean isUnFinishRequestSuc;
    private boolean isFinishedRequestSuc;

    private boolean isInitRequest;//是否是初始化请求
    private int requestTimes;//2次为请求完成
    /**
     * Requests still awaiting an answer. takeRequest compares callbacks against these by identity,
     * and initRequest replaces them, so answers to older requests are ignored.
     */
    private Object unFinishInitRequest;
    private Object finishedInitRequest;
    private Object pageRequest;

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Status {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // undoes this so no event reaches a destroyed fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_my_meeting, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist before listeners are attached to the adapter and RecyclerView, and
        // initData sends requests that use the adapter and Progress.
        initalize();
    }

    private void initalize() {
        initView();
        initLisenter();
        initData();
    }

    private void initView() {
        FrameLayout contentView = (FrameLayout) findViewById(R.id.fl_container);
        mRvOAMyMeetingList = (RecyclerView) findViewById(R.id.rv_oa_my_meeting_list);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_my_meeting_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        refreshLayout.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        mRvOAMyMeetingList.setLayoutManager(linearLayoutManager);

        adapter = new OAMyMeetingAdapter();
        mRvOAMyMeetingList.setAdapter(adapter);

        // Progress is attached to the container and the refresh layout; every loading, empty,
        // error and success state below goes through it.
        progress = new Progress(getContext(), this);
        progress.attach(contentView, refreshLayout);
    }

    private void initLisenter() {
        // Shows the finished list already fetched by the initial load instead of sending a
        // request. pg++ counts it as page 1, so the next scroll asks for offset 2; status becomes
        // 3 when that list is null or shorter than PS, else 0.
        adapter.setOnLoadingHistoryListener(new OAMyMeetingBottomHolder.OnLoadingHistoryListener() {
            @Override
            public void onLoading() {
                pg++;
                adapter.setBootomViewVisiable(false);
                adapter.addData(finishedList);
                adapter.updateStatus((finishedList == null || finishedList.size() < PS) ? 3 : 0);
            }
        });

        adapter.setOnItemClickListener(new OAMyMeetingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(MeetingReservationSimpleDTO meeting) {
                // A meeting without an id opens the detail screen with id 0.
                long id = (meeting.getId() == null ? 0 : meeting.getId());
                Bundle bundle = new Bundle();
                bundle.putLong("meetingReservationId", id);
                bundle.putLong("organizationId", entityContextId);
                OAMeetingDetailActivity.actionActivity(getContext(), bundle);
            }
        });

        mRvOAMyMeetingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every onScrolled call and read only when scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // listMyMeetingsRequest sets status 1 at once, so further idle events cannot send
                // a second page request before the answer changes the status again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == adapter.getItemCount() - 2 &&
                        adapter.getStatus() == 0) {
                    // pg is passed and then incremented. listMyMeetingsRequest sends pg + 1
                    // as the page offset, so pg = 1 requests offset 2.
                    listMyMeetingsRequest(FINISHED, pg++);
                    // Swipe refresh is off while a page loads; every callback path that takes the
                    // page request turns it back on.
                    refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        // The organizationId extra from the hosting activity's intent; missing, 0 or negative
        // falls back to WorkbenchHelper.getOrgId().
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            entityContextId = bundle.getLong("organizationId", 0);
        }
        entityContextId = (entityContextId > 0) ? entityContextId : WorkbenchHelper.getOrgId();
        initRequest(true);
    }

    private void initRequest(boolean isShowProgress) {
        // Swipe refresh passes false, since its own spinner is already showing.
        if (isShowProgress) {
            progress.loading();
            adapter.setBootomViewVisiable(true);
        }
        // isInitRequest must be true before the two sends so listMyMeetingsRequest stores them in
        // the init slots; clearing pageRequest makes a page answer still in flight be ignored.
        isInitRequest = true;
        isUnFinishRequestSuc = false;
        isFinishedRequestSuc = false;
        requestTimes = 0;
        pageRequest = null;
        unFinishList = null;
        finishedList = null;
        pg = 0;
        listMyMeetingsRequest(UNFINISHED, 0);
        pg = 0;
        // Both start from pg 0, so the finished request goes out with page offset 1.
        listMyMeetingsRequest(FINISHED, 0);
    }

    /**
     * The parameter pg hides the static field; the caller alone decides which page is asked for.
     */
    private void listMyMeetingsRequest(int endFlag, int pg) {
        adapter.updateStatus(1);

        ListMyMeetingsCommand cmd = new ListMyMeetingsCommand();
        cmd.setEndFlag((byte) endFlag);
        cmd.setOrganizationId(entityContextId);
        // Only finished meetings are paged; the unfinished request carries no offset or size.
        if (endFlag == FINISHED) {
            cmd.setPageOffset(pg + 1);
            cmd.setPageSize(PS);
        }

        ListMyMeetingsRequest request = new ListMyMeetingsRequest(getContext(), cmd);
        request.setRestCallback(this);
        if (isInitRequest) {
            if (endFlag == UNFINISHED) {
                unFinishInitRequest = request;
            } else {
                finishedInitRequest = request;
            }
        } else {
            pageRequest = request;
        }
        executeRequest(request.call());
    }

    /**
     * Returns true at most once per stored request and clears its slot, so a QUIT after an answer
     * or error is not counted twice; answers to replaced requests return false.
     */
    private boolean takeRequest(RestRequestBase request) {
        if (request == unFinishInitRequest) {
            unFinishInitRequest = null;
            return true;
        }
        if (request == finishedInitRequest) {
            finishedInitRequest = null;
            return true;
        }
        if (request == pageRequest) {
            pageRequest = null;
            return true;
        }
        return false;
    }

    @Override
    public void todoAfterEmpty() {
        pg++;
        adapter.setData(finishedList);
        adapter.setBootomViewVisiable(false);
        adapter.updateStatus(0);
        loadSuccess();
    }

    @Override
    public void todoAfterError() {
        // Restarts the whole initial load with the progress page shown.
        initRequest(true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initRequest(true);
    }

    public void loadSuccess() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Turned back on here because a page load turns it off.
        refreshLayout.setEnabled(true);
        progress.loadingSuccess();
    }

    public void loadSuccessButEmpty(boolean isShow) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (isShow) {
            // isShow is true only when the initial load found finished meetings alone and the
            // adapter holds them back; the third argument then adds the "显示历史会议" label.
            progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", "显示历史会议");
        } else {
            progress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无会议", null);
        }
    }

    public void netwrokBlock() {
        progress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    public void error() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        progress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Other response types are acknowledged without any change.
        if (response instanceof ListMyMeetingsRestResponse) {
            if (!takeRequest(request)) {
                return true;
            }
            refreshLayout.setEnabled(true);
            // The end flag on the request's own command tells which list this answer belongs to.
            boolean isUnFinish = ((ListMyMeetingsCommand) request.getCommand()).getEndFlag() == UNFINISHED;
            ListMyMeetingsResponse myMeetingsResponse = ((ListMyMeetingsRestResponse) response).getResponse();
            if (isInitRequest) {
                updateInitRequestData(myMeetingsResponse, isUnFinish, true);
            } else if (myMeetingsResponse != null && myMeetingsResponse.getDtos() != null) {
                List<MeetingReservationSimpleDTO> list = myMeetingsResponse.getDtos();
                adapter.addData(list);
                adapter.updateStatus((list.size() < PS) ? 3 : 0);
                adapter.setBootomViewVisiable(false);
            } else {
                // A page answer without dtos sets status 3, so scrolling asks for nothing more.
                adapter.updateStatus(3);
            }
        }
        return true;
    }

    private void updateInitRequestData(ListMyMeetingsResponse myMeetingsResponse, boolean isUnFinish, boolean isSuc) {
        adapter.updateStatus(4);
        // Success, error and QUIT all route here during the initial load. Each current request is
        // counted once and answers to earlier requests are ignored, so requestTimes reaches 2
        // only after both requests have answered.
        requestTimes++;
        if (isUnFinish) {
            isUnFinishRequestSuc = isSuc;
        } else {
            isFinishedRequestSuc = isSuc;
        }

        // Only non-empty results are kept, which drives the four cases below.
        if (myMeetingsResponse != null && myMeetingsResponse.getDtos() != null && !myMeetingsResponse.getDtos().isEmpty()) {
            if (isUnFinish) {
                unFinishList = myMeetingsResponse.getDtos();
            } else {
                finishedList = myMeetingsResponse.getDtos();
            }
        }

        if (requestTimes >= 2) {
            // Cleared once both answers are in, so any later answer is handled as a page.
            isInitRequest = false;
            if (isFinishedRequestSuc && isUnFinishRequestSuc) {
                if (unFinishList != null && finishedList != null) {
                    // Example: 3 unfinished and 50 finished with isIsShow() false gives pg 1, 53
                    // items and status 0, so scrolling next asks for offset 2.
                    if (!adapter.isIsShow()) {
                        pg++;
                        adapter.setData(unFinishList);
                        adapter.addData(finishedList);
                        adapter.updateStatus((finishedList == null || finishedList.size() < PS) ? 3 : 0);
                    } else {
                        // With isIsShow() true only unfinished meetings are shown; the finished
                        // ones wait for the history listener behind the visible bottom view.
                        adapter.setData(unFinishList);
                        adapter.updateStatus(4);
                        adapter.setBootomViewVisiable(true);
                    }
                    loadSuccess();
                } else if (unFinishList == null && finishedList != null) {
                    if (!adapter.isIsShow()) {
                        pg++;
                        adapter.setData(finishedList);
                        adapter.updateStatus((finishedList == null || finishedList.size() < PS) ? 3 : 0);
                        loadSuccess();
                    } else {
                        loadSuccessButEmpty(true);
                    }
                } else if (unFinishList != null && finishedList == null) {
                    // No finished meetings to offer, so the bottom view is hidden.
                    adapter.setData(unFinishList);
                    adapter.updateStatus(4);
                    adapter.setBootomViewVisiable(false);
                    loadSuccess();
                } else {
                    // Both lists empty: the empty page without the history label.
                    loadSuccessButEmpty(false);
                }
            } else {
                // A failure of either request shows the error page even if the other returned
                // data.
                error();
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        if (!takeRequest(request)) {
            return true;
        }
        // Errors are counted like answers so the initial load can still finish with both requests
        // accounted for.
        boolean isUnFinish = ((ListMyMeetingsCommand) request.getCommand()).getEndFlag() == UNFINISHED;
        refreshLayout.setEnabled(true);
        if (isInitRequest) {
            updateInitRequestData(null, isUnFinish, false);
        } else {
            // Status 2 after a failed page; scrolling only sends on status 0, so no page request
            // follows on its own.
            adapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is handled exactly like an error for the request it belongs to.
            case QUIT:
                if (!takeRequest(request)) {
                    break;
                }
                refreshLayout.setEnabled(true);
                boolean isUnFinish = ((ListMyMeetingsCommand) request.getCommand()).getEndFlag() == UNFINISHED;
                if (isInitRequest) {
                    updateInitRequestData(null, isUnFinish, false);
                } else {
                    adapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reload without the progress page; the refresh spinner shows instead.
        initRequest(false);
    }

    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO meetingReservationDetailDTO) {
        List<MeetingReservationSimpleDTO> data = adapter.getData();
        if (data != null) {
            for (int i = 0, len = data.size(); i < len; i++) {
                if (data.get(i).getId() == meetingReservationDetailDTO.getId()) {//如果id相同
                    // A matching id with an unchanged subject does not stop the loop, so the
                    // method ends in a full reload.
                    if (!data.get(i).getSubject().equals(meetingReservationDetailDTO.getSubject())) {//且主题不同
                        boolean flag = ((meetingReservationDetailDTO.getMeetingAttachments() != null) && !meetingReservationDetailDTO.getMeetingAttachments()
                                .isEmpty());

                        data.get(i).setSubject(meetingReservationDetailDTO.getSubject());
                        // 1 when the detail carries a non-empty attachment list, else 0.
                        data.get(i).setAttachmentFlag(flag ? (byte) 1 : 0);//是否有附件
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
        // Reached when the adapter has no data or no row was updated in place.
        onRefresh();
    }

    @Subscribe
    public void strEvent(String msg) {
        // Only these two messages reload; any other string is ignored.
        if (msg.equals("cancel_meeting_reservation") || msg.equals("end_meeting_reservation")) {
            onRefresh();
        }
    }

    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent meetingStatusEvent) {
        // Started by hand because initRequest(false) shows no progress page.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }
}
