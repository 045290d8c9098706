/*
 * Shows a paged list of workflow cases, or of operate logs when the search type is the done list,
 * with pull-to-refresh and load-more on scroll. Search filters come from an argument bundle:
 * setRequestCondition stores them and calls onRefresh, which after a short delay starts a
 * CLEAR_AND_LOAD search, and reaching the bottom of the list starts a LOAD search. The loading
 * footer's state doubles as the in-flight guard, and mNextPageAnchor carries paging between
 * requests. Each request's id tells onRestComplete and onRestError whether to replace or append
 * the list. Optional RequestListeners are told before, at start and at the end of each search.
 */
package com.taltevo.android.oa.approval.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.rest.SearchFlowCaseRequest;
import com.taltevo.android.oa.approval.rest.SearchFlowOperateLogsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowOperateLogDTO;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogResponse;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own pull-to-refresh listener, as the Progress retry callback and as the REST
 * callback, so all search results and failures come back through the methods below.
 */
public class ApprovalTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback
        , RestCallback {

    private static final String TAG = "ApprovalTaskFragment";
    /**
     * Request ids: LOAD appends the next page and CLEAR_AND_LOAD replaces the whole list from the
     * first page; the callbacks branch on these values.
     */
    private static final int LOAD = 0;
    private static final int CLEAR_AND_LOAD = 1;
    public static final int FLOW_CASE_DETAIL = 0;
    /**
     * Passed as the request code when the evaluate screen is opened for result.
     */
    public static final int EVALUATE = 1;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mContainer;
    /**
     * Holds FlowCaseDTO items for most search types but FlowOperateLogDTO items for DONE_LIST; the
     * adapter picks the row type and cast from each item's own class.
     */
    private List mTaskRequestList;
    private MyTaskAdapter mMyTaskAdapter;
    private Progress mProgress;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Paging cursor: 0 means ask for the first page (sent as null), -1 means the server returned
     * no next anchor so there are no more pages, and any other value is sent as the anchor of the
     * next page.
     */
    private long mNextPageAnchor;
    /**
     * Fixed number of rows asked for per request.
     */
    private int mPageSize;
    private LoadingFooter mLoadingFooter;
    /**
     * Last request sent, kept so a full reload can cancel it while it is still loading.
     */
    private RestRequestBase mRequest;
    private FragmentActivity mActivity;
    /**
     * Filters use -1 as "not set"; the search methods turn a negative value into null in the
     * command instead of sending it.
     */
    private byte mSearchType;
    private byte mCaseStatus;
    private long mModuleId;
    private long mOwnerId;
    private String mOwnerType;
    private boolean mNeedEvaluate;
    private String mSearchKeyword;
    /**
     * One-shot listener: it is cleared after the search that follows it reports its end, unlike
     * the persistent listeners in mRequestListenerList.
     */
    private RequestListener mRequestListener;
    private List<RequestListener> mRequestListenerList;
    private long mUserId;
    private String mServiceType;
    private String mEmptyHint;
    /**
     * Stored separately from the view so refresh can be turned on or off before onCreateView and
     * applied once the layout exists.
     */
    private boolean isOpenRefreshFunction;
    /**
     * Starts from WorkbenchHelper's organization and is replaced only when the bundle carries an
     * "organizationId" entry.
     */
    private long mOrganizationId;

    public static final String SEARCH_TYPE = "searchType";
    public static final String CASE_STATUS = "caseStatus";
    public static final String MODULE_ID = "moduleId";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String OWNER_ID = "ownerId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String NEED_EVALUATE = "needEvaluate";
    public static final String USER_ID = "userId";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String EMPTY_HINT = "emptyHint";

    /**
     * Sets every filter to its "not set" sentinel and paging to the first page; the real filters
     * arrive later through the argument bundle.
     */
    public ApprovalTaskFragment() {
        mTaskRequestList = new ArrayList<FlowCaseDTO>();
        mNextPageAnchor = 0;
        mPageSize = 20;        //每页加载的列表数量
        mSearchType = -1;
        mCaseStatus = -1;
        mModuleId = -1;
        mUserId = -1;
        // Read once when the fragment is constructed, so a later change of the workbench
        // organization does not reach this fragment unless a bundle supplies one.
        mOrganizationId = WorkbenchHelper.getOrgId();
        mRequestListenerList = new ArrayList<>();
        isOpenRefreshFunction = true;
    }

    /**
     * Same as the three-argument factory with needEvaluate false.
     */
    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus) {
        return newInstance(searchType, caseStatus, false);
    }

    /**
     * Only search type, status and the evaluate flag are set, so keyword, module, owner, user and
     * service type take their defaults when initData reads the bundle.
     */
    public static ApprovalTaskFragment newInstance(byte searchType, byte caseStatus, boolean needEvaluate) {
        ApprovalTaskFragment fragment = new ApprovalTaskFragment();
        Bundle arguments = new Bundle();
        arguments.putByte(SEARCH_TYPE, searchType);
        arguments.putByte(CASE_STATUS, caseStatus);
        arguments.putBoolean(NEED_EVALUATE, needEvaluate);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The bundle is used as given; its keys must match the constants above, plus "organizationId"
     * for the organization.
     */
    public static ApprovalTaskFragment newInstance(Bundle bundle) {
        ApprovalTaskFragment fragment = new ApprovalTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces every filter from the bundle and then reloads; a key missing from the bundle resets
     * its filter to the default instead of keeping the old value. A null bundle changes nothing
     * and does not reload. It needs the view to exist, because onRefresh posts through mContainer.
     */
    public void setRequestCondition(Bundle bundle) {
        if (bundle != null) {
            mSearchType = bundle.getByte(SEARCH_TYPE, (byte) -1);
            mCaseStatus = bundle.getByte(CASE_STATUS, (byte) -1);
            mSearchKeyword = bundle.getString(SEARCH_KEYWORD);
            mModuleId = bundle.getLong(MODULE_ID, -1);
            mOwnerId = bundle.getLong(OWNER_ID, -1);
            mOwnerType = bundle.getString(OWNER_TYPE);
            mNeedEvaluate = bundle.getBoolean(NEED_EVALUATE);
            mUserId = bundle.getLong(USER_ID, -1);
            mServiceType = bundle.getString(SERVICE_TYPE);
            // Unlike the other filters, a missing key keeps the current organization.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mEmptyHint = bundle.getString(EMPTY_HINT);
            onRefresh();
        }
    }

    /**
     * The one-shot listener is set before the reload is scheduled, so it receives the callbacks of
     * the next search that runs and is then dropped.
     */
    public void setRequestCondition(Bundle bundle, RequestListener requestListener) {
        mRequestListener = requestListener;
        setRequestCondition(bundle);
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry from the error page reloads from the first page.
     */
    @Override
    public void todoAfterError() {
        onRefresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        onRefresh();
    }

    /**
     * The one-shot listener is told first, then each persistent listener in the order it was
     * added; the same order holds for the start and end notices below.
     */
    public void beforeRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onBeforeRequest();
        }
        for (RequestListener requestListener : mRequestListenerList) {
            requestListener.onBeforeRequest();
        }
    }

    public void startRequestListener() {
        if (mRequestListener != null) {
            mRequestListener.onStartRequest();
        }
        for (RequestListener requestListener : mRequestListenerList) {
            requestListener.onStartRequest();
        }
    }

    public void endRequestListener(RequestListener.RequestListenerResult result) {
        if (mRequestListener != null) {
            mRequestListener.onEndRequest(result);
        }
        for (RequestListener requestListener : mRequestListenerList) {
            requestListener.onEndRequest(result);
        }
    }

    /**
     * After the end notice the one-shot listener is cleared, so it only hears about one search;
     * persistent listeners stay.
     */
    public void finishRequestListener(RequestListener.RequestListenerResult result) {
        endRequestListener(result);
        mRequestListener = null;
    }

    /**
     * Adds a persistent listener; null is ignored and adding the same listener twice makes it hear
     * every notice twice.
     */
    public void setRequestListener(RequestListener requestListener) {
        if (requestListener != null) {
            mRequestListenerList.add(requestListener);
        }
    }

    public byte getSearchType() {
        return mSearchType;
    }

    /**
     * May be called before the view exists; the flag is applied in onCreateView in that case.
     */
    public void openRefreshFunction() {
        isOpenRefreshFunction = true;
        if (mSwipeRefreshLayout != null) {
            setUpdateRefreshFunction();
        }

    }

    public void closeRefreshFunction() {
        isOpenRefreshFunction = false;
        if (mSwipeRefreshLayout != null) {
            setUpdateRefreshFunction();
        }
    }

    /**
     * Needs mSwipeRefreshLayout to be set; callers check it or run after onCreateView.
     */
    public void setUpdateRefreshFunction() {
        if (isOpenRefreshFunction) {
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The layout's root must be a SwipeRefreshLayout holding the recycler view and a
        // container; it is inflated without a parent and returned as the fragment's view.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        init();
        setUpdateRefreshFunction();
        return mSwipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests RestRequestManager holds under this fragment's toString() key
        // before the views are torn down.
        RestRequestManager.cancelAll(toString());
        super.onDestroyView();
    }

    /**
     * The order is required: initView creates mContainer and the footer that the reload started by
     * initData needs, and refreshView reads the search type that initData has just set.
     */
    private void init() {
        initView();
        initData();
        initListener();
        refreshView();
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView) mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            /**
             * 防止下拉刷新的时候还能滚动recyclerView
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled while a
                // pull-to-refresh is running.
                return mSwipeRefreshLayout.isRefreshing();
            }
        });
        // Progress covers the recycler view inside the container and shows the loading state until
        // the first search returns.
        mProgress = new Progress(getContext(), this);
        mContainer = (FrameLayout) mSwipeRefreshLayout.findViewById(R.id.container);
        mProgress.attach(mContainer, mRecyclerView);
        mProgress.loading();
        mLoadingFooter = new LoadingFooter(mActivity);
        // Swallows IndexOutOfBoundsException while scrolling; see the class at the end of the
        // file.
        mLinearLayoutManager = new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMyTaskAdapter = new MyTaskAdapter();
        mRecyclerView.setAdapter(mMyTaskAdapter);
    }

    /**
     * The row spacing is picked once from the search type at view creation; a later
     * setRequestCondition with another search type does not swap the decoration.
     */
    private void refreshView() {
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // In the done list the first row gets no top gap and every later row gets the
                    // small divider above it.
                    if (position == 0) {
                    } else {

                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_small);
                    }
                }
            });

        } else {

            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every row, the first included, gets the module divider as its top gap.
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_module_default);

                }
            });

        }
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMyTaskAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled and read when scrolling stops, since the idle callback does
            // not report positions itself.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lastVisibleItem + 1 == mMyTaskAdapter.getItemCount()) {
                        //加载更多功能的代码
                        if (!mMyTaskAdapter.isStopLoadingMore()) {
                            if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                                searchFlowCaseForDone(LOAD);
                            } else {
                                searchFlowCase(LOAD);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        setRequestCondition(getArguments());
    }

    /**
     * Clears first when asked, even if list is null, so a null replacement page leaves the list
     * empty and returns false. An empty list also returns false, since addAll adds nothing. It
     * does not notify the adapter; callers must.
     */
    public boolean addDataList(List list, boolean clear) {
        if (clear) {
            mTaskRequestList.clear();
        }
        if (list == null) {
            return false;
        }
        return mTaskRequestList.addAll(list);
    }

    /**
     * Counts data rows only, without the footer.
     */
    public int getDataSize() {
        return mTaskRequestList.size();
    }

    private void searchFlowCase(int tag) {
        // A full reload replaces a request still in flight instead of being dropped.
        if (tag == CLEAR_AND_LOAD && mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            mRequest.cancel();
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }
        // Only Idle, TheEnd and Error allow a new search; Loading means a request is in flight, so
        // a load-more during it just stops the spinner and returns. The check runs again inside
        // the synchronized block before the footer is switched.
        if (!(mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                mLoadingFooter.getState() == LoadingFooter.State.TheEnd || mLoadingFooter.getState() == LoadingFooter.State.Error)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        synchronized (this) {
            if (!(mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd || mLoadingFooter.getState() == LoadingFooter.State.Error)) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                beforeRequestListener();
                // Load-more after the last page sends nothing: listeners hear before and then end
                // with CANCEL, with no start notice, and the footer state is left as it was.
                if (tag != CLEAR_AND_LOAD && mNextPageAnchor == -1) {
                    RequestListener.RequestListenerResult Result = RequestListener.RequestListenerResult.CANCEL;
                    finishRequestListener(Result);
                    return;
                }
                // A full reload resets paging so the command below carries a null anchor and
                // fetches the first page.
                if (tag == CLEAR_AND_LOAD) {
                    mNextPageAnchor = 0;
                }
                // Setting Loading before sending blocks any further search until a callback moves
                // the footer to Idle, TheEnd or Error.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
                // Negative sentinels become null, so mUserId -1 is sent as null while 42 is sent
                // as 42; the same holds for the filters below.
                cmd.setUserId(mUserId >= 0 ? mUserId : null);
                // An anchor of 0 means the first page and is sent as null.
                cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
                cmd.setPageSize(mPageSize);
                cmd.setNamespaceId(999918);
                cmd.setFlowCaseSearchType(mSearchType >= 0 ? mSearchType : null);
                cmd.setFlowCaseStatus(mCaseStatus >= 0 ? mCaseStatus : null);
                cmd.setKeyword(mSearchKeyword);
                cmd.setModuleId(mModuleId >= 0 ? mModuleId : null);
                cmd.setOwnerId(mOwnerId >= 0 ? mOwnerId : null);
                cmd.setOwnerType(mOwnerType);
                cmd.setServiceType(mServiceType);
                cmd.setOrganizationId(mOrganizationId);
                SearchFlowCaseRequest request = new SearchFlowCaseRequest(mActivity, cmd);
                // The tag becomes the request id so the callbacks know whether to replace or
                // append.
                request.setId(tag);
                request.setRestCallback(this);
                mRequest = request;
                // Start listeners are told just before the request is handed to executeRequest.
                startRequestListener();
                executeRequest(request.call());
            }
        }
    }

    /**
     * Done-list version of searchFlowCase with the same guards and paging, but it sends an
     * operate-log search that carries no search type, status, owner or namespace.
     */
    private void searchFlowCaseForDone(int tag) {
        if (tag == CLEAR_AND_LOAD && mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            mRequest.cancel();
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }
        if (!(mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                mLoadingFooter.getState() == LoadingFooter.State.TheEnd || mLoadingFooter.getState() == LoadingFooter.State.Error)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        synchronized (this) {
            if (!(mLoadingFooter.getState() == LoadingFooter.State.Idle ||
                    mLoadingFooter.getState() == LoadingFooter.State.TheEnd || mLoadingFooter.getState() == LoadingFooter.State.Error)) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                beforeRequestListener();
                if (tag != CLEAR_AND_LOAD && mNextPageAnchor == -1) {
                    RequestListener.RequestListenerResult Result = RequestListener.RequestListenerResult.CANCEL;
                    finishRequestListener(Result);
                    return;
                }
                if (tag == CLEAR_AND_LOAD) {
                    mNextPageAnchor = 0;
                }
                mLoadingFooter.setState(LoadingFooter.State.Loading);

                SearchFlowOperateLogsCommand cmd = new SearchFlowOperateLogsCommand();
                cmd.setUserId(mUserId >= 0 ? mUserId : null);
                cmd.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
                cmd.setPageSize(mPageSize);
                cmd.setKeyword(mSearchKeyword);
                cmd.setServiceType(mServiceType);
                cmd.setModuleId(mModuleId >= 0 ? mModuleId : null);
                cmd.setOrganizationId(mOrganizationId);
                SearchFlowOperateLogsRequest request = new SearchFlowOperateLogsRequest(mActivity, cmd);
                request.setId(tag);
                request.setRestCallback(this);
                mRequest = request;
                startRequestListener();
                executeRequest(request.call());
            }
        }
    }

    /**
     * Casts the response by its own type, so a search type change while a request is in flight
     * does not mismatch the cast.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // Both branches stop the spinner, take the next anchor, fill the list, set the footer and
        // finish the listeners; they differ only in whether the list is cleared first.
        switch (request.getId()) {
            case CLEAR_AND_LOAD:
                mSwipeRefreshLayout.setRefreshing(false);
                if (restResponse instanceof SearchFlowOperateLogsRestResponse) {
                    SearchFlowOperateLogResponse response = ((SearchFlowOperateLogsRestResponse) restResponse).getResponse();
                    if (response != null) {
                        // A null next anchor ends paging: a response anchor of 1234 makes the next
                        // LOAD send 1234, while null stores -1 and stops load-more.
                        mNextPageAnchor = (response.getNextPageAnchor() == null) ? -1 : response.getNextPageAnchor();
                        // Notifies only when rows were added; setStopLoadingMore below notifies
                        // again in every case.
                        if (addDataList(response.getLogs(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Any response that is not an operate-log response is cast to the flow case
                    // response type.
                    SearchFlowCaseResponse response = ((SearchFlowCasesRestResponse) restResponse).getResponse();
                    // When the response body is null, the anchor and the list keep their earlier
                    // values, and the footer and empty page below are set from those.
                    if (response != null) {
                        mNextPageAnchor = (response.getNextPageAnchor() == null) ? -1 : response.getNextPageAnchor();
                        if (addDataList(response.getFlowCases(), true)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The footer is hidden and load-more disabled once there is no next page.
                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                // An empty list shows the empty page with mEmptyHint and reports EMPTY; otherwise
                // the list is shown and SUCCESS is reported.
                if (mTaskRequestList.size() <= 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;
            // Same as a full reload except that rows are appended to the current list.
            case LOAD:
                mSwipeRefreshLayout.setRefreshing(false);
                if (restResponse instanceof SearchFlowOperateLogsRestResponse) {
                    SearchFlowOperateLogResponse response = ((SearchFlowOperateLogsRestResponse) restResponse).getResponse();
                    if (response != null) {
                        mNextPageAnchor = (response.getNextPageAnchor() == null) ? -1 : response.getNextPageAnchor();
                        if (addDataList(response.getLogs(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    SearchFlowCaseResponse response = ((SearchFlowCasesRestResponse) restResponse).getResponse();
                    if (response != null) {
                        mNextPageAnchor = (response.getNextPageAnchor() == null) ? -1 : response.getNextPageAnchor();
                        if (addDataList(response.getFlowCases(), false)) {
                            mMyTaskAdapter.notifyDataSetChanged();
                        }
                    }
                }
                mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1);
                mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);
                if (mTaskRequestList.size() <= 0) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
                    finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
                } else {
                    mProgress.loadingSuccess();
                    finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case CLEAR_AND_LOAD:
            case LOAD:
                // Error is one of the states that allow a new search, so both load-more and retry
                // can start another request.
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
                mSwipeRefreshLayout.setRefreshing(false);
                finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A request that reports QUIT is handled like a failure, except that the footer goes
            // back to Idle instead of Error.
            case QUIT:
                switch (request.getId()) {
                    case CLEAR_AND_LOAD:
                    case LOAD:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
                        mSwipeRefreshLayout.setRefreshing(false);
                        finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
                    searchFlowCaseForDone(CLEAR_AND_LOAD);
                } else {
                    searchFlowCase(CLEAR_AND_LOAD);
                }
//待处理刷新更新消息数量
                if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()) {
                    ApprovalUnReadCountChangeEvent approvalUnReadCountChangeEvent =
                            new ApprovalUnReadCountChangeEvent(0);
                    EventBus.getDefault().post(approvalUnReadCountChangeEvent);
                }
            }
        }, 300);
    }
    /**
     * Shows the empty page whenever a full data change is reported while the list is empty, also
     * for changes outside onRestComplete.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            if (mTaskRequestList == null || mTaskRequestList.size() == 0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, mEmptyHint, null);
            }
        }

    };

    /**
     * Adapter over mTaskRequestList with one extra footer row after the data; with no data it has
     * no rows at all, footer included.
     */
    private class MyTaskAdapter extends RecyclerView.Adapter {
        private boolean isStopLoadingMore;

        @Override
        public int getItemViewType(int position) {
            // The position equal to the data size is the footer (type 3); rows are type 2 for
            // operate logs and type 1 otherwise.
            return position == mTaskRequestList.size() ? 3 :
                    (mTaskRequestList.get(position) instanceof FlowOperateLogDTO ? 2 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == 3) {
                // The single LoadingFooter view is reused as the footer holder's item view.
                holder = new RecyclerView.ViewHolder(mLoadingFooter.getView()) {
                };
            } else if (viewType == 1) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_task, parent, false);
                holder = new MyTaskViewHolder(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_task_done, parent, false);
                holder = new TaskDoneViewHolder(view);
            }
            return holder;
        }

        /**
         * Notifies so the footer row is bound again and resized to match the new flag.
         */
        public void setStopLoadingMore(boolean stopLoadingMore) {
            isStopLoadingMore = stopLoadingMore;
            notifyDataSetChanged();
        }

        public boolean isStopLoadingMore() {
            return isStopLoadingMore;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == mTaskRequestList.size()) {
                if (!isStopLoadingMore) {
                    // While more pages remain, the footer takes the full display width and 48 dp
                    // of height.
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(params);
                    mLoadingFooter.getView().setVisibility(View.VISIBLE);
                } else {
                    // At the end of paging the footer shrinks to zero size and is gone, so no
                    // blank strip stays below the last row.
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(params);
                    mLoadingFooter.getView().setVisibility(View.GONE);
                }
            } else {
                // Picks the holder cast from the item's class, matching the view type chosen in
                // getItemViewType.
                if (mTaskRequestList.get(position) instanceof FlowOperateLogDTO) {
                    FlowOperateLogDTO dto = (FlowOperateLogDTO) mTaskRequestList.get(position);
                    TaskDoneViewHolder taskDoneHolder = (TaskDoneViewHolder) holder;
                    taskDoneHolder.bindData(dto);
                } else {
                    FlowCaseDTO dto = (FlowCaseDTO) mTaskRequestList.get(position);
                    MyTaskViewHolder myTaskHolder = (MyTaskViewHolder) holder;
                    myTaskHolder.bindData(dto);
                }
            }
        }

        @Override
        public int getItemCount() {
            // With 20 rows the count is 21, the last being the footer; with none it is 0.
            return mTaskRequestList != null && mTaskRequestList.size() > 0 ?
                    mTaskRequestList.size() + 1 : 0;
        }
    }

    /**
     * Row for a FlowCaseDTO: title, current lane, content and creation date, with a click that
     * opens the case and an evaluate button.
     */
    private class MyTaskViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvDate;
        private TextView mTvContent;
        private TextView mBtnEvaluate;

        public MyTaskViewHolder(View view) {
            super(view);
            mRoot = view;
            mTvTitle = (TextView) mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView) mRoot.findViewById(R.id.status);
            mTvContent = (TextView) mRoot.findViewById(R.id.content);
            mTvDate = (TextView) mRoot.findViewById(R.id.date);
            mBtnEvaluate = (TextView) mRoot.findViewById(R.id.btn_evaluate);
        }

        public void bindData(final FlowCaseDTO dto) {
            // A null item leaves the row showing whatever it held before.
            if (dto == null) {
                return;
            }
            mTvTitle.setText(dto.getTitle());
            mTvStatus.setText(dto.getCurrentLane());
            mTvContent.setText(dto.getContent());
            Timestamp timestamp = dto.getCreateTime();
            if (timestamp != null) {
                long millis = dto.getCreateTime().getTime();
                String time = DateUtils.formatTime2String(millis, mActivity);
                mTvDate.setText(time);
            } else {
                mTvDate.setText("");
            }
            // Hidden for every row this binder fills, though its click listener is set below.
            mBtnEvaluate.setVisibility(View.GONE);
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long id = dto.getId();
                    // A null or negative case id makes the click do nothing.
                    if (id == null || id < 0) {
                        return;
                    }
                    String routeUri = dto.getRouteUri();
                    // A route uri from the server wins over the built-in detail routes.
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                    } else {
                        // To-do rows open the deal screen and all other rows the detail screen,
                        // both for result with the search type as request code. A null module
                        // becomes 0, a null status 0, and a null or 0 needEvaluate sends the FALSE
                        // flag.
                        if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()) {
                            Router.openForResult(new Route.Builder(mActivity)
                                            .path("zl://workflow/toDealDetail")
                                            .withParam("flowCaseId", id)
                                            .withParam("flowUserType", mSearchType)
                                            .withParam("moduleId",
                                                    dto.getModuleId() != null ? dto.getModuleId() : 0L)
                                            .withParam("status", dto.getStatus() == null ? (byte) 0 : dto.getStatus())
                                            .withParam("evaluate_flag", (dto.getNeedEvaluate() == null || dto.getNeedEvaluate() == (byte) 0) ? TrueOrFalseFlag.FALSE.getCode() : TrueOrFalseFlag.TRUE.getCode())
                                            .build()
                                    , mSearchType);
                        } else {
                            Router.openForResult(new Route.Builder(mActivity)
                                            .path("zl://workflow/detail")
                                            .withParam("flowCaseId", id)
                                            .withParam("flowUserType", mSearchType)
                                            .withParam("moduleId",
                                                    dto.getModuleId() != null ? dto.getModuleId() : 0L)
                                            .withParam("status", dto.getStatus() == null ? (byte) 0 : dto.getStatus())
                                            .withParam("evaluate_flag", (dto.getNeedEvaluate() == null || dto.getNeedEvaluate() == (byte) 0) ? TrueOrFalseFlag.FALSE.getCode() : TrueOrFalseFlag.TRUE.getCode())
                                            .build()
                                    , mSearchType);
                        }
                    }
                }
            });
            // Opens the evaluation screen for result under the EVALUATE request code with the
            // case's applicant, ids, texts, time and status.
            mBtnEvaluate.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    Long userId = dto.getApplyUserId();
                    Long flowCaseId = dto.getId();
                    Long currentNodeId = dto.getCurrentNodeId();
                    String title = dto.getTitle();
                    String moduleName = dto.getModuleName();
                    String content = dto.getContent();
                    Timestamp timestamp = dto.getCreateTime();
                    Byte status = dto.getStatus();
                    EvaluateTaskActivity.actionActivityForResult(mActivity, userId, flowCaseId, currentNodeId, title, moduleName, content, timestamp.getTime(), status, EVALUATE);
                }
            });
        }
    }

    /**
     * Row for a FlowOperateLogDTO in the done list; it reuses the same view ids as
     * MyTaskViewHolder with other fields in them.
     */
    private class TaskDoneViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvDate;
        private TextView mTvContent;

        public TaskDoneViewHolder(View view) {
            super(view);
            mRoot = view;
            mTvTitle = (TextView) mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView) mRoot.findViewById(R.id.status);
            mTvContent = (TextView) mRoot.findViewById(R.id.content);
            mTvDate = (TextView) mRoot.findViewById(R.id.date);
        }

        public void bindData(final FlowOperateLogDTO dto) {
            if (dto == null) {
                return;
            }
            mTvTitle.setText(dto.getFlowCaseTitle());
            Timestamp timestamp = dto.getCreateTime();
            if (timestamp != null) {
                long millis = timestamp.getTime();
                String time = DateUtils.formatTime2String(millis, mActivity);
                // The log time goes into the status view here, not the date view.
                mTvStatus.setText(time);
            } else {
                mTvStatus.setText("");
            }
            // The log content goes into the date view; a null content shows a single space.
            mTvDate.setText(dto.getLogContent() == null ? " " : dto.getLogContent());
            mTvContent.setText(dto.getFlowCaseContent());
            mRoot.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    String routeUri = dto.getRouteUri();
                    // Unlike MyTaskViewHolder, the route uri is checked before the case id, so a
                    // row with a route opens even without a valid id.
                    if (!TextUtils.isEmpty(routeUri)) {
                        Router.open(mActivity, routeUri);
                        return;
                    }
                    Long id = dto.getFlowCaseId();
                    if (id == null || id < 0) {
                        return;
                    }
                    // Opened without waiting for a result, always as a finished case with
                    // evaluation off.
                    Router.open(new Route.Builder(mActivity)
                            .path("zl://workflow/detail")
                            .withParam("flowCaseId", id)
                            .withParam("flowUserType", mSearchType)
                            .withParam("moduleId", dto.getModuleId() != null ? dto.getModuleId() : 0L)
                            .withParam("status", FlowCaseStatus.FINISHED.getCode())
                            .withParam("evaluate_flag", TrueOrFalseFlag.FALSE.getCode())
                            .build()
                    );
                }
            });
        }
    }

    /**
     * LinearLayoutManager that swallows IndexOutOfBoundsException thrown while scrolling instead
     * of letting it escape from the layout pass.
     */
    public class AvoidIndexOutOfBoundsExceptionLinearLayoutManager extends LinearLayoutManager {

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context) {
            super(context);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int scrollRange = 0;
            try {
                scrollRange = super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return scrollRange;
        }
    }

    /**
     * Callbacks for one search: before is always sent once a search passes the state guard; start
     * only when a request is really sent; end once with the result, CANCEL when load-more found no
     * further page.
     */
    public interface RequestListener {
        enum RequestListenerResult {
            EMPTY,
            SUCCESS,
            ERROR,
            CANCEL
        }

        void onBeforeRequest();

        void onStartRequest();

        void onEndRequest(RequestListenerResult result);
    }
}
