/*
 * Lists the report forms that can currently be written for one organization, paged by an anchor,
 * with pull-to-refresh and scroll-to-bottom loading. listActiveWorkReports sends a command
 * carrying the current anchor. onRestComplete stores the next anchor, sets the adapter's stop flag
 * and passes the rows to the adapter as a refresh or a further page. mIsLoading and the stop flag
 * guard each fetch, while onRefresh resets the anchor and both flags to start over. Tapping a form
 * launches WorkReportWriteReportFragment with its id, its name and the organization id.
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
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.workreport.adapter.WorkReportTableListAdapter;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.ListWorkReportsResponse;
import com.taltevo.rest.workReport.WorkReportDTO;

import java.util.List;

/**
 * <p>周报  日报可发送的逐渐都能在次列表中展示，选取那个写汇报</p>
 */
public class WorkReportTableListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Progress.Callback, WorkReportTableListAdapter.OnWorkReportTableListItemClickListener, RestCallback {
    private static final String TAG = WorkReportTableListFragment.class.getSimpleName();

    private Activity mActivity;

    private SwipeRefreshLayout mSrlRefresh;
    private FrameLayout mContainer;
    private CoordinatorLayout mContentContainer;
    private RecyclerView mRvTableList;
    private WorkReportTableListAdapter mWorkReportTableListAdapter;

    /**
     * Set from each response's next anchor, which also controls the stop flag. The request command
     * carries it to fetch the next page.
     */
    private Long mPageAnchor;
    private int mPageSize = 20;

    private Progress mProgress;

    /**
     * 判断列表数据是否正在加载中
     */
    private boolean mIsLoading;

    /**
     * Default organization, replaced in parseArgument by a positive organizationId extra from the
     * host activity's intent.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workreport_table_list, null);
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
        // Extras come from the activity's intent rather than fragment arguments. A missing or
        // non-positive organizationId keeps the WorkbenchHelper default.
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

        mRvTableList = (RecyclerView) findViewById(R.id.rv_workreport_table_list);
        mRvTableList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWorkReportTableListAdapter = new WorkReportTableListAdapter();
        mRvTableList.setAdapter(mWorkReportTableListAdapter);

        // Consumes every touch while a refresh is running, so the list cannot be scrolled or
        // tapped until the refresh finishes.
        mRvTableList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSrlRefresh.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });

        mProgress = new Progress(mActivity, WorkReportTableListFragment.this);
        mProgress.attach(mContainer, mContentContainer);
        mProgress.loading();

    }

    private void initListener() {
        mWorkReportTableListAdapter.setOnWorkReportTableListItemClickListener(this);
        mSrlRefresh.setOnRefreshListener(this);
        mRvTableList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 rows, a fetch starts when scrolling stops at last visible position 19.
                // listActiveWorkReports then drops it if a load is running or the last page was
                // reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mWorkReportTableListAdapter.getItemCount()) {
                    listActiveWorkReports();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvTableList.getLayoutManager();
                // Recorded on every scroll, so the idle check above uses the last position
                // reached.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        listActiveWorkReports();
    }

    @Override
    public void onWorkReportTableListItemClick(View view, int position) {
        WorkReportDTO dto = mWorkReportTableListAdapter.getItem(position);
        if (dto != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("reportId", dto.getReportId());
            bundle.putString("displayName", dto.getReportName());
            bundle.putLong("organizationId", mOrganizationId);

            FragmentLaunch.launch(mActivity, WorkReportWriteReportFragment.class.getName(), bundle);
        }
    }

    public void listActiveWorkReports() {

        // Guard shared by the initial load, scroll loading and refresh. onRefresh clears both
        // conditions first, so a refresh always gets through.
        if (this.mIsLoading || mWorkReportTableListAdapter.isStopLoadingMore()) {
            return;
        }

        setIsLoading(true);

        // A null page anchor requests the first page, whose response is treated as a refresh and
        // replaces the list.
        final ListWorkReportsCommand command = new ListWorkReportsCommand();
        command.setPageAnchor(mPageAnchor);
        command.setOwnerType("EhOrganizations");
        command.setOwnerId(mOrganizationId);

        command.setModuleId(54000L);

        ListActiveWorkReportsRequest request = new ListActiveWorkReportsRequest(TaltevoApp.getContext(), command);
        // The result arrives in onRestComplete, onRestError or onRestStateChanged, where it is
        // matched by this id.
        request.setId(REQUEST_LIST_WORKREPORTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void setIsLoading(boolean mIsLoading) {
        this.mIsLoading = mIsLoading;
    }



    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        ListWorkReportsResponse response = null;
        switch (request.getId()) {

            case REQUEST_LIST_WORKREPORTS:
                // The spinner and the loading flag are cleared before the response is checked, so
                // a later fetch is not blocked whatever the outcome.
                mSrlRefresh.setRefreshing(false);

                setIsLoading(false);

                ListActiveWorkReportsRestResponse resp = (ListActiveWorkReportsRestResponse) restResponse;
                response = resp.getResponse();
                // The flag is read from the command that was sent. It is true when no anchor was
                // set.
                boolean isRefresh = ((ListWorkReportsCommand) request.getCommand()).getPageAnchor() == null;

                // A null response body shows the empty page and breaks out, leaving the anchor and
                // the stop flag as they were.
                if (response == null) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可写的汇报", null);
                    break;
                }

                // A null next anchor marks the last page. The stop flag then blocks scroll loads
                // until onRefresh clears it.
                mPageAnchor = response.getNextPageAnchor();
                if (mPageAnchor == null) {
                    mWorkReportTableListAdapter.setStopLoadingMore(true);
                } else {
                    mWorkReportTableListAdapter.setStopLoadingMore(false);
                }
                List<WorkReportDTO> objs = response.getReports();

                mWorkReportTableListAdapter.setData(objs, isRefresh);
                mWorkReportTableListAdapter.notifyDataSetChanged();
                // Uses the adapter's total count after the new rows are applied, so an empty
                // further page keeps showing earlier rows.
                if (mWorkReportTableListAdapter.getItemCount() == 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可写的汇报", null);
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

            case REQUEST_LIST_WORKREPORTS:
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
            // Only QUIT is handled. It is treated like an error, so the spinner and the loading
            // flag do not stay set.
            case QUIT:
                switch (request.getId()) {

                    case REQUEST_LIST_WORKREPORTS:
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
        // Resetting the anchor, the stop flag and the loading flag makes the fetch below start
        // from the first page even if an earlier load is pending.
        mPageAnchor = null;
        mWorkReportTableListAdapter.setStopLoadingMore(false);
        setIsLoading(false);
        listActiveWorkReports();
    }

    /**
     * Shows the loading state before refreshing, and every Progress retry callback uses it.
     */
    public void reload() {
        mProgress.loading();
        onRefresh();
    }

    /**
     * Identifies list requests in the REST callbacks, and it is the only id this fragment sends.
     */
    private static final int REQUEST_LIST_WORKREPORTS = 1;

}
