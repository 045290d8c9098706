/*
 * Shows received work reports in a pull-to-refresh, paged list and keeps their unread count up to
 * date. Loading starts when the view is created and again when scrolling stops at the footer. Each
 * page request carries mPageOffset, null for the first page, and the response's next offset
 * advances paging or, when null, ends it. After any first-page load the unread count is fetched
 * and posted on the EventBus, and lists sent back from the detail screen replace the current data.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReciverListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.oa.workreport.rest.CountUnReadWorkReportsValRequest;
import com.taltevo.android.oa.workreport.rest.CountUnReadWorkReportsValRestResponse;
import com.taltevo.android.oa.workreport.rest.ListReceivedWorkReportsValRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;
import com.taltevo.rest.workReport.WorkReportValDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * <p>收到的汇报</p>
 */
public class WorkReportReciverListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Progress.Callback, WorkReportReciverListAdapter.OnWorkReportReciverListItemClickListener, RestCallback {

    /**
     * Request ids let the shared RestCallback methods tell a page load from an unread-count fetch.
     */
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 1;
    private static final int REQUEST_COUNT_UNREAD = 2;

    private Activity mActivity;
    private SwipeRefreshLayout mSrlRefresh;
    private WorkReportReciverListAdapter mAdapter;
    private Progress mProgress;
    /**
     * Offset of the next page; null makes the next request fetch the first page, and its response
     * is then handled as a refresh.
     */
    private Integer mPageOffset;
    /**
     * Blocks overlapping page loads; it is cleared on every list response, on errors and on
     * refresh.
     */
    private boolean mIsLoading;
    /**
     * Defaults to the workbench organization and is replaced by a positive organizationId extra
     * from the host activity's intent.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens when the view is created and is undone in onDestroyView, so events
        // arrive only while the view exists; the isRegistered check avoids registering a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_reciver_list, container, false);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mActivity = getActivity();
        // Reads the activity's intent, not fragment arguments; a missing or non-positive
        // organizationId keeps the default.
        Bundle args = mActivity.getIntent().getExtras();
        if (args != null && args.getLong("organizationId", 0) > 0) {
            mOrganizationId = args.getLong("organizationId", 0);
        }
        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        CoordinatorLayout contentContainer = (CoordinatorLayout) findViewById(R.id.content_container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mSrlRefresh.setOnRefreshListener(this);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_workreport_reciver_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new WorkReportReciverListAdapter();
        mAdapter.setOnWorkReportReciverListItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // Loads the next page once scrolling settles with the footer in view; e.g. with 20
                // rows the count is 21, so last visible position 20 triggers it. The load call
                // itself does nothing while a load is running or after the last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    listReceivedWorkReportsVal();
                }
            }
        });
        mProgress = new Progress(mActivity, this);
        mProgress.attach(container, contentContainer);
        // Shows the loading state before the first request; showList or showError replaces it.
        mProgress.loading();
        listReceivedWorkReportsVal();
    }

    private ListWorkReportsValCommand getListWorkReportsValCommand() {
        ListWorkReportsValCommand command = new ListWorkReportsValCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        command.setPageOffset(mPageOffset);
        // Pages hold 20 reports; a null offset asks for the first page.
        command.setPageSize(20);
        return command;
    }

    public void listReceivedWorkReportsVal() {
        // Returns early while a request is running or once no next page was reported, so repeated
        // scroll events cannot stack up requests.
        if (mIsLoading || mAdapter.isStopLoadingMore()) {
            return;
        }
        mIsLoading = true;
        ListReceivedWorkReportsValRequest request = new ListReceivedWorkReportsValRequest(TaltevoApp.getContext(), getListWorkReportsValCommand());
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void countUnReadWorkReportsVal() {
        WorkReportOrgIdCommand command = new WorkReportOrgIdCommand();
        command.setOrganizationId(mOrganizationId);
        CountUnReadWorkReportsValRequest request = new CountUnReadWorkReportsValRequest(TaltevoApp.getContext(), command);
        request.setId(REQUEST_COUNT_UNREAD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onWorkReportReciverListItemClick(View view, int position) {
        WorkReportValDTO dto = mAdapter.getItem(position);
        // The command is built from the current mPageOffset, so it points at the next page; when
        // paging has ended, null is passed instead.
        if (dto != null) {
            // 1：收到的汇报，详情页翻页后的列表以该类型发回
            WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, dto, mAdapter.getData(),
                    mPageOffset != null ? getListWorkReportsValCommand() : null, 1);
        }
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The count is zero only for a null or empty list, because the footer is not counted then.
        if (mAdapter.getItemCount() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // A count response only publishes the number, reading null as 0, and leaves the refresh
        // and loading state alone.
        if (request.getId() == REQUEST_COUNT_UNREAD) {
            Integer count = ((CountUnReadWorkReportsValRestResponse) restResponse).getResponse();
            EventBus.getDefault().post(new WorkReportUnReadCountChangeEvent(count == null ? 0 : count));
            return true;
        }
        mSrlRefresh.setRefreshing(false);
        mIsLoading = false;
        // A refresh is recognised from the command that was sent, not from current state, so a
        // response is classified by the offset it actually asked for even if mPageOffset has
        // changed since.
        boolean isRefresh = ((ListWorkReportsValCommand) request.getCommand()).getPageOffset() == null;
        ListWorkReportsValResponse response = ((ListReceivedWorkReportsValRestResponse) restResponse).getResponse();
        // A null response leaves the offset, the paging flag and the data unchanged, but the
        // screen is still updated below.
        if (response != null) {
            mPageOffset = response.getNextPageOffset();
            // A missing next offset means this was the last page, which collapses the footer and
            // stops further loads.
            mAdapter.setStopLoadingMore(mPageOffset == null);
            mAdapter.setData(response.getReportVals(), isRefresh);
        }
        showList();
        // The unread count is fetched again only after a first-page load, not after later pages.
        if (isRefresh) {
            countUnReadWorkReportsVal();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only failed page loads show the error page; a failed count fetch is ignored.
        if (request.getId() == REQUEST_LIST_WORKREPORTS_VAL) {
            showError();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A page request that quits is handled like a failed page load.
        if (state == RestRequestBase.RestState.QUIT && request.getId() == REQUEST_LIST_WORKREPORTS_VAL) {
            showError();
        }
    }

    private void showError() {
        // Clears the loading flag so a retry from the error page can start a new request.
        mSrlRefresh.setRefreshing(false);
        mIsLoading = false;
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.workreport_request_error), getString(R.string.workreport_request_retry));
    }

    @Override
    public void onRefresh() {
        // Resetting the offset and both guards makes the next call fetch the first page, even
        // after paging had ended or while a load was running.
        mPageOffset = null;
        mAdapter.setStopLoadingMore(false);
        mIsLoading = false;
        listReceivedWorkReportsVal();
    }

    @Override
    public void todoAfterEmpty() {
        // The empty, error and network-blocked retries all show loading and then refresh.
        mProgress.loading();
        onRefresh();
    }

    @Override
    public void todoAfterError() {
        todoAfterEmpty();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        todoAfterEmpty();
    }

    /**
     * Runs on the main thread and fetches the unread count again when another screen asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportUpdateUnReadCountEvent(WorkReportUpdateUnReadCountEvent event) {
        countUnReadWorkReportsVal();
    }

    /**
     * 详情页带回的列表(类型1)替换当前列表，已读状态随之更新
     */
    @Subscribe
    public void getWorkReportListDataEvent(WorkReportListDataEvent event) {
        // Events of other types belong to other lists and are ignored.
        if (event.getType() != 1) {
            return;
        }
        List<WorkReportValDTO> list = event.getList();
        // Adopts the detail screen's paging offset so scrolling continues from where it stopped; a
        // null offset ends paging.
        mPageOffset = event.getmPageOffset();
        mAdapter.setStopLoadingMore(mPageOffset == null);
        mAdapter.setData(list, true);
        showList();
        countUnReadWorkReportsVal();
    }
}
