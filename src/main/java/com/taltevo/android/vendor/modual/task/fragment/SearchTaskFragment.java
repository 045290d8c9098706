/*
 * Shows a keyword-searched list of general tasks in a RecyclerView, fetched from the server in
 * pages of 25. newInstance packs the search parameters into the arguments, parseData reads them
 * back into fields, initViews builds the list and the progress overlay, and lazyLoad starts the
 * first fetch. Every fetch goes through listTaskRequest, and its reply lands in onRestComplete.
 * That method either replaces or extends the shared tasks list, depending on whether pageAnchor
 * was null. pageAnchor also serves as the "more pages exist" flag, because the scroll listener
 * only asks for another page while it is non-null.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SearchTaskFragment extends LazyloadFragment implements RestCallback {

    /**
     * Request id that onRestComplete switches on to recognise the task list reply.
     */
    public static final int REST_ID_LIST_TASK = 1;

    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_TASK_TYPE = "taskType";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    public long organizationId;
    public byte taskRelationType;
    public String taskType;
    public String keyword;
    public TaskConstants.TaskTab taskTab;
    public FlowCaseLocationType flowCaseLocationType;

    public UiProgress uiProgress;
    public RecyclerView recyclerView;
    public TaskManageAdapter adapter;

    public ListGeneralTasksRequest listGeneralTasksRequest;

    /**
     * Adapter position of the last visible row, refreshed on every scroll and read when scrolling
     * stops to decide whether to load the next page.
     */
    public int lastVisibleItem;
    /**
     * Server-supplied cursor for the next page. Null means the next request fetches the first
     * page, and after a reply it means no further page exists.
     */
    public Long pageAnchor;
    /**
     * All tasks loaded so far across pages; after each reply the whole list is rewrapped and
     * handed to the adapter.
     */
    public List<GeneralTaskDTO> tasks = new ArrayList<>();

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter takes taskRelationType, so parseData must have filled it before this runs.
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Gives every row a 12dp gap on the left, top and right and none below, so rows
                // are separated by their top offsets.
                outRect.set(StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(12), StaticUtils.dpToPixel(0));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the final adapter item
                // visible and a cursor remains. For example, with 25 items, lastVisibleItem 24
                // gives 24 + 1 == 25 and triggers the load. Passing false keeps the list on screen
                // instead of showing the loading state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()
                        && pageAnchor != null) {
                    //load more
                    listTaskRequest(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        //init processbar
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            // The empty, error and no-network states all retry by restarting from the first page.
            @Override
            public void todoAfterEmpty() {
                refresh();
            }

            @Override
            public void todoAfterError() {
                refresh();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                refresh();
            }
        });
        uiProgress.attach((FrameLayout) findViewById(R.id.root), recyclerView);
    }

    @Override
    public void parseData() {
        // Missing arguments fall back to the to-do relation type and the workbench's current
        // organization id.
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskType = getArguments().getString(KEY_TASK_TYPE);
        keyword = getArguments().getString(KEY_KEYWORD);
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);
        // A null result, including when no location code was passed, is replaced with
        // TASK_MANAGEMENT, so later code sees a non-null location type.
        flowCaseLocationType = FlowCaseLocationType.fromCode(getArguments().getString(KEY_FLOW_CASE_LOCATION_TYPE));
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_task_layout;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void lazyLoad() {
        refresh();
    }

    /**
     * Clearing the cursor makes the next reply replace the list instead of appending to it.
     */
    private void refresh() {
        pageAnchor = null;
        listTaskRequest(true);
    }

    private void listTaskRequest(boolean checkAllowPageLoadMore) {
        // Cancels any request still in flight so only the newest is tracked. onRestComplete also
        // drops replies whose request is no longer listGeneralTasksRequest.
        if (listGeneralTasksRequest != null) {
            listGeneralTasksRequest.cancel();
        }

        // True only for first-page loads, which show the loading state; load-more calls pass
        // false.
        if (checkAllowPageLoadMore) {
            uiProgress.loading();
        }

        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setSearchText(keyword);
        cmd.setRelationType(taskRelationType);
        cmd.setTaskType(taskType);
        // Zero means no organization, so the field is left unset in the command.
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(25);
        // Uses the current tab's first order filter for this location as the sort order, when the
        // tab defines any.
        if (taskTab.getOrderFilters(flowCaseLocationType) != null && taskTab.getOrderFilters(flowCaseLocationType).size() > 0) {
            cmd.setOrderType(taskTab.getOrderFilters(flowCaseLocationType).get(0).getCode());
        }
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), cmd);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        executeRequest(listGeneralTasksRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                if (request != listGeneralTasksRequest) {
                    break;
                }
                ListGeneralTasksResponse listGeneralTasksResponse = ((ListGeneralTasksRestResponse) response).getResponse();
                // A null cursor here means this reply is for the first page, so earlier results
                // are discarded before the new ones are added.
                if (pageAnchor == null) {
                    tasks.clear();
                }
                if (listGeneralTasksResponse.getTasks() != null) {
                    tasks.addAll(listGeneralTasksResponse.getTasks());
                }
                // Example: a first page with 25 tasks and a next anchor keeps pageAnchor set, so
                // scrolling to row 25 fetches more. A reply with no next anchor sets it to null,
                // which tells the adapter to stop loading more and stops the scroll listener from
                // asking.
                pageAnchor = listGeneralTasksResponse.getNextPageAnchor();
                adapter.setTasks(GeneralTaskModel.wrapList(tasks));
                adapter.setStopLoadingMore(pageAnchor == null);
                // The empty state appears only when the accumulated list is empty, so a blank
                // later page still shows the earlier results.
                if (CollectionUtils.isEmpty(tasks)) {
                    uiProgress.loadingSuccessButEmpty();
                } else {
                    uiProgress.loadingSuccess();
                }

                // Posts a success event to EventBus subscribers after every accepted page,
                // including load-more pages.
                EventBus.getDefault().post(new SearchTaskSuccessEvent(getContext()));

                break;
            default:
                break;
        }
        // Returns true for every request id, including stale replies that were skipped.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any failure, on the first page or a load-more, switches the overlay to its error state,
        // whose retry restarts from page one.
        uiProgress.apiError();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                //no network
                if (!NetHelper.isNetworkConnected(getContext())) {
                    uiProgress.networkNo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The keys match those parseData reads. The location type is stored by its code and left out
     * when null, so parseData then falls back to TASK_MANAGEMENT.
     */
    public static SearchTaskFragment newInstance(long organizationId, byte relationType, String taskType,
                                                 String keyword, FlowCaseLocationType flowCaseLocationType) {
        SearchTaskFragment fragment = new SearchTaskFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_ORGANIZATION_ID, organizationId);
        args.putByte(KEY_RELATION_TYPE, relationType);
        args.putString(KEY_TASK_TYPE, taskType);
        args.putString(KEY_KEYWORD, keyword);
        if (flowCaseLocationType != null) {
            args.putString(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }
        fragment.setArguments(args);
        return fragment;
    }

}
