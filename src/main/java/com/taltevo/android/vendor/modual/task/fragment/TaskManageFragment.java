/*
 * Adds a filter drawer and live result counts to the task list handled by BaseTaskManageFragment.
 * It reports tab names, filter state and drawer views to the host activity through
 * ActivityCallback. A TaskFilterHelper, created in lazyLoad, owns the filter UI, and its callbacks
 * either apply a new filter, close the drawer, or ask for a count of a candidate filter.
 * getTaskCount builds a count command from a filter and sends it under request id 2, and the reply
 * feeds the helper's count display. Because the helper is created lazily, each method that uses it
 * checks it for null first.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.TaskFilterHelper;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.rest.GetTaskCountRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskManageFragment extends BaseTaskManageFragment {
    public GetTaskCountRequest getTaskCountRequest;
    public TaskFilterHelper taskFilterHelper;

    /**
     * Counts the tasks matching a filter that may not be applied yet, so the drawer can show how
     * many results it would give. The list request stays marked as running until the reply
     * arrives.
     */
    private void getTaskCount(TaskFilterDTO updateTaskFilterDTO) {
        listRequestRunning();
        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        if (organizationId != 0L) {
            cmd.setOrganizationId(organizationId);
        }
        // An origin app id of -9999 is left out of the command, as is a missing selection.
        if (updateTaskFilterDTO.getSelectedOriginApp() != null
                && updateTaskFilterDTO.getSelectedOriginApp().getOriginAppId() != null
                && updateTaskFilterDTO.getSelectedOriginApp().getOriginAppId() != -9999L) {
            cmd.setOriginAppId(updateTaskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        cmd.setServiceType(updateTaskFilterDTO.getSelectedServiceType());
        // Deadline and operation time are sent only when the filter offers those lists, and the
        // selected index picks the value.
        if (updateTaskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(updateTaskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (updateTaskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(updateTaskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        // The selected status index must lie within the status list.
        if (updateTaskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(updateTaskFilterDTO.getTaskStatuses().get(updateTaskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        // Creation time is sent as a two-element list [start, end], and only when both bounds are
        // set.
        if (updateTaskFilterDTO.getCreateTimeStart() != null && updateTaskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTimes = new ArrayList<Long>();
            createTimes.add(updateTaskFilterDTO.getCreateTimeStart());
            createTimes.add(updateTaskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTimes);
        }
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        getTaskCountRequest = new GetTaskCountRequest(getContext(), cmd);
        // onRestComplete matches id 2 to route the count reply back here.
        getTaskCountRequest.setId(2);
        getTaskCountRequest.setRestCallback(this);
        executeRequest(getTaskCountRequest.call());
    }

    public static TaskManageFragment newInstance(long organizationId, byte relationType, FlowCaseLocationType flowCaseLocationType) {
        TaskManageFragment fragment = new TaskManageFragment();
        Bundle args = new Bundle();
        // These literal keys equal SearchTaskFragment's KEY_ constants. The location type is
        // stored as its code and skipped when null.
        args.putLong("organizationId", organizationId);
        args.putByte("relationType", relationType);
        if (flowCaseLocationType != null) {
            args.putString("flowCaseLocationType", flowCaseLocationType.getCode());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pushes the current filter into the helper. The activity is told whether a filter is active
     * only while this tab is visible, so hidden tabs do not overwrite its filter indicator.
     */
    private void updateHelperTaskFilterDTO() {
        if (taskFilterHelper != null) {
            taskFilterHelper.setTaskFilterDTO(taskFilterDTO);
        }
        if (activityCallback != null && visible()) {
            activityCallback.updateFilter(this.isFilter());
        }
    }

    /**
     * When the drawer closes, the helper gets the applied filter back and the count is recomputed
     * for it, replacing any count shown for a candidate filter.
     */
    public void onDrawerClosed() {
        updateHelperTaskFilterDTO();
        getTaskCount(taskFilterDTO);
    }

    @Override
    public void lazyLoad() {
        // The base load runs first, then the helper is built from the current filter. Whether the
        // helper offers a creation-time filter depends on the tab and the location type.
        super.lazyLoad();
        taskFilterHelper = new TaskFilterHelper(getContext(), taskFilterDTO,
                taskTab.isHasCreateTimeFilter(flowCaseLocationType), new TaskFilterHelper.Callback() {
            @Override
            public void changeFilter(TaskFilterDTO updateTaskFilterDTO) {
                // Adopting the helper's filter and then requesting the list applies it; getCount
                // below only previews a count.
                taskFilterDTO = updateTaskFilterDTO;
                changeFilterReq();
            }

            @Override
            public void closeDrawerLayout() {
                if (activityCallback != null) {
                    activityCallback.closeDrawerLayout();
                }
            }

            @Override
            public void getCount(TaskFilterDTO updateTaskFilterDTO) {
                getTaskCount(updateTaskFilterDTO);
            }
        });
    }

    @Override
    public void noFilterRequestDone() {
        super.noFilterRequestDone();
        // Once a request without filters completes, the helper is synced with the fragment's
        // filter state.
        updateHelperTaskFilterDTO();
    }

    @Override
    public void onVisible() {
        // On becoming visible, the shared activity views are pointed at this tab's helper: its
        // filter state, last total, order tags and drawer content.
        super.onVisible();
        if (taskFilterHelper != null) {
            updateHelperTaskFilterDTO();
            taskFilterHelper.updateTaskCount(totalNum);
            if (activityCallback != null) {
                activityCallback.layoutOrderFilterTagFlow(taskFilterHelper.getOrderFilterTagFlow());
                activityCallback.layoutDrawerLayoutContent(taskFilterHelper.getDrawerLayoutContent());
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2:
                // Drops replies from a count request that has since been replaced.
                if (request != getTaskCountRequest) {
                    break;
                }
                CountGeneralTasksResponse countGeneralTasksResponse = ((CountGeneralTasksRestResponse) response).getResponse();
                if (countGeneralTasksResponse != null && taskFilterHelper != null) {
                    // A missing total is shown as 0.
                    taskFilterHelper.updateTaskCount(countGeneralTasksResponse.getTotalTask() == null ? 0 : countGeneralTasksResponse.getTotalTask());
                }
                listRequestDone();
                break;
            default:
                // Other ids, such as list replies, go to the base handler.
                return super.onRestComplete(request, response);
        }
        return true;
    }

    @Override
    public void listRequestDone() {
        // Mirrors the request state onto the helper so its UI shows running or done along with the
        // list.
        super.listRequestDone();
        if (taskFilterHelper != null) {
            taskFilterHelper.reqDone();
        }
    }

    @Override
    public void listRequestRunning() {
        super.listRequestRunning();
        if (taskFilterHelper != null) {
            taskFilterHelper.reqRunning();
        }
    }

    @Override
    public void updateTaskCount(long totalNum) {
        super.updateTaskCount(totalNum);
        if (taskFilterHelper != null) {
            taskFilterHelper.updateTaskCount(totalNum);
        }
    }

    @Override
    public void updateTodoTaskCount(long totalNum) {
        if (activityCallback != null) {
            // The tab label is the tab name, with " · " and the count appended when the count is
            // positive. For example, 12 appends " · 12", while 0 shows the name alone.
            StringBuilder sb = new StringBuilder(taskTab.getName(flowCaseLocationType));
            if (totalNum > 0L) {
                sb.append(" \u00b7 ").append(totalNum);
            }
            activityCallback.updateTabName(taskTab, sb.toString());
        }
    }

    /**
     * Host activity listener, null until setActivityCallback is called; every use checks it for
     * null.
     */
    public ActivityCallback activityCallback;

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Hooks the host activity implements to show this fragment's tab name, order tags, drawer
     * content and filter indicator, and to close the drawer.
     */
    public interface ActivityCallback {
        public void updateTabName(TaskConstants.TaskTab taskTab, String name);

        public void layoutOrderFilterTagFlow(View orderFilterTagFlowLayout);

        public void layoutDrawerLayoutContent(View drawerLayoutContentLayout);

        public void updateFilter(boolean isFilter);

        public void closeDrawerLayout();
    }
}
