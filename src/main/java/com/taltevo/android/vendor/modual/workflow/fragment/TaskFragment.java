/*
 * Shows a paged list of workflow cases, or of operation logs for the done list, in a
 * pull-to-refresh RecyclerView with a loading footer. Query conditions come from the fragment
 * arguments or from setRequestCondition, and the search type picks which of two request builders
 * runs. Both builders share the page anchor, the one data list and this fragment as the rest
 * callback. The request id (LOAD or CLEAR_AND_LOAD) travels with each request so the callbacks
 * know whether to append or replace, and onGetFlowCaseList then updates the anchor, footer, scene
 * view and listeners. Registered RequestListeners see before and end events for every search, and
 * scrolling to the footer asks for the next page.
 */
package com.taltevo.android.vendor.modual.workflow.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowOperateLogsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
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

/**
 * Implements the refresh, retry and rest callbacks itself, so one instance starts every request
 * and handles every reply.
 */
public class TaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener, RestCallback {

    /**
     * Argument keys read by setRequestCondition; a missing numeric key falls back to -1 (0 for the
     * organization id), which the searches treat as leaving that filter out.
     */
    public static final String ORGANIZATION_ID = "organizationId";
    public static final String SEARCH_TYPE = "searchType";
    public static final String CASE_STATUS = "caseStatus";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    public static final String MODULE_ID = "moduleId";
    public static final String OWNER_ID = "ownerId";
    public static final String OWNER_TYPE = "ownerType";
    public static final String NEED_EVALUATE = "needEvaluate";
    public static final String USER_ID = "userId";
    public static final String SERVICE_TYPE = "serviceType";

    /**
     * Passed as the final argument when the evaluate button opens EvaluateTaskActivity.
     */
    public static final int EVALUATE = 1;
    public static final int FLOW_CASE_DETAIL = 0;

    /**
     * Used as the request id so the rest callbacks can tell a next-page append (LOAD) from a
     * refresh that replaces the list (CLEAR_AND_LOAD).
     */
    private static final int LOAD = 0;
    private static final int CLEAR_AND_LOAD = 1;
    private static final String TAG = "TaskFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mContainer;
    private UiSceneView mUiSceneView;
    private FragmentActivity mActivity;
    private AvoidIndexOutOfBoundsExceptionLinearLayoutManager mLinearLayoutManager;

    /**
     * Raw list holding either FlowCaseDTO or FlowOperateLogDTO items; the adapter picks the row
     * type per element with instanceof, and one extra footer slot follows the last item.
     */
    private List mTaskRequestList = new ArrayList();
    private MyTaskAdapter mMyTaskAdapter;
    /**
     * 0 means the first page and is sent as a null anchor; -1 means the server gave no next
     * anchor, which stops further LOAD requests; any other value is the anchor for the next page.
     */
    private long mNextPageAnchor = 0;
    private int mPageSize = 20;
    /**
     * Negative defaults mean no filter: the search builders send null for any of these values
     * below zero.
     */
    private byte mSearchType = -1;
    private byte mCaseStatus = -1;
    private long mModuleId = -1;
    private long mOwnerId;
    private long mUserId = -1;
    private String mOwnerType;
    private String mServiceType;//服务类型
    private String mSearchKeyword;
    private boolean mNeedEvaluate;
    private long mOrganizationId;

    private LoadingFooter mLoadingFooter;
    /**
     * One-shot listener from setRequestCondition(args, listener), dropped after its first end
     * event; the list below holds listeners that stay for every request.
     */
    private RequestListener mRequestListener;
    private List<RequestListener> mRequestListenerList = new ArrayList<>();

    /**
     * Kept apart from the view so refresh can be switched on or off before onCreateView; it is
     * applied once the layout exists.
     */
    private boolean isOpenRefreshFunction = true;
    /**
     * Guard so a scroll that reaches the footer starts only one next-page load at a time;
     * finishRequestListener resets it.
     */
    private boolean mIsLoadingMore;

    /**
     * Shorthand that passes needEvaluate as false.
     */
    public static TaskFragment newInstance(Long organizationID, byte searchType, byte caseStatus) {
        return newInstance(organizationID, searchType, caseStatus, false);
    }

    /**
     * A null organization id is stored as 0, which searchFlowCase takes as no organization filter.
     */
    public static TaskFragment newInstance(Long organizationID, byte searchType, byte caseStatus, boolean needEvaluate) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ORGANIZATION_ID, organizationID == null ? 0 : organizationID.longValue());
        bundle.putByte(SEARCH_TYPE, searchType);
        bundle.putByte(CASE_STATUS, caseStatus);
        bundle.putBoolean(NEED_EVALUATE, needEvaluate);
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    /**
     * Uses the bundle as given, so its keys should be the constants above.
     */
    public static TaskFragment newInstance(Bundle bundle) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    /**
     * Replaces every query condition from the bundle, not only the keys present, then reloads from
     * the first page. The view must already exist, because the searches use the adapter and footer
     * built in initView. A null bundle changes nothing and sends no request.
     */
    public void setRequestCondition(Bundle args) {
        if (args != null) {
            mSearchType = args.getByte(SEARCH_TYPE, (byte)-1);
            mCaseStatus = args.getByte(CASE_STATUS, (byte)-1);
            mSearchKeyword = args.getString(SEARCH_KEYWORD);
            mModuleId = args.getLong(MODULE_ID, -1);
            mOwnerId = args.getLong(OWNER_ID, -1);
            mOwnerType = args.getString(OWNER_TYPE);
            mNeedEvaluate = args.getBoolean(NEED_EVALUATE);
            mUserId = args.getLong(USER_ID, -1);
            mServiceType = args.getString(SERVICE_TYPE);
            mOrganizationId = args.getLong(ORGANIZATION_ID, 0);

            // The done list queries operation logs instead of flow cases, so it goes through its
            // own request builder.
            if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()){
                searchFlowCaseForDone(CLEAR_AND_LOAD);
            }else {
                searchFlowCase(CLEAR_AND_LOAD);
            }
        }
    }

    /**
     *
     * @param args  查询条件
     * @param listener 外部监听器
     */
    public void setRequestCondition(Bundle args, RequestListener listener){
        // Stored before the reload so this listener receives the before, start and end events of
        // that request.
        mRequestListener = listener;
        setRequestCondition(args);
    }

    /**
     * Calls the one-shot listener first, then each registered one in the order it was added; the
     * start and end helpers below follow the same order.
     */
    public void beforeRequestListener(){
        if (null != mRequestListener){
            mRequestListener.onBeforeRequest();
        }
        for (RequestListener requestListener : mRequestListenerList){
            requestListener.onBeforeRequest();
        }
    }

    public void startRequestListener(){
        if (null != mRequestListener){
            mRequestListener.onStartRequest();
        }
        for (RequestListener requestListener : mRequestListenerList){
            requestListener.onStartRequest();
        }
    }

    public void endRequestListener(RequestListener.RequestListenerResult result){
        if (null != mRequestListener){
            mRequestListener.onEndRequest(result);
        }
        for (RequestListener requestListener : mRequestListenerList){
            requestListener.onEndRequest(result);
        }
    }

    /**
     * Every request path ends here: after the end event the one-shot listener is dropped, so it
     * hears only one outcome, and the load-more guard is released so the next scroll to the footer
     * can page again.
     */
    public void finishRequestListener(RequestListener.RequestListenerResult result){
        endRequestListener(result);
        mRequestListener = null;
        mIsLoadingMore = false;
    }

    /**
     * 设置状态监听器
     * 该方法会保存监听器，在请求网络的每次回调时，会执行每个监听器的请求网络时的回调
     */
    public void setRequestListener(RequestListener listener){
        // Null is ignored and duplicates are not checked, so adding the same listener twice makes
        // it run twice per event.
        if (null != listener){
            mRequestListenerList.add(listener);
        }
    }

    /**
     * 获取查询类型
     */
    public byte getSearchType(){
        return mSearchType;
    }

    /**
     * Callback sequence for each search: before, then start once the request is built, then end
     * with one result; a cancelled page load skips start.
     */
    public interface RequestListener{
        /**请求网络之前的回调*/
        void onBeforeRequest();
        /**发出请求网络的回调*/
        void onStartRequest();
        /**请求网络结束的回调*/
        void onEndRequest(RequestListenerResult result);

        /**
         * EMPTY or SUCCESS comes from a completed reply depending on whether the list holds rows,
         * ERROR from a failure or a QUIT state, and CANCEL from a next-page request after the last
         * page.
         */
        public static enum RequestListenerResult{
            /**结果:空*/
            EMPTY,
            /**结果:成功*/
            SUCCESS,
            /**结果:失败*/
            ERROR,
            /**结果:取消*/
            CANCEL;
        }
    }

    /**
     * 打开刷新功能
     */
    public void openRefreshFunction() {
        // If the view is not created yet, only the flag changes and onCreateView applies it later.
        isOpenRefreshFunction = true;
        if (null != mSwipeRefreshLayout){
            setUpdateRefreshFunction();
        }
    }

    /**
     * 关闭刷新功能
     */
    public void closeRefreshFunction() {
        isOpenRefreshFunction = false;
        if (null != mSwipeRefreshLayout){
            setUpdateRefreshFunction();
        }
    }

    /**
     * Needs mSwipeRefreshLayout to be set, so callers outside onCreateView must check it as the
     * two methods above do.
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
        // Kept for the requests, inflation and activity launches that run later from callbacks.
        mActivity = getActivity();

        // The root of the inflated layout is itself the SwipeRefreshLayout; the list and the
        // container are looked up inside it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.activity_recycler_view, null);
        init();
        // Applies any on or off choice made before the view existed.
        setUpdateRefreshFunction();
        return mSwipeRefreshLayout;
    }

    /**
     * Order matters: initView creates the adapter, footer and scene view that the first request
     * from initData uses, and refreshView runs after initData because it reads the mSearchType
     * that setRequestCondition has just set.
     */
    private void init(){
        initView();
        initData();
        initListener();
        refreshView();
    }

    private void initView(){
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        mRecyclerView = (RecyclerView)mSwipeRefreshLayout.findViewById(R.id.recycler_view);
        // Consuming every touch while a refresh runs keeps the list from being scrolled or tapped
        // while its data is cleared and reloaded.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSwipeRefreshLayout.isRefreshing();
            }
        });

        // init UiSceneView
        mUiSceneView = new UiSceneView(mActivity, mRecyclerView);
        // The scene view wraps the RecyclerView and shows the failed, empty or success state set
        // by the callbacks; its view is placed in the layout's container.
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);

        mContainer = (FrameLayout)mSwipeRefreshLayout.findViewById(R.id.container);
        mContainer.addView(mUiSceneView.getView());
        mLoadingFooter = new LoadingFooter(mActivity);

        // Uses the subclass defined at the end, which swallows index errors during vertical
        // scrolling.
        mLinearLayoutManager = new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMyTaskAdapter = new MyTaskAdapter();
        mRecyclerView.setAdapter(mMyTaskAdapter);
    }

    private void refreshView() {

        // Done rows get a small gap above every row but the first; other lists get the default
        // module gap above every row, the first included.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    //第一条数据的上方不设置间隔
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_small);
                    }
                }
            });
        } else {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
                }
            });
        }
    }

    private void initListener(){
        mUiSceneView.setOnRetryListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Each full data change made while the list is empty switches the scene to EMPTY through
        // this observer, for example when a later refresh clears the list.
        mMyTaskAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll so the idle check below sees the last position shown.
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
                // Load-more fires when scrolling stops with the footer in view: with 20 items the
                // count is 21, so a last visible position of 20 plus one matches it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mMyTaskAdapter.getItemCount()) {
                    // Skipped once the last page is reached or while a page load is still running;
                    // the flag is cleared in finishRequestListener, on error and cancel as well.
                    if (!mMyTaskAdapter.isStopLoadingMore() && !mIsLoadingMore) {
                        mIsLoadingMore = true;
                        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()){
                            searchFlowCaseForDone(LOAD);
                        }else {
                            searchFlowCase(LOAD);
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

    /**
     * Null when the fragment was made without arguments, in which case no first request is sent.
     */
    private void initData(){
        Bundle args = getArguments();
        setRequestCondition(args);
    }

    /**
     * notifyDataSetChanged runs before the items are added, so callers notify again when this
     * returns true; a null list returns false without adding anything, and addAll also gives false
     * for an empty list.
     */
    public boolean addDataList(List list, boolean isClear){
        if (isClear){
            mTaskRequestList.clear();
        }
        mMyTaskAdapter.notifyDataSetChanged();
        return list == null ? false : mTaskRequestList.addAll(list);
    }

    /**
     * 获取当前列表数据源长度
     */
    public int getDataSize(){
        // Counts data items only, not the footer slot.
        return mTaskRequestList.size();
    }

    // 查询流程任务列表
    private void searchFlowCase(final int loadType) {

        // Listeners hear onBeforeRequest even when the request is then cancelled below, so they
        // may see before and end without a start.
        beforeRequestListener();

        // A next-page load after the last page (anchor -1) sends nothing and ends with CANCEL; a
        // refresh always goes ahead.
        if (loadType != CLEAR_AND_LOAD) {
            if (mNextPageAnchor == -1) {
                finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                return;
            }
        }

        // Clearing before the request leaves the list empty while it loads; resetting the anchor
        // to 0 makes the command send a null anchor, which asks for the first page.
        if (loadType == CLEAR_AND_LOAD) {
            mTaskRequestList.clear();
            mMyTaskAdapter.notifyDataSetChanged();

            // 刷新时重置分页锚点
            mNextPageAnchor = 0;
        }

        SearchFlowCaseCommand command = new SearchFlowCaseCommand();
        // Each negative value below becomes null, so the server receives no filter for it.
        command.setUserId(mUserId >= 0 ? mUserId : null);
        command.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
        command.setPageSize(mPageSize);
        // The namespace is fixed here and not taken from the arguments.
        command.setNamespaceId(999918);
        command.setFlowCaseSearchType(mSearchType >= 0 ? mSearchType : null);
        command.setFlowCaseStatus(mCaseStatus >= 0 ? mCaseStatus : null);
        command.setKeyword(mSearchKeyword);
        command.setModuleId(mModuleId >= 0 ? mModuleId : null);
        command.setOwnerId(mOwnerId >= 0 ? mOwnerId : null);
        command.setOwnerType(mOwnerType);
        command.setServiceType(mServiceType);
        // Organization 0, the default for a missing or null id, sends no organization filter.
        if(0 != mOrganizationId){
            command.setOrganizationId(mOrganizationId);
        }

        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mActivity, command);
        // The load type rides on the request id and comes back in the callbacks to decide between
        // append and replace.
        request.setId(loadType);
        request.setRestCallback(this);
        // The footer shows loading for the whole request; onGetFlowCaseList or the error paths set
        // its next state.
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        // 开始请求
        startRequestListener();

        executeRequest(request.call());
    }

    // 已完成的列表
    private void searchFlowCaseForDone(final int loadType) {

        beforeRequestListener();

        if (loadType != CLEAR_AND_LOAD) {
            if (mNextPageAnchor == -1) {
                finishRequestListener(RequestListener.RequestListenerResult.CANCEL);
                return;
            }
        }

        if (loadType == CLEAR_AND_LOAD) {
            mNextPageAnchor = 0;
            mTaskRequestList.clear();
            mMyTaskAdapter.notifyDataSetChanged();
        }

        SearchFlowOperateLogsCommand command = new SearchFlowOperateLogsCommand();
        command.setUserId(mUserId >= 0 ? mUserId : null);
        command.setPageAnchor(mNextPageAnchor == 0 ? null : mNextPageAnchor);
        command.setPageSize(mPageSize);
        command.setKeyword(mSearchKeyword);
        command.setServiceType(mServiceType);

        SearchFlowOperateLogsRequest request = new SearchFlowOperateLogsRequest(mActivity, command);
        request.setId(loadType);
        request.setRestCallback(this);
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        startRequestListener();

        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Both load types share one handler; they differ only in whether the list is cleared
        // before the new page is added.
        switch (request.getId()) {
            case LOAD:
                onGetFlowCaseList(response, false);
                break;

            case CLEAR_AND_LOAD:
                onGetFlowCaseList(response, true);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Both load types show the failed scene and the footer error, stop the spinner and end the
        // listeners with ERROR; the data list itself is not touched.
        switch (request.getId()) {
            case LOAD:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                mSwipeRefreshLayout.setRefreshing(false);

                finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                break;

            case CLEAR_AND_LOAD:
                mLoadingFooter.setState(LoadingFooter.State.Error);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                mSwipeRefreshLayout.setRefreshing(false);

                finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; it ends the request like an error, but leaves the footer
        // idle instead of showing its error state.
        switch (state) {
            case QUIT:
                switch (request.getId()){
                    case LOAD:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        mSwipeRefreshLayout.setRefreshing(false);

                        finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                        break;
                    case CLEAR_AND_LOAD:
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        mSwipeRefreshLayout.setRefreshing(false);

                        finishRequestListener(RequestListener.RequestListenerResult.ERROR);
                        break;
                }
                break;
        }
    }

    /**
     * The response is cast by its own type, so a search type change while a request is in flight
     * does not mismatch the cast.
     */
    private void onGetFlowCaseList(RestResponseBase restResponse, boolean isClear) {
        // The spinner stops first for every completed reply, even one with a null body.
        mSwipeRefreshLayout.setRefreshing(false);

        if (restResponse instanceof SearchFlowOperateLogsRestResponse){
            SearchFlowOperateLogResponse response = ((SearchFlowOperateLogsRestResponse) restResponse).getResponse();
            if (response != null) {
                // A missing next anchor becomes -1, marking the last page; a null body leaves the
                // anchor as it was.
                mNextPageAnchor = response.getNextPageAnchor() == null ? -1 : response.getNextPageAnchor();
                if (addDataList(response.getLogs(), isClear))
                    mMyTaskAdapter.notifyDataSetChanged();
            }
        }else {
            SearchFlowCaseResponse response = ((SearchFlowCasesRestResponse) restResponse).getResponse();
            if (response != null) {
                mNextPageAnchor = response.getNextPageAnchor() == null ? -1 : response.getNextPageAnchor();
                if (addDataList(response.getFlowCases(), isClear))
                    mMyTaskAdapter.notifyDataSetChanged();
            }
        }


        // With anchor -1 the adapter stops load-more and collapses the footer row, and the footer
        // state becomes TheEnd; otherwise the footer goes back to idle for the next page.
        mMyTaskAdapter.setStopLoadingMore(mNextPageAnchor == -1 ? true : false);
        mLoadingFooter.setState(mNextPageAnchor == -1 ? LoadingFooter.State.TheEnd : LoadingFooter.State.Idle);

        // The result reported depends on the whole list, not on this page: a LOAD page that adds
        // nothing to 20 existing rows still ends with SUCCESS.
        if (mTaskRequestList.size() <= 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            finishRequestListener(RequestListener.RequestListenerResult.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            finishRequestListener(RequestListener.RequestListenerResult.SUCCESS);
        }
    }

    /**
     * Row for a done-list entry built from an operation log.
     */
    private class TaskDoneViewHolder extends RecyclerView.ViewHolder{
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;

        public TaskDoneViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView)mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView)mRoot.findViewById(R.id.status);
            mTvContent = (TextView)mRoot.findViewById(R.id.content);
            mTvDate = (TextView)mRoot.findViewById(R.id.date);
        }

        /**
         * The status view shows the formatted log time and the date view shows the log text, with
         * a single space when the text is null; a null dto leaves the row as it was.
         */
        public void bindData(final FlowOperateLogDTO dto){
            if (dto != null){
                mTvTitle.setText(dto.getFlowCaseTitle());

                Timestamp createTime = dto.getCreateTime();
                if (createTime != null){
                    String timeString = DateUtils.formatTime2String(createTime.getTime(), mActivity);
                    mTvStatus.setText(timeString);
                }else {
                    // Cleared explicitly so a recycled row does not keep the previous item's time.
                    mTvStatus.setText("");
                }

                mTvDate.setText(dto.getLogContent() == null ? " " : dto.getLogContent());
                mTvContent.setText(dto.getFlowCaseContent());

                mRoot.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // A route uri takes priority; otherwise the simple detail screen opens for
                        // a valid case id, always with the finished status and the FALSE
                        // need-evaluate code.
                        String routeUri = dto.getRouteUri();
                        if (!TextUtils.isEmpty(routeUri)){
                            Router.open(mActivity, routeUri);
                        }else {
                            Long flowCaseId = dto.getFlowCaseId();
                            // A null or negative case id makes the click do nothing.
                            if (flowCaseId != null && flowCaseId >= 0){
                                FlowCaseSimpleDetailActivity.actionActivityForResult(mActivity,
                                        flowCaseId,
                                        mSearchType,
                                        dto.getModuleId() == null ? 0 : dto.getModuleId(),
                                        FlowCaseStatus.FINISHED.getCode(),
                                        TrueOrFalseFlag.FALSE.getCode());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Row for a flow case, used by every search type except the done list.
     */
    private class MyTaskViewHolder extends RecyclerView.ViewHolder {
        private View mRoot;
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvContent;
        private TextView mTvDate;
        private TextView mBtnEvaluate;


        public MyTaskViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView;
            mTvTitle = (TextView)mRoot.findViewById(R.id.title_tv);
            mTvStatus = (TextView)mRoot.findViewById(R.id.status);
            mTvContent = (TextView)mRoot.findViewById(R.id.content);
            mTvDate = (TextView)mRoot.findViewById(R.id.date);
            mBtnEvaluate = (TextView)mRoot.findViewById(R.id.btn_evaluate);
        }

        public void bindData(final FlowCaseDTO dto) {
            if (dto != null) {
                mTvTitle.setText(dto.getTitle());
                mTvStatus.setText(dto.getCurrentLane());
                mTvContent.setText(dto.getContent());
                Timestamp createTime = dto.getCreateTime();
                if (createTime != null){
                    String timeString = DateUtils.formatTime2String(createTime.getTime(), mActivity);
                    mTvDate.setText(timeString);
                }else {
                    // Cleared so a recycled row does not keep the previous item's date.
                    mTvDate.setText("");
                }

                mBtnEvaluate.setVisibility(View.GONE);

                mRoot.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        Long id = dto.getId();
                        // Clicks on rows without a valid id are ignored.
                        if (id != null && id >= 0) {

                            // 优先跳转路由
                            String routeUri = dto.getRouteUri();
                            if (!TextUtils.isEmpty(routeUri)){
                                Router.open(mActivity, routeUri);
                            } else {
                                if (mSearchType == FlowCaseSearchType.TODO_LIST.getCode()  ) {
                                    FlowCaseDetailActivity.actionActivityForResult(mActivity,
                                            id,
                                            mSearchType,
                                            dto.getModuleId() == null ? 0 : dto.getModuleId(),
                                            dto.getStatus() == null ? 0 : dto.getStatus(),
                                            dto.getNeedEvaluate() != null && dto.getNeedEvaluate().byteValue() == TrueOrFalseFlag.TRUE.getCode() ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
                                } else {
                                    FlowCaseSimpleDetailActivity.actionActivityForResult(mActivity,
                                            id,
                                            mSearchType,
                                            dto.getModuleId() == null ? 0 : dto.getModuleId(),
                                            dto.getStatus() == null ? 0 : dto.getStatus(),
                                            dto.getNeedEvaluate() != null && dto.getNeedEvaluate().byteValue() == TrueOrFalseFlag.TRUE.getCode() ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
                                }
                            }
                        }
                    }
                });

                // Opens the evaluation screen with this case's fields and EVALUATE as the final
                // argument.
                mBtnEvaluate.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        EvaluateTaskActivity.actionActivityForResult(mActivity,
                                dto.getApplyUserId(),
                                dto.getId(),
                                dto.getCurrentNodeId(),
                                dto.getTitle(),
                                dto.getModuleName(),
                                dto.getContent(),
                                dto.getCreateTime().getTime(),
                                dto.getStatus(), EVALUATE);
                    }
                });
            }
        }
    }

    /**
     * onChanged only receives full notifications such as notifyDataSetChanged, not range changes.
     * Being a field initializer, it exists before initListener registers it.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            if (mTaskRequestList == null || mTaskRequestList.size() == 0)
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    };

    /**
     * Raw adapter over mTaskRequestList with three view types: 1 for a flow case, 2 for an
     * operation log and 3 for the trailing footer.
     */
    private class MyTaskAdapter extends RecyclerView.Adapter {
        private boolean isStopLoadingMore;

        public MyTaskAdapter() {
            super();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // The footer type wraps the single shared LoadingFooter view in an anonymous holder.
            if (viewType == 3) {
                viewHolder = new RecyclerView.ViewHolder(mLoadingFooter.getView()) {};
            } else {
                if (viewType == 1){
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_my_task, parent, false);
                    viewHolder = new MyTaskViewHolder(view);
                }else {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.recycler_item_task_done, parent, false);
                    viewHolder = new TaskDoneViewHolder(view);
                }
            }
            return viewHolder;
        }

        /**
         * Notifying here rebinds the footer row, so its size and visibility follow the new flag.
         */
        public void setStopLoadingMore(boolean isStopLoadingMore) {
            this.isStopLoadingMore = isStopLoadingMore;
            notifyDataSetChanged();
        }

        public boolean isStopLoadingMore() {
            return isStopLoadingMore;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer slot: full display width by 48dp while more pages may come, and collapsed to
            // 0 by 0 and gone after the last page.
            if (position == mTaskRequestList.size()) {
                if (!isStopLoadingMore) {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(StaticUtils.getDisplayWidth(),
                                                    StaticUtils.dpToPixel(48));
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.VISIBLE);
                } else {
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
                    mLoadingFooter.getView().setLayoutParams(layoutParams);
                    mLoadingFooter.getView().setVisibility(View.GONE);
                }
            } else {

                // The element's own class decides the cast, matching the view type chosen in
                // getItemViewType.
                if (mTaskRequestList.get(position) instanceof FlowOperateLogDTO){
                    FlowOperateLogDTO dto = (FlowOperateLogDTO)mTaskRequestList.get(position);
                    ((TaskDoneViewHolder)holder).bindData(dto);
                }else {
                    FlowCaseDTO dto = (FlowCaseDTO)mTaskRequestList.get(position);
                    ((MyTaskViewHolder)holder).bindData(dto);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            if (position == mTaskRequestList.size()) {
                viewType = 3;
            } else if (mTaskRequestList.get(position) instanceof FlowOperateLogDTO){
                viewType = 2;
            } else {
                viewType = 1;
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            // An empty list gives 0, not a lone footer, so an empty result shows no rows;
            // otherwise one slot is added for the footer.
            if (mTaskRequestList != null && mTaskRequestList.size() > 0) {
                return mTaskRequestList.size()+1;
            }
            return 0;
        }
    }

    @Override
    public void onUiSceneRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the first page with the current conditions, choosing the log or case
        // query by search type as setRequestCondition does.
        if (mSearchType == FlowCaseSearchType.DONE_LIST.getCode()){
            searchFlowCaseForDone(CLEAR_AND_LOAD);
        }else {
            searchFlowCase(CLEAR_AND_LOAD);
        }
    }

    // 捕获滚动时出现的数组越界异常
    public class AvoidIndexOutOfBoundsExceptionLinearLayoutManager extends LinearLayoutManager{

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context) {
            super(context);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context,
                                                                 int orientation,
                                                                 boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context,
                                                                 AttributeSet attrs,
                                                                 int defStyleAttr,
                                                                 int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Returning false makes RecyclerView skip the predictive pre-layout pass for item
         * animations.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An index error during a scroll is printed and reported as zero pixels scrolled, so
            // that scroll step moves nothing and does not crash.
            int scrollRange = 0;
            try {
                scrollRange = super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return scrollRange;
        }
    }
}
