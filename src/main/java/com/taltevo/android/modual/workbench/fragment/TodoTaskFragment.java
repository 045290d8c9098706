/*
 * Shows a paged list of pending to-do tasks for the current organization, sorted either by receive
 * time or by deadline. A load starts with LoadTaskRunnable, which reads cached tasks on a
 * background thread and posts them to mHandler; updateListTaskManager then cancels any pending
 * requests and fetches from the server. Receive-time mode sends one list request. Deadline mode
 * first fetches per-level counts into groupResult and then sends a grouped list request, whose
 * result adds a header decoration. mRestCallback merges pages into mTasks by mNextPageAnchor,
 * updates the adapter, UiProgress and the title count, and rewrites the cache off the main thread.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.TaskCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.TaskItemDecoration;
import com.taltevo.android.vendor.modual.task.activity.CreateTaskFragment;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskOrderType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 已废弃
 * Describe :工作台任务板块，待处理任务列表模块
 */
@Deprecated
public class TodoTaskFragment extends BaseWorkbenchPanelFragment {

    public TextView mTvSortByReceiveTime;//按接收时间排序TextView
    public TextView mTvSortByDeadline;//按截止时间排序TextView
    public RecyclerView mRecyclerView;

    public FrameLayout mLayoutTaskCardList;
    public UiProgress mUiProgress;

    /**
     * Backs the adapter: the cache loader replaces it outright, a first-page response clears it,
     * and later pages append to it.
     */
    public List<GeneralTaskDTO> mTasks = new ArrayList<>();
    public TaskManageAdapter mAdapter;
    public AddressModel mCurrentOrg;
    public long mTodoTaskCount;//待处理事务总数量
    public boolean mIsSortByDeadLine = false;//是否按期限排序
    /**
     * Null means the next list response is treated as the first page; each response sets it, and a
     * null value after a response stops load-more.
     */
    public Long mNextPageAnchor;
    /**
     * Request ids that mRestCallback switches on to tell list responses from deadline-count
     * responses.
     */
    public static final int REST_ID_LIST_TASK = 1;
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;
    /**
     * Latest cache loader; starting a new one flags the old one stopped so its posted result is
     * dropped.
     */
    public LoadTaskRunnable mLoadTaskRunnable;
    /**
     * Bound to the Looper of the thread that constructs the fragment; cache results and
     * organization changes are posted here.
     */
    public Handler mHandler = new Handler();

    /**
     * Keyed by deadline level; set only by the count response and passed to TaskItemDecoration and
     * GeneralTaskModel.wrapList.
     */
    public Map<Byte, Long> groupResult;//按期限排序的各个级别任务数量
    /**
     * Both requests are kept so updateListTaskManager can detach their callbacks and cancel them
     * before issuing new ones.
     */
    public ListGeneralTasksRequest listGeneralTasksRequest;
    public GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;

    //一些状态变更后的回调
    public UiProgress.Callback mUiProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            updateListTaskManager(true);
        }

        @Override
        public void todoAfterEmpty() {

        }

        @Override
        public void todoAfterNetworkBlocked() {
            updateListTaskManager(true);
        }
    };

    //按钮的点击事件
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Clicking the sort that is already selected returns early, so it causes no reload; a
            // switch clears the adapter and reloads from cache, then from the server.
            if (v.getId() == R.id.tv_sort_by_receive_time) {//按接收时间排序
                if (mTvSortByReceiveTime.isSelected()) {//判断当前是否已经选择按接收时间排序
                    return;
                }
                checkSortType(v.getId());
                mUiProgress.loading();
                mAdapter.clear();
                loadFromCacheThenRemote();
            } else if (v.getId() == R.id.tv_sort_by_deadline) {//按截止时间排序
                if (mTvSortByDeadline.isSelected()) {//判断当前是否已经选择按截止时间排序
                    return;
                }

                checkSortType(v.getId());
                mUiProgress.loading();
                mAdapter.clear();
                loadFromCacheThenRemote();
            }
        }
    };

    //根据传入的id设置按接受截止日期和截止日期的排序
    private void checkSortType(int id) {
        if (id == R.id.tv_sort_by_receive_time) {
            mTvSortByReceiveTime.setSelected(true);
            mTvSortByReceiveTime.setTypeface(Typeface.DEFAULT_BOLD);
            mTvSortByDeadline.setSelected(false);
            mTvSortByDeadline.setTypeface(Typeface.DEFAULT);
            mIsSortByDeadLine = false;
        } else if (id == R.id.tv_sort_by_deadline) {
            mTvSortByReceiveTime.setSelected(false);
            mTvSortByReceiveTime.setTypeface(Typeface.DEFAULT);
            mTvSortByDeadline.setSelected(true);
            mTvSortByDeadline.setTypeface(Typeface.DEFAULT_BOLD);
            mIsSortByDeadLine = true;
        }
        // Runs for every id, so after any sort change the next list response replaces the list
        // instead of appending.
        mNextPageAnchor = null;
    }

    //配置获取任务列表得请求参数
    private ListGeneralTasksRequest getListGeneralTasksRequest() {
        ListGeneralTasksCommand command = new ListGeneralTasksCommand();
        command.setRelationType(GeneralTaskRelationType.TODO_LIST.getCode());
        if (mCurrentOrg != null) {
            command.setOrganizationId(mCurrentOrg.getId());
        }

        command.setPageAnchor(mNextPageAnchor);
        command.setOrderType(GeneralTaskOrderType.RECEIVE_TIME.getCode());
        command.setOriginAppId(null);
        command.setServiceType(null);
        command.setDeadline(null);
        command.setOperationTime(null);
        command.setStatus(FlowCaseStatus.PROCESS.getCode());

        ListGeneralTasksRequest request = new ListGeneralTasksRequest(getContext(), command);
        request.setNeedGroup(false);
        return request;

    }

    //获取按期限排序任务级别数量得请求
    private void getTaskGroupByDeadlineReq(boolean loading) {
        if (loading) {
            mUiProgress.loading();
        }
        CountGeneralTasksCommand command = new CountGeneralTasksCommand();
        command.setRelationType(GeneralTaskRelationType.TODO_LIST.getCode());

        if (mCurrentOrg != null) {
            command.setOrganizationId(mCurrentOrg.getId());
        }
        command.setOriginAppId(null);
        command.setServiceType(null);
        command.setDeadline(null);
        command.setOperationTime(null);
        command.setStatus(FlowCaseStatus.PROCESS.getCode());

        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), command);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(mRestCallback);
        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
    }

    /**
     * @param needGroup 请求结果是否需要进行任务级别分组
     */
    private void handleListTask(boolean needGroup) {
        // Index 0 is the spacing decoration added in initViews, and any grouping decoration sits
        // at index 1. Removing it first keeps mode switches from stacking headers. Example: on a
        // deadline-mode page 2 the count is 2, index 1 is removed, the count drops to 1, and a new
        // TaskItemDecoration is added with the current groupResult.
        if (mRecyclerView.getItemDecorationCount() > 1) {
            // Scrolling is stopped before the decorations change under the list.
            mRecyclerView.stopScroll();
            mRecyclerView.removeItemDecorationAt(1);
        }
        if (needGroup) {
            if (mRecyclerView.getItemDecorationCount() == 1) {
                mRecyclerView.stopScroll();
                TaskItemDecoration taskItemDecoration = new TaskItemDecoration(mAdapter, groupResult);
                mRecyclerView.addItemDecoration(taskItemDecoration);
            }
            mAdapter.setTasks(GeneralTaskModel.wrapList(mTasks, groupResult));
        } else {
            mAdapter.setTasks(GeneralTaskModel.wrapList(mTasks));
        }
    }

    //按需刷新任务列表
    private void listTaskRequest(boolean loading, boolean needGroup) {
        // The request is stored in a field because onRestComplete reads isNeedGroup from it and
        // updateListTaskManager cancels it.
        if (loading) {
            mUiProgress.loading();
        }
        listGeneralTasksRequest = getListGeneralTasksRequest();
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(mRestCallback);
        listGeneralTasksRequest.setNeedGroup(needGroup);
        executeRequest(listGeneralTasksRequest.call());
    }

    //优先使用本地缓存结果，再刷新远程服务器结果
    @SuppressLint("StaticFieldLeak")
    private void loadFromCacheThenRemote() {
        // Each call starts a new plain thread; stopping the previous runnable keeps a slower,
        // older cache read from overwriting newer data.
        mUiProgress.loading();
        if (mLoadTaskRunnable != null) {
            mLoadTaskRunnable.setStop(true);
        }
        mLoadTaskRunnable = new LoadTaskRunnable();
        new Thread(mLoadTaskRunnable).start();
    }

    //按布尔变量loading决定是否展开loading动画并按照出入排序方式决定刷新按接收时间还是按期限的任务
    private void updateListTaskManager(boolean loading) {
        // Callbacks are detached before cancelling so a late response from a replaced request
        // never reaches mRestCallback.
        if (listGeneralTasksRequest != null) {
            listGeneralTasksRequest.setRestCallback(null);
            listGeneralTasksRequest.cancel();
        }
        if (countGeneralTasksGroupByDeadlineRequest != null) {
            countGeneralTasksGroupByDeadlineRequest.setRestCallback(null);
            countGeneralTasksGroupByDeadlineRequest.cancel();
        }
        //二次请求
        if (mIsSortByDeadLine) {
            getTaskGroupByDeadlineReq(loading);
        } else {
            listTaskRequest(loading, false);
        }
    }

    // 服务器请求的结果回调
    public RestCallback mRestCallback = new RestCallback() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Returning true here skips all UI work once the activity is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return true;
            }
            int id = request.getId();
            switch (id) {
                case REST_ID_LIST_TASK:// 待处理事务
                    // The sent anchor, not the current field, decides whether this response starts
                    // a new list; null or 1 counts as a first page.
                    boolean isRefresh = ((ListGeneralTasksCommand) request.getCommand()).getPageAnchor() == null
                            || ((ListGeneralTasksCommand) request.getCommand()).getPageAnchor() == 1;
                    if (isRefresh) {
                        mTasks.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    ListGeneralTasksResponse tasksResponse = ((ListGeneralTasksRestResponse)response).getResponse();
                    // A null body is treated as an empty response, so an empty list and a null
                    // page anchor follow.
                    if (tasksResponse == null)
                        tasksResponse = new ListGeneralTasksResponse();

                    // Also clears when the field was reset, for example by a sort or organization
                    // change after this request was sent.
                    if (mNextPageAnchor == null) {
                        mTasks.clear();
                    }
                    if (tasksResponse.getTasks() != null)
                        mTasks.addAll(tasksResponse.getTasks());

                    //按请求是否需要按期限分组给列表，以便决定是否需要加装头部提示内容
                    handleListTask(listGeneralTasksRequest.isNeedGroup());

                    mAdapter.notifyDataSetChanged();//刷新页面
                    if (isRefresh && mTasks.size() > 0) {//滚动回到首个列表项
                        mRecyclerView.smoothScrollToPosition(0);
                    }

                    // Example: a response anchor of 40 makes the next scroll request send 40; a
                    // null anchor sets stopLoadingMore, and the scroll listener stops asking.
                    mNextPageAnchor = tasksResponse.getNextPageAnchor();
                    mAdapter.setStopLoadingMore(mNextPageAnchor == null);
                    if (CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.workbench_todo_hint_empty));
                    } else {
                        mUiProgress.loadingSuccess();
                    }

                    // 任务的数量
                    mTodoTaskCount = (tasksResponse.getTotalNum() == null ? 0 : tasksResponse.getTotalNum());
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        if (mTodoTaskCount == 0) {
                            if (callback != null) {
                                callback.notifyTitle(TodoTaskFragment.this, getString(R.string.workbench_task));
                            }
                        } else {
                            if (callback != null) {
                                callback.notifyTitle(TodoTaskFragment.this, getString(R.string.workbench_task_with_num, mTodoTaskCount));
                            }
                        }
                    }

                    final ListGeneralTasksResponse finalTasksResponse = tasksResponse;
                    // The cache is rewritten off the main thread under this request's API key;
                    // LoadTaskRunnable reads with the key of a freshly built request.
                    ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {

                        @Override
                        public Object doInBackground(Object weakRef, Object... params) {
                            TaskCache.updateAll(TodoTaskFragment.this.getContext(), request.getApiKey(), finalTasksResponse.getTasks());
                            return null;
                        }
                    });

                    break;
                case REST_ID_GET_GROUP_BY_DEADLINE:// 待处理事务分组

                    CountGeneralTasksGroupByDeadlineResponse groupResponse = ((CountGeneralTasksGroupByDeadlineRestResponse)response).getResponse();
                    // On success the counts are stored and the grouped list is requested without
                    // another loading animation; a null body shows the error state.
                    if (groupResponse != null) {//数据转换成功
                        groupResult = groupResponse.getGroupingResult();
                        listTaskRequest(false, true);
                    } else {//数据转换失败
                        mUiProgress.error();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            // The error page appears only when nothing is listed, so tasks already shown stay
            // visible.
            if (CollectionUtils.isEmpty(mTasks)) {
                mUiProgress.error();
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Loading and network-blocked states replace the list only when it is empty; QUIT also
            // stops load-more so scrolling does not keep retrying.
            switch (state) {
                case RUNNING:
                    if (CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.loading();
                    }
                    break;
                case QUIT:
                    mAdapter.setStopLoadingMore(true);
                    if (CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.networkblocked();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onHide() {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Returns early when the fragment is detached or finishing.
        if (getContext() == null || isFinishing() || !isAdded()) {
            return;
        }
        // Becoming visible refreshes from the first page and shows the loading animation only when
        // nothing is displayed.
        mNextPageAnchor = null;
        updateListTaskManager(mAdapter.getItemCount() == 0);
    }

    //返回fragment的标题
    @Override
    public String getTitle() {
        // Uses the application context, so it works even when the fragment is not attached.
        Context context = ModuleApplication.getContext();
        return context.getString(R.string.workbench_task);
    }

    @Override
    public void onOrganizationChanged() {
        // Posted to mHandler so the organization is re-read and the list cleared on the handler's
        // thread. The anchor is reset to null before the reload starts.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCurrentOrg = WorkbenchHelper.getCurrent();
                mNextPageAnchor = null;
                mUiProgress.loading();

                mTasks.clear();
                mAdapter.notifyDataSetChanged();
                updateListTaskManager(true);
            }
        });
    }

    //初始化各个控件的初始状态
    @Override
    public void initViews() {
        // The spacing decoration must be added first so it stays at index 0, which handleListTask
        // relies on; it gives each item a 12dp top offset.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new TaskManageAdapter(getActivity(), GeneralTaskRelationType.TODO_LIST.getCode());
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, StaticUtils.dpToPixel(12), 0, StaticUtils.dpToPixel(0));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);

        mTvSortByReceiveTime = (TextView) findViewById(R.id.tv_sort_by_receive_time);
        mTvSortByDeadline = (TextView) findViewById(R.id.tv_sort_by_deadline);
        // Receive-time sort is the default, which also resets the page anchor.
        checkSortType(mTvSortByReceiveTime.getId());

        mUiProgress = new UiProgress(getContext(), mUiProgressCallback);
        mLayoutTaskCardList = (FrameLayout) findViewById(R.id.layout_taskcards_list);
        // UiProgress is attached to the list container so its loading, empty and error states show
        // in place of the RecyclerView.
        mUiProgress.attach(mLayoutTaskCardList, mRecyclerView);
        mUiProgress.loading();

        mTvSortByReceiveTime.setOnClickListener(mMildClickListener);
        mTvSortByDeadline.setOnClickListener(mMildClickListener);

        //设置上滑刷新列表
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;//最后一个可见列表项的位置

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!mAdapter.isStopLoadingMore()) {
                        updateListTaskManager(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so onScrollStateChanged can compare it when the scroll
                // becomes idle; it starts at 0 before any scroll.
                lastVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The first lazy load goes through the cache path, so cached tasks can show before the
        // server responds.
        loadFromCacheThenRemote();
    }

    //本地缓存的延迟刷新
    public class LoadTaskRunnable implements Runnable {

        public boolean isStop;

        private LoadTaskRunnable() {
        }

        @Override
        public void run() {
            final ListGeneralTasksRequest request = getListGeneralTasksRequest();
            String key = request.getApiKey();
            final List<GeneralTaskDTO> taskDTOS = TaskCache.get(getContext(), key);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isStop) {
                        return;
                    }
                    // The cached list replaces mTasks outright; the remote fetch that follows
                    // shows the loading animation only when the cache gave no tasks.
                    mTasks = taskDTOS;
                    handleListTask(request.isNeedGroup());
                    if (!CollectionUtils.isEmpty(mTasks)) {
                        mUiProgress.loadingSuccess();
                    }
                    updateListTaskManager(CollectionUtils.isEmpty(mTasks));
                }
            });
        }

        public void setStop(boolean stop) {
            isStop = stop;
        }
    }

    //新建任务弹窗
    @Override
    public void onClickBtnAdd() {
        // Opens task creation with the current organization id, or 0 when no organization is set.
        new PanelFullDialog.Builder(getActivity()).setHideStatusBar(false)
                .setDraggable(false)
                .setPanelFragmentBuilder(CreateTaskFragment.createTask(null == mCurrentOrg ? 0L : mCurrentOrg.getId()
                        , 13000L, null))
                .show();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_todo_task_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void parseData() {
        // When no organization is current, the first valid workbench address from AddressCache
        // becomes current and is re-read through WorkbenchHelper. An empty or null address list
        // leaves mCurrentOrg null, and requests are then sent without an organization filter.
        mCurrentOrg = WorkbenchHelper.getCurrent();
        if (null == mCurrentOrg) {
            List<AddressModel> addressDTOList = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            if (null != addressDTOList && addressDTOList.size() > 0) {
                AddressModel addressDTO = addressDTOList.get(0);
                WorkbenchHelper.setCurrent(addressDTO);
                mCurrentOrg = WorkbenchHelper.getCurrent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
