/*
 * Drives a RecyclerView that lists general tasks followed by one load-more footer row, so the row
 * count is always the task count plus one. Callers swap the list with setTasks, empty it with
 * clear, and toggle the footer spinner with setStopLoadingMore; each call refreshes the whole
 * list. An item row fills its views from the task's DTO: title, content, a spec area whose content
 * depends on whether the task is custom or a flow case, a time line chosen by relationType, and
 * styling for finished or unfinished tasks. Tapping a row opens the task's route URI if it has
 * one, otherwise a flow case detail screen or the custom task detail screen.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 任务管理Tab页面item适配器
 */
public class TaskManageAdapter extends BaseTaskManageAdapter {
    /**
     * View type codes; the footer always sits at position tasks.size(), and every lower position
     * is a task row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public Context context;
    /**
     * True hides the footer spinner; starting true means a fresh, empty adapter shows only an idle
     * footer.
     */
    public boolean isStopLoadingMore = true;
    /**
     * Relation type code, decoded with GeneralTaskRelationType.fromCode on every bind and click;
     * it picks the time label, the flow lane text for done lists and which flow case screen opens.
     */
    public byte relationType;
    /**
     * setTasks stores the caller's list itself, so clear() later empties that same list object;
     * the list must not be null because getItemCount reads its size.
     */
    public List<GeneralTaskModel> tasks = new ArrayList<>();

    public TaskManageAdapter(Context context, byte relationType) {
        this.context = context;
        this.relationType = relationType;
    }

    public void clear() {
        this.tasks.clear();
        notifyDataSetChanged();
    }

    @Override
    public GeneralTaskDeadlineType getDeadlineType(int position){
        // Returns null for the footer position or an empty list; with 3 tasks, positions 0 to 2
        // give a deadline type and position 3, the footer, gives null.
        if(!CollectionUtils.isEmpty(tasks) && position < tasks.size()){
            return tasks.get(position).getDeadlineType();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so an id follows the position, not the task, when the list
        // changes.
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row, the footer alone.
        return tasks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 tasks, positions 0 and 1 are items and position 2 is the footer.
        return (position == tasks.size()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        // A full refresh is used so the footer row rebinds with the new flag.
        notifyDataSetChanged();
    }

    public void setTasks(List<GeneralTaskModel> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Safe to index here because the footer position, equal to tasks.size(), is routed
                // to the other branch.
                GeneralTaskModel generalTaskModel = tasks.get(position);
                itemViewHolder.bindData(relationType, generalTaskModel.getTaskDTO());
                break;
            case TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.bindData(isStopLoadingMore);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleRcvViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER:
                holder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_load_more, parent, false));
                break;
            case TYPE_ITEM:
            // Any unknown view type falls back to the task row layout.
            default:
                holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_manager, parent, false));
                break;
        }
        return holder;
    }

    public class ItemViewHolder extends SimpleRcvViewHolder {
        /**
         * Last bound task; the click listener reads it, so a recycled holder always opens the task
         * it currently shows.
         */
        public GeneralTaskDTO taskDTO;
        public ImageView icTitle;
        public TextView tvTitle;
        public View layoutSpec;
        public TextView tvFlowLane;
        public View layoutGeneralSpec;
        public TextView tvGeneralTaskDeadline;
        public TextView tvGeneralTaskChildCount;
        public TextView tvContent;
        public TextView tvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Field initializers run after super() and before the rest of this body, so
            // mildClickListener is already assigned here even though it is declared further down.
            itemView.setOnClickListener(mildClickListener);
            icTitle = (ImageView) getView(R.id.ic_title);
            tvTitle = (TextView) getView(R.id.tv_title);
            layoutSpec = getView(R.id.layout_spec);
            tvFlowLane = (TextView) getView(R.id.tv_flow_lane);
            layoutGeneralSpec = getView(R.id.layout_general_spec);
            tvGeneralTaskDeadline = (TextView) getView(R.id.tv_general_task_deadline);
            tvGeneralTaskChildCount = (TextView) getView(R.id.tv_general_task_child_count);
            tvContent = (TextView) getView(R.id.tv_content);
            tvTime = (TextView) getView(R.id.tv_time);
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Both codes are decoded again at click time; nothing opens if the relation type
                // is unknown or no task has been bound.
                GeneralTaskRelationType taskModule = GeneralTaskRelationType.fromCode(relationType);
                if (taskModule == null || taskDTO == null){
                    return;
                }
                // Unknown or missing task type codes are treated as flow cases, the same fallback
                // bindData uses.
                GeneralTaskType taskType = GeneralTaskType.fromCode(taskDTO.getTaskType());
                if (taskType == null){
                    taskType = GeneralTaskType.FLOW_CASE;
                }
                switch (taskType){
                    case FLOW_CASE:
                        String uri = taskDTO.getRouteUri();
                        // A non-empty route URI takes precedence over the built-in detail screens.
                        if (!TextUtils.isEmpty(uri)){
                            Router.open(context, uri);
                            return;
                        }
                        // Null module id, status and evaluate flag become 0 or FALSE so the screen
                        // launch never unboxes a null. A non-null evaluate value is passed as is.
                        long moduleId = taskDTO.getModuleId() == null ? 0 : taskDTO.getModuleId();
                        // Only to-do list rows open the full flow case detail screen; every other
                        // relation type opens the simple one with the same arguments.
                        switch (taskModule){
                            case TODO_LIST:
                                FlowCaseDetailActivity.actionActivity(context, taskDTO.getId(), taskModule.getCode(), moduleId,
                                        taskDTO.getStatus() == null ? 0 : taskDTO.getStatus(),
                                        taskDTO.getNeedEvaluate() == null ? TrueOrFalseFlag.FALSE.getCode() : taskDTO.getNeedEvaluate());
                                break;
                            default:
                                FlowCaseSimpleDetailActivity.actionActivity(context, taskDTO.getId(), taskModule.getCode(), moduleId,
                                        taskDTO.getStatus() == null ? 0 : taskDTO.getStatus(),
                                        taskDTO.getNeedEvaluate() == null ? TrueOrFalseFlag.FALSE.getCode() : taskDTO.getNeedEvaluate());
                                break;
                        }
                        break;
                    case CUSTOM:
                        // Custom tasks open their detail screen with only the task id.
                        TaskDetailActivity.actionActivity(context, taskDTO.getId());
                        break;
                }
            }
        };

        public void bindData(byte relationType, GeneralTaskDTO taskDTO) {
            this.taskDTO = taskDTO;
            // Every field is cleared first because holders are recycled; without this a row would
            // keep the previous task's text, including when the early return below fires.
            tvTitle.setText("");
            tvFlowLane.setText("");
            tvFlowLane.setVisibility(View.GONE);
            tvGeneralTaskDeadline.setText("");
            tvGeneralTaskDeadline.setVisibility(View.GONE);
            tvGeneralTaskChildCount.setText("");
            tvGeneralTaskChildCount.setVisibility(View.GONE);
            tvContent.setText("");
            tvTime.setText("");
            GeneralTaskRelationType taskModule = GeneralTaskRelationType.fromCode(relationType);
            // With an unknown relation type or no task, the row stays blank; the icon and text
            // styles are not touched on this path.
            if (taskModule == null || taskDTO == null){
                return;
            }

            tvTitle.setText(taskDTO.getTitle());
            // Content that is null or empty hides the line instead of leaving a blank gap.
            if (TextUtils.isEmpty(taskDTO.getContent())){
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(taskDTO.getContent());
                tvContent.setVisibility(View.VISIBLE);
            }

            GeneralTaskType taskType = GeneralTaskType.fromCode(taskDTO.getTaskType());
            if (taskType == null){
                taskType = GeneralTaskType.FLOW_CASE;
            }
            switch (taskType){
                case CUSTOM:
                    tvFlowLane.setVisibility(View.GONE);
                    layoutGeneralSpec.setVisibility(View.VISIBLE);
                    // The spec area appears for a custom task only when it has a deadline,
                    // sub-tasks, or both; each of the two lines is then shown or hidden on its
                    // own.
                    if (taskDTO.getDeadline() != null || !CollectionUtils.isEmpty(taskDTO.getSubTasks())) {
                        layoutSpec.setVisibility(View.VISIBLE);
                        if (taskDTO.getDeadline() != null){
                            Date date = new Date(taskDTO.getDeadline());
                            // The pattern gives month-day and 24-hour time, formatted in the
                            // device's default time zone from the deadline's epoch milliseconds.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                            String dateStr = simpleDateFormat.format(date);
                            tvGeneralTaskDeadline.setText(context.getResources().getString(R.string.task_deadline, dateStr));
                            tvGeneralTaskDeadline.setVisibility(View.VISIBLE);
                        } else {
                            tvGeneralTaskDeadline.setVisibility(View.GONE);
                        }
                        if (CollectionUtils.isNotEmpty(taskDTO.getSubTasks())){
                            tvGeneralTaskChildCount.setVisibility(View.VISIBLE);
                            // The count shown is the number of sub-task entries, inserted into the
                            // task_child_task_count string.
                            tvGeneralTaskChildCount.setText(context.getResources().getString(R.string.task_child_task_count, taskDTO.getSubTasks().size()));
                        } else {
                            tvGeneralTaskChildCount.setVisibility(View.GONE);
                        }
                    } else {
                        layoutSpec.setVisibility(View.GONE);
                    }
                    break;
                case FLOW_CASE:
                    layoutGeneralSpec.setVisibility(View.GONE);
                    // A flow case shows its spec area only when it has a current lane.
                    if (taskDTO.getCurrentLane() == null){
                        layoutSpec.setVisibility(View.GONE);
                    } else {
                        layoutSpec.setVisibility(View.VISIBLE);
                        // Checks run in order: done-list rows show the log content whatever the
                        // status; otherwise a finished or aborted case gets a fixed label, and a
                        // suspended or any other case gets a label that wraps the current lane
                        // name.
                        if(taskModule == GeneralTaskRelationType.DONE_LIST) {
                            tvFlowLane.setText(taskDTO.getLogContent());
                        } else if(FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                            tvFlowLane.setText("已完成");
                        } else if (FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.ABSORTED) {
                            tvFlowLane.setText("已取消");
                        } else if (FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.SUSPEND) {
                            String template = "暂缓（%s）";
                            tvFlowLane.setText(String.format(template, taskDTO.getCurrentLane()));
                        } else {
                            String template = "处理中（%s）";
                            tvFlowLane.setText(String.format(template, taskDTO.getCurrentLane()));
                        }
                    }
                    // Lane visibility follows the text actually set above, so every branch only
                    // sets text and leaves showing or hiding to this line.
                    tvFlowLane.setVisibility(Utils.isNullString(tvFlowLane.getText()) ? View.GONE : View.VISIBLE);
                    break;
            }

            switch (taskModule){
                // The time label depends on the relation type; only the to-do list skips a missing
                // receive time, and relation types not listed leave the time blank.
                case TODO_LIST:
                    if (taskDTO.getReceiveTime() != null) {
                        tvTime.setText(context.getResources().getString(R.string.task_receiver_time, DateUtils.formatTimeForTask(taskDTO.getReceiveTime(), context)));
                    }
                    break;
                case DONE_LIST:
                    tvTime.setText(context.getResources().getString(R.string.task_operation_time, DateUtils.formatTimeForTask(taskDTO.getOperationTime(), context)));
                    break;
                case APPLY:
                    tvTime.setText(context.getResources().getString(R.string.task_create_time, DateUtils.formatTimeForTask(taskDTO.getCreateTime(), context)));
                    break;
                case CARBON_COPY:
                    tvTime.setText(context.getResources().getString(R.string.task_receiver_time, DateUtils.formatTimeForTask(taskDTO.getReceiveTime(), context)));
                    break;
            }

            //以下为文字样式以及Icon
            if (FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.FINISHED
                    || FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.ABSORTED) {
                switch (taskType){
                    case CUSTOM:
                        icTitle.setImageResource(R.drawable.task_management_latest_deadline_custom_task_finished_icon);
                        break;
                    case FLOW_CASE:
                        icTitle.setImageResource(R.drawable.task_management_latest_deadline_workflow_task_finished_icon);
                        break;
                }
                // Styles are set on every bind, in both branches, because a recycled row may still
                // carry the other state's style.
                tvTitle.setTextAppearance(context, R.style.list_item_task_title_done);
                tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);
                tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                tvContent.setTextAppearance(context, R.style.list_item_task_content_done);
                tvTime.setTextAppearance(context, R.style.list_item_task_time_done);
            } else {
                switch (taskType){
                    case CUSTOM:
                        icTitle.setImageResource(R.drawable.task_management_latest_deadline_custom_task_unfinished_icon);
                        // An unfinished custom task whose deadline is before
                        // TaskConstants.getStartTime of the current time shows its spec lines in
                        // the done style; otherwise they use the normal spec styles.
                        if ((taskDTO.getDeadline() != null)
                                && (TaskConstants.getStartTime(new Date()) > taskDTO.getDeadline())) {
                            tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                            tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                            tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);
                        } else {
                            tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec);
                            tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count);
                            tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec);
                        }
                        break;
                    case FLOW_CASE:
                        icTitle.setImageResource(R.drawable.task_management_latest_deadline_workflow_task_unfinished_icon);
                        // A suspended flow case keeps the unfinished icon but shows its spec lines
                        // in the done style.
                        if(FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.SUSPEND){
                            tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                            tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                            tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);
                        } else {
                            tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec);
                            tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count);
                            tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec);
                        }
                        break;
                }
                tvTitle.setTextAppearance(context, R.style.list_item_task_title);
                tvContent.setTextAppearance(context, R.style.list_item_task_content);
                tvTime.setTextAppearance(context, R.style.list_item_task_time);
            }
        }
    }

    public class FooterViewHolder extends SimpleRcvViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(boolean stopLoading) {
            // The spinner is visible only while more loading is allowed, that is when stopLoading
            // is false.
            getView(R.id.loading_view).setVisibility(stopLoading ? View.GONE : View.VISIBLE);
        }
    }
}
