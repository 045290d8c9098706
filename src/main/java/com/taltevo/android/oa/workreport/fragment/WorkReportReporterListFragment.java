/*
 * Shows submitted report values for one organization as a paged list with pull-to-refresh and
 * scroll-to-bottom loading. A command is built from the current page offset and sent through the
 * REST layer. onRestComplete stores the next offset, tells the adapter whether more pages exist,
 * and hands it the rows as either a refresh or a further page. mIsLoading and the adapter's stop
 * flag guard every fetch, and onRefresh clears both along with the offset to start again. EventBus
 * subscribers, registered between onCreateView and onDestroyView, remove deleted items, reload
 * after a report is written and accept a replacement list posted with type 2.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReporterListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.ListSubmittedWorkReportsValRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;
import com.taltevo.rest.workReport.ListWorkReportsValResponse;
import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>已发送的汇报</p>
 */
public class WorkReportReporterListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Progress.Callback, WorkReportReporterListAdapter.OnWorkReportReporterListItemClickListener, RestCallback {
    private static final String TAG = WorkReportReporterListFragment.class.getSimpleName();



    private Activity mActivity;

    private SwipeRefreshLayout mSrlRefresh;
    private FrameLayout mContainer;
    private CoordinatorLayout mContentContainer;
    private RecyclerView mRvReporterList;
    private WorkReportReporterListAdapter mWorkReportReporterListAdapter;

    /**
     * Offset of the next page to fetch. Null asks for the first page, which the completion handler
     * then treats as a refresh.
     */
    private Integer mPageOffset;
    private int mPageSize = 20;

    private Progress mProgress;

    /**
     * Set before a list request is sent and cleared by each completion, error or quit callback, so
     * only one list request runs at a time.
     */
    private boolean mIsLoading;

    /**
     * Default organization from WorkbenchHelper, replaced in parseArgument by a positive
     * organizationId extra.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is tied to the view's life and matched by the unregister in onDestroyView.
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_reporter_list, null);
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

        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = getActivity();
        // Reads the host activity's intent extras rather than fragment arguments. A missing or
        // non-positive organizationId (default 0) keeps the default organization.
        Bundle args = mActivity.getIntent().getExtras();
        if (null != args) {
            long organizationId = args.getLong("organizationId", 0);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId ;
        }
    }

    private void initViews() {

        mContainer = (FrameLayout) findViewById(R.id.container);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_workreport_refresh);
        mContentContainer = (CoordinatorLayout) findViewById(R.id.content_container);

        mSrlRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));

        mRvReporterList = (RecyclerView) findViewById(R.id.rv_workreport_reporter_list);
        mRvReporterList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWorkReportReporterListAdapter = new WorkReportReporterListAdapter();
        mRvReporterList.setAdapter(mWorkReportReporterListAdapter);

        // Returning true consumes every touch while a refresh is running, so the list cannot be
        // scrolled or tapped until the refresh finishes.
        mRvReporterList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSrlRefresh.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });

        mProgress = new Progress(mActivity, WorkReportReporterListFragment.this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();

    }

    private void initListener() {
        mWorkReportReporterListAdapter.setOnWorkReportReciverListItemClickListener(this);
        mSrlRefresh.setOnRefreshListener(this);
        mRvReporterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops with the last row visible. With 20 rows
                // and last visible position 19, 19 + 1 equals 20 and a fetch starts;
                // listSubmittedWorkReportsVal drops it if a load is running or no more pages
                // exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mWorkReportReporterListAdapter.getItemCount()) {
                    listSubmittedWorkReportsVal();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvReporterList.getLayoutManager();
                // Recorded on every scroll, so the idle check above uses the last position
                // reached.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onOnWorkReportReporterListItemClick(View view, int position) {
        List<WorkReportValDTO> list = mWorkReportReporterListAdapter.getData();
        WorkReportValDTO dto = mWorkReportReporterListAdapter.getItem(position);
        if (dto != null){
            ListWorkReportsValCommand cmd = null ;
            if (mPageOffset != null) {
                cmd = getListWorkReportsValCommand();
            }
            WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, dto, list, cmd, 2);
        }
    }

    private void initData() {
        listSubmittedWorkReportsVal();
    }


    /**
     * Builds the list command from the organization and the current offset. The same method serves
     * both the fetch and the item click.
     */
    private ListWorkReportsValCommand getListWorkReportsValCommand() {

        ListWorkReportsValCommand command = new ListWorkReportsValCommand();
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);
        command.setPageOffset(mPageOffset);
        command.setPageSize(mPageSize);
        return command;
    }


    public void listSubmittedWorkReportsVal() {

        // Guard shared by the initial load, scroll loading and refresh. onRefresh clears both
        // conditions first, so a refresh is never dropped here.
        if (this.mIsLoading || mWorkReportReporterListAdapter.isStopLoadingMore()) {
            return;
        }

        setIsLoading(true);

        final ListWorkReportsValCommand cmd = getListWorkReportsValCommand();

        // The result arrives in onRestComplete, onRestError or onRestStateChanged, where it is
        // matched by this request id.
        ListSubmittedWorkReportsValRequest request = new ListSubmittedWorkReportsValRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_LIST_WORKREPORTS_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }



    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        ListWorkReportsValResponse response = null;
        switch (request.getId()) {

            case REQUEST_LIST_WORKREPORTS_VAL:
                // The spinner and the loading flag are cleared before the response is checked, so
                // a later fetch is not blocked whatever the outcome.
                mSrlRefresh.setRefreshing(false);

                setIsLoading(false);

                ListSubmittedWorkReportsValRestResponse resp = (ListSubmittedWorkReportsValRestResponse) restResponse;
                response = resp.getResponse();
                // Taken from the command that was sent rather than from the field, because
                // mPageOffset is overwritten below. A first-page request had a null offset, so its
                // rows are passed as a refresh.
                boolean isRefresh = ((ListWorkReportsValCommand) request.getCommand()).getPageOffset() == null;

                if (response == null) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
                    return true;
                }


                // A null next offset marks the last page. The adapter's stop flag then blocks
                // further scroll loads until onRefresh clears it.
                mPageOffset = response.getNextPageOffset();
                if (mPageOffset == null) {
                    mWorkReportReporterListAdapter.setStopLoadingMore(true);
                } else {
                    mWorkReportReporterListAdapter.setStopLoadingMore(false);
                }
                List<WorkReportValDTO> objs = response.getReportVals();

                mWorkReportReporterListAdapter.setData(objs, isRefresh);
                mWorkReportReporterListAdapter.notifyDataSetChanged();
                // Checks the adapter's total count after the new rows are applied, so an empty
                // further page still shows content when earlier rows exist.
                if (mWorkReportReporterListAdapter.getItemCount() == 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
                } else {
                    mProgress.loadingSuccess();
                }

                break;

        }

        request.setRestCallback(null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        switch (request.getId()) {

            case REQUEST_LIST_WORKREPORTS_VAL:
                mSrlRefresh.setRefreshing(false);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon
                        , getResources().getString(R.string.workreport_request_error)
                        , getResources().getString(R.string.workreport_request_retry));
                setIsLoading(false);
                break;
        }

        request.setRestCallback(null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only the QUIT state is handled. It is treated like an error, so the spinner and the
            // loading flag do not stay set.
            case QUIT:
                switch (request.getId()) {

                    case REQUEST_LIST_WORKREPORTS_VAL:
                        mSrlRefresh.setRefreshing(false);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon
                                , getResources().getString(R.string.workreport_request_error)
                                , getResources().getString(R.string.workreport_request_retry));
                        setIsLoading(false);
                        break;
                }
                request.setRestCallback(null);
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        reload();
    }

    @Override
    public void todoAfterError() {
        reload();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        reload();
    }

    @Override
    public void onRefresh() {
        // Resetting the offset, the stop flag and the loading flag makes the fetch below start
        // over from the first page, even if an earlier load is still pending.
        mPageOffset = null;
        mWorkReportReporterListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listSubmittedWorkReportsVal();
    }

    /**
     * Shows the loading state before refreshing. Every Progress retry callback uses it, and so
     * does the handler for a written report.
     */
    public void reload() {
        mProgress.loading();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportDelectedEvent(WorkReportDelectedEvent event) {
        long reportId = event.getReportId();
        long reportValId = event.getReportValId();

        // Matches on both the report id and the value id. The list is redrawn only when an item
        // was actually removed, and the empty state appears when it was the last one.
        WorkReportValDTO dto = mWorkReportReporterListAdapter.removeReport(reportId, reportValId);
        if (null != dto) {

            if (mWorkReportReporterListAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty();
            }

            mWorkReportReporterListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 日报 周报 写汇报成功
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkReportWriteReportEvent(WorkReportWriteReportEvent event) {
        reload();
    }

    /**
     * Declared without a thread mode, so it runs on the thread that posts the event, unlike the
     * two main-thread subscribers above.
     */
    @Subscribe
    public void getWorkReportListDataEvent(WorkReportListDataEvent event) {
        List<WorkReportValDTO> list = event.getList();

        int type = event.getType();

        // Only type 2 events are applied. They replace the whole list and take the offset and stop
        // flag from the event, the same way a first-page response does.
        if (type == 2) {
            mPageOffset = event.getmPageOffset();
            if (mPageOffset == null) {
                mWorkReportReporterListAdapter.setStopLoadingMore(true);
            } else {
                mWorkReportReporterListAdapter.setStopLoadingMore(false);
            }

            mWorkReportReporterListAdapter.setData(list, true);
            mWorkReportReporterListAdapter.notifyDataSetChanged();
            if (mWorkReportReporterListAdapter.getItemCount() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "此处空荡荡！", null);
            } else {
                mProgress.loadingSuccess();
            }
        }
    }

    /**
     * Identifies list requests in the REST callbacks, and it is the only id this fragment sends.
     */
    private static final int REQUEST_LIST_WORKREPORTS_VAL = 1;

}
