/*
 * Loads a paged list of general tasks for one relation type and organization, filtered by the
 * selections in a TaskFilterDTO, and shows it in a RecyclerView with pull-to-refresh and load-more
 * on scroll. When the selected order is DEADLINE, it first requests task counts grouped by
 * deadline, then requests the list with grouping, so the adapter and a TaskItemDecoration can show
 * groups. Replies arrive through onRestComplete, onRestError and onRestStateChanged, which drop
 * replies to superseded requests, append or replace tasks according to pageAnchor, and drive
 * UiProgress and the empty view. parseData must run before any request, because the request
 * builders read taskFilterDTO, taskTab and the argument fields. Subclasses react to each stage
 * through no-op hooks and must implement updateTodoTaskCount.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.TaskItemDecoration;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  工作台-任务
 */
public abstract class BaseTaskManageFragment extends LazyloadFragment implements RestCallback {
    /**
     * Argument keys read in parseData: the relation type as a byte, the organization id as a long,
     * and the location type as a string code.
     */
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    /**
     * Each request is tagged with one of these ids, and the callbacks switch on it; in this class
     * REST_ID_GET_COUNT appears only in onRestError.
     */
    public static final int REST_ID_LIST_TASK = 1;
    public static final int REST_ID_GET_COUNT = 2;
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;

    /**
     * Current filter selections, built in initFilterDTO from the options the tab offers for this
     * location type.
     */
    public TaskFilterDTO taskFilterDTO;

    public TaskManageAdapter adapter;
    public ZlSwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public NestedScrollView nestedScrollView;
    /**
     * Set in onScrolled and compared with the adapter's item count to detect that the list has
     * been scrolled to its end.
     */
    public int lastVisibleItem;
    public UiProgress uiProgress;
    /**
     * Paging cursor. Null asks for the first page, and a reply that arrives while it is null
     * replaces the task list. After each reply it holds the next anchor, or null when there are no
     * more pages, which also disables load-more.
     */
    public Long pageAnchor;

    /**
     * The latest request objects; replies are compared with these by identity, so replies to older
     * requests are ignored.
     */
    public ListGeneralTasksRequest listGeneralTasksRequest;
    public GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;

    /**
     * True from the moment a request is issued until its DONE, QUIT or error callback; it stops
     * scroll-triggered load-more from sending a second request.
     */
    public boolean isLoadingList;
    public long totalNum;
    public byte taskRelationType;
    public long organizationId;
    /**
     * Tasks gathered across pages and passed to the adapter after each reply.
     */
    public List<GeneralTaskDTO> tasks = new ArrayList<>();
    /**
     * Deadline group counts from the count request, used to wrap the list into groups and to build
     * the TaskItemDecoration.
     */
    public Map<Byte, Long> groupResult;
    public TaskConstants.TaskTab taskTab; //待处理 历史 全部
    public FlowCaseLocationType flowCaseLocationType; //场景类型

    /**
     * Hook called just before each list or deadline-count request is sent.
     */
    public void listRequestRunning() {

    }

    /**
     * Hook called after each list reply, after a list or count error, and after a null count
     * reply.
     */
    public void listRequestDone() {
        
    }

    /**
     * Hook called only for list replies that arrive while no filter is active, after the filter
     * options and totalNum have been refreshed.
     */
    public void noFilterRequestDone() {

    }

    /**
     * Receives the total from every list reply, whether filtered or not.
     */
    public void updateTaskCount(long count){

    }

    public abstract void updateTodoTaskCount(long count);

    /**
     * 切换二级tab或筛选项
     */
    public void changeFilterReq() {
        // Restarting from the first page makes the reply replace the tasks instead of appending to
        // them.
        pageAnchor = null;
        updateListTaskManager(true);
        // The adapter is created in initViews; this check covers calls made before that.
        if (adapter != null) {
            // Load-more stays off until a reply that carries a next anchor turns it back on.
            adapter.setStopLoadingMore(true);//禁止加载更多
            adapter.clear();
        }
    }

    /**
     * 更新任务列表
     *
     * @param loading 是否显示loading
     */
    private void updateListTaskManager(boolean loading) {
        // Set here, before the request reports RUNNING, so a scroll event in between cannot start
        // a second load.
        isLoadingList = true;
        // Deadline order needs two requests, the grouped count and then a grouped list; every
        // other order goes straight to the list request.
        if (isDeadlineSort()) {
            getTaskGroupByDeadlineReq(loading);
        } else {
            listTaskRequest(loading, false);
        }
    }

    private boolean isDeadlineSort() {
        // True only when the tab has order filters for this location type and the entry at the
        // selected order index is DEADLINE.
        return taskTab != null
                && CollectionUtils.isNotEmpty(taskTab.getOrderFilters(flowCaseLocationType))
                && taskFilterDTO != null
                && taskTab.getOrderFilters(flowCaseLocationType).get(taskFilterDTO.getSelectedOrderFilterIndex()) == TaskConstants.TaskOrderFilter.DEADLINE;
    }

    /**
     * 获取(deadline)总数
     */
    private void getTaskGroupByDeadlineReq(boolean loading) {
        // With loading true the full progress view and the empty container are shown; refresh and
        // load-more pass false, so the current list stays on screen.
        if (loading) {
            uiProgress.loading();
            updateList(false);
        }
        listRequestRunning();

        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        // An organization id of 0 leaves the field unset.
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }

        // The origin app is sent only when the selected app has an id other than -9999.
        if (taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());

        // Deadline and operation-time filters are sent only when the tab defines title lists for
        // them; TaskConstants maps the selected index to the value.
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        // The status code is the entry at the selected index in the tab's status list.
        if (taskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        // The creation-time range is sent as a two-element list [start, end], and only when both
        // ends are set.
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTimeList = new ArrayList<>();
            createTimeList.add(taskFilterDTO.getCreateTimeStart());
            createTimeList.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTimeList);
        }

        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), cmd);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(this);
        // The reply is handled by the REST_ID_GET_GROUP_BY_DEADLINE case of onRestComplete, which
        // then calls listTaskRequest(false, true).
        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
    }

    /**
     * 加载列表
     */
    private void listTaskRequest(boolean loading, boolean needGrouping) {

        // needGrouping is true only when this call follows a deadline count reply; loading behaves
        // as in getTaskGroupByDeadlineReq.
        if (loading) {
            uiProgress.loading();
            updateList(false);
        }
        listRequestRunning();

        // 构造入参
        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        // A null anchor requests the first page; every page asks for 25 tasks.
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(25);
        // The order type comes from the filter's own order list, which initFilterDTO copied from
        // the tab.
        if (taskFilterDTO.getOrderFilters() != null) {
            cmd.setOrderType(taskFilterDTO.getOrderFilters().get(taskFilterDTO.getSelectedOrderFilterIndex()).getCode());
        }

        if (taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }

        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());

        if (taskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }

        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }

        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTimeList = new ArrayList<>();
            createTimeList.add(taskFilterDTO.getCreateTimeStart());
            createTimeList.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTimeList);
        }

        if (taskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }

        // 针对不同的场景类型过滤
        if (flowCaseLocationType != null) {
            // parseData always sets a default location type, so after parseData this code is sent
            // on every request.
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        // The personal-center location also restricts the list to the FLOW_CASE task type.
        if (flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {
            // 个人信息-我的申请 过滤任务类型为审批
            cmd.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }

        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), cmd);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        // The grouping flag travels with the request, so onRestComplete can decide whether to
        // group the reply.
        listGeneralTasksRequest.setNeedGroup(needGrouping);
        executeRequest(listGeneralTasksRequest.call());
    }

    /**
     * 更新界面
     *
     * @param hasTasks 是否有任务
     */
    private void updateList(boolean hasTasks) {
        // The refresh layout is pointed at whichever child is shown: the recycler view when there
        // are tasks, and the nested scroll view otherwise.
        if (hasTasks) {
            //有任务
            nestedScrollView.setVisibility(View.GONE);
            swipeRefreshLayout.setScrollableChild(recyclerView);
        } else {
            //无任务
            nestedScrollView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setScrollableChild(nestedScrollView);
        }
    }

    private void handleListTask(boolean needGrouping) {
        // Decoration 0 is the padding decoration added in initViews. Decoration 1 is a
        // TaskItemDecoration left by an earlier grouped reply, removed here so that stale
        // groupResult counts are not drawn.
        if(recyclerView.getItemDecorationCount() > 1){
            recyclerView.stopScroll();
            recyclerView.removeItemDecorationAt(1);
        }
        if (needGrouping) {
			// A new decoration bound to the current groupResult is added only when the padding
			// decoration is the only one left.
			if(recyclerView.getItemDecorationCount() == 1){
				recyclerView.stopScroll();
                recyclerView.addItemDecoration(new TaskItemDecoration(adapter, groupResult));
            }
           //列表分组显示
            adapter.setTasks(GeneralTaskModel.wrapList(tasks, groupResult));
        } else {
            // Without grouping, the tasks are wrapped as a flat list.
            adapter.setTasks(GeneralTaskModel.wrapList(tasks));
        }
    }

    /**
     * Only the available options are copied from the tab for this location type; the selections
     * keep their defaults.
     */
    private void initFilterDTO() {
        taskFilterDTO = new TaskFilterDTO();
        taskFilterDTO.setOrderFilters(taskTab.getOrderFilters(flowCaseLocationType));
        taskFilterDTO.setDeadlineTitleList(taskTab.getDeadlineTitleList(flowCaseLocationType));
        taskFilterDTO.setOperationTimeTitleList(taskTab.getOperationTimeTitleList(flowCaseLocationType));
        taskFilterDTO.setTaskStatuses(taskTab.getTaskStatuses(flowCaseLocationType));
    }

    @Override
    public void parseData() {
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        // The tab follows from the relation type, and it supplies the filter options, the empty
        // text and the deadline-sort check.
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);

        // 场景类型，默认为任务管理
        String locationType = getArguments().getString(KEY_FLOW_CASE_LOCATION_TYPE);
        // When fromCode returns null, the location falls back to TASK_MANAGEMENT.
        flowCaseLocationType = FlowCaseLocationType.fromCode(locationType);
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }

        initFilterDTO();
    }

    @Override
    public int setContentView() {
        return R.layout.layout_fragment_task_manager;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 10dp left and right, 5dp on top and nothing below.
                outRect.set(StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(5), StaticUtils.dpToPixel(10), StaticUtils.dpToPixel(0));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load is triggered when scrolling stops with the last item visible; for
                // example, with 25 items loaded, lastVisibleItem 24 gives 24 + 1 == 25.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // A null anchor means no more pages. Nothing is loaded while pull-to-refresh
                    // is running or while a request is in flight.
                    if (pageAnchor != null && !swipeRefreshLayout.isRefreshing()) {
                        if (isLoadingList) {
                            return;
                        }
                        // The anchor is kept, so this reply is appended to the list; loading false
                        // leaves the list on screen.
                        updateListTaskManager(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        swipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setScrollableChild(recyclerView);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the old tasks stay on screen until the
                // reply replaces them.
                pageAnchor = null;
                updateListTaskManager(false);
            }
        });

        // Retrying from the empty, error or network-blocked state reruns the current query with
        // full progress, using whatever pageAnchor holds.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterError() {
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                updateListTaskManager(true);
            }
        });
        // The progress views live in layout_progress and are attached over the recycler view.
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_progress), recyclerView);
    }

    //筛选过滤条件
    public boolean isFilter() {
        // True when any selection differs from its default: an origin app id other than -9999, a
        // service type, a nonzero status, operation-time or deadline index, or both creation-time
        // ends. onRestComplete uses it to tell unfiltered replies apart.
        return taskFilterDTO != null && ((taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L)
                || taskFilterDTO.getSelectedServiceType() != null
                || taskFilterDTO.getSelectedTaskStatusIndex() != 0
                || taskFilterDTO.getSelectedOperationTimeFilterIndex() != 0
                || taskFilterDTO.getSelectedDeadlineTimeFilterIndex() != 0
                || (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null));
    }

    @Override
    public void lazyLoad() {
        // The first load goes through the same reset path as a filter change.
        changeFilterReq();
    }

    /**
     * The five event handlers below reload from the first page only once the first lazy load has
     * run; before that, lazyLoad loads the data anyway.
     */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent createTaskEvent){
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent updateTaskEvent){
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent updateTaskStatusEvent){
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent updateWorkflowEvent){
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent updateSupervisorEvent) {
        if (!isFirst()) {
            changeFilterReq();
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with each view and unregistered in onDestroyView, so a recreated view hears
        // the events again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int what = request.getId();
        switch (what) {
            case REST_ID_LIST_TASK:
                // A list reply is dropped when a newer list request has replaced this one, for
                // example after the filter changed while it was running.
                if (request != listGeneralTasksRequest) {
                    return true;
                }
                ListGeneralTasksResponse tasksResponse = ((ListGeneralTasksRestResponse) response).getResponse();
                // pageAnchor is read before it is overwritten below; null means this reply is a
                // first page, so the old tasks are dropped.
                if (pageAnchor == null) {
                    tasks.clear();
                }
                if (tasksResponse.getTasks() != null) {
                    tasks.addAll(tasksResponse.getTasks());
                }

                // This must come after the first-page check above.
                pageAnchor = tasksResponse.getNextPageAnchor();

                handleListTask(listGeneralTasksRequest.isNeedGroup());

                // Load-more stays disabled once the reply carries no next anchor.
                adapter.setStopLoadingMore(pageAnchor == null);

                if (CollectionUtils.isEmpty(tasks)) {
                    // The empty-state text comes from the tab for this location type.
                    uiProgress.loadingSuccessButEmpty(taskTab.getEmpty(flowCaseLocationType));
                    updateList(false);
                } else {
                    uiProgress.loadingSuccess();
                    updateList(true);
                }

                if (!isFilter()) {
                    if (tasksResponse.getFilter() != null) {
                        taskFilterDTO.setGeneralTaskAppDTOS(TaskConstants.wrapTaskAppDTOs(tasksResponse.getFilter().getApps()));
                        taskFilterDTO.setAllServiceTypes(tasksResponse.getFilter().getServiceTypes());
                    }

                    totalNum = tasksResponse.getTotalNum() == null ? 0 : tasksResponse.getTotalNum().longValue();
                    noFilterRequestDone();

                    if (taskTab == TaskConstants.TaskTab.TODO) {
                        updateTodoTaskCount(totalNum);
                    }
                }
                // totalNum is set again for every reply, so afterward it always holds the latest
                // reply's total, filtered or not.
                totalNum = tasksResponse.getTotalNum() == null ? 0 : tasksResponse.getTotalNum().longValue();
                listRequestDone();
                updateTaskCount(totalNum);
                return true;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                // The same stale-reply check as for the list request.
                if (request != countGeneralTasksGroupByDeadlineRequest) {
                    return true;
                }
                CountGeneralTasksGroupByDeadlineResponse countResp = ((CountGeneralTasksGroupByDeadlineRestResponse) response).getResponse();
                // A non-null count reply starts the grouped list request without the full progress
                // view.
                if (countResp != null) {
                    groupResult = countResp.getGroupingResult();
                    listTaskRequest(false, true);
                } else {
                    // A null count reply is treated like an API error.
                    uiProgress.apiError();
                    updateList(false);
                    listRequestDone();
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Both list and count failures clear the loading flag, show the error state and switch to
        // the empty container.
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
            case REST_ID_GET_GROUP_BY_DEADLINE:
                isLoadingList = false;
                uiProgress.apiError();
                updateList(false);
                listRequestDone();
                return false;
            // A count failure only notifies the hook.
            case REST_ID_GET_COUNT:
                listRequestDone();
                return false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                // For the list request, DONE and QUIT also stop the refresh spinner; the count
                // request leaves it running because a list request follows.
                switch (state) {
                    case RUNNING:
                        isLoadingList = true;
                        break;
                    case DONE:
                        isLoadingList = false;
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        isLoadingList = false;
                        // QUIT is split by the app's network helper into the no-network state and
                        // the network-blocked state.
                        if(!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                        }else {
                            uiProgress.networkblocked();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
                break;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                switch (state) {
                    case RUNNING:
                        isLoadingList = true;
                        break;
                    case DONE:
                        isLoadingList = false;
                        break;
                    case QUIT:
                        isLoadingList = false;
                        if(!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                        }else {
                            uiProgress.networkblocked();
                        }
                        break;
                }
                break;
        }
    }
}
