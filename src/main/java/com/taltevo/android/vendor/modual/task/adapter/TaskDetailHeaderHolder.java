/*
 * Renders the task header row: title, parent task link, assignee, collapsible description,
 * deadline, copied users, images, attachments and sub-tasks. The constructor finds every view and
 * configures the three nested RecyclerViews with their layout managers, spacing and adapters. It
 * also wires the description's expand callback to a fading shadow. bindData later fills all of it
 * from a GeneralTaskDTO and toggles each section's visibility. The bound task is kept in
 * generalTaskDTO so that the parent-task click reads whichever task was bound last.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskDetailHeaderHolder extends SimpleRcvViewHolder {

    public Context context;
    public View layoutTaskTitle;
    public TextView tvParentTask;
    public TextView tvTaskTitle;
    public TextView tvTaskPerson;
    public View taskContentShadow;
    public ExpandableTextView2 expandableTextView;
    public TextView tvTaskDeadline;
    public TextView tvTaskCopy;

    public LinearLayout layoutTaskPics;
    public RecyclerView recyclerViewTaskPics;
    public MediaAdapter mediaAdapter;
    public LinearLayout layoutTaskAttachment;
    public RecyclerView recyclerViewTaskAttachment;
    public FileAdapter fileAdapter;
    public LinearLayout layoutChildTasks;
    public RecyclerView recyclerViewChildTasks;
    public ChildTaskAdapter childTaskAdapter;
    public GeneralTaskDTO generalTaskDTO;
    /**
     * Number of description lines shown before the text is collapsed.
     */
    public final static int MAX_LINES = 8;

    /**
     * Everything here runs once per holder; when RecyclerView reuses the holder for a later header
     * bind, only bindData runs again.
     */
    public TaskDetailHeaderHolder(View itemView, TaskDetailAdapter.Callback callback) {
        super(itemView);
        context = itemView.getContext();
        layoutTaskTitle = getView(R.id.layout_task_title);

        tvParentTask = (TextView)getView(R.id.tv_parent_task);
        tvParentTask.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (generalTaskDTO != null) {
                    // Reads the field at click time, so a click before any bind, or after a null
                    // bind, does nothing.
                    TaskDetailActivity.actionActivity(context, generalTaskDTO.getParentId());
                }
            }
        });

        tvTaskTitle = (TextView) getView(R.id.tv_task_title);
        tvTaskPerson = (TextView) getView(R.id.tv_task_person);
        taskContentShadow = getView(R.id.task_content_shadow);
        expandableTextView = (ExpandableTextView2) getView(R.id.expandable_text);
        expandableTextView.setMaxCollapsedLines(MAX_LINES);
        expandableTextView.setCallback(new ExpandableTextView2.Callback() {
            @Override
            public void onClickToggle(boolean isExpanded) {
                // Expanding shows the shadow; collapsing fades it out only if it is currently
                // visible, so repeated collapses do not replay the animation.
                if (isExpanded) {
                    showContentShadow();
                } else if (taskContentShadow.getVisibility() == View.VISIBLE) {
                    //隐藏shadow
                    taskContentShadow.setVisibility(View.GONE);
                    Animation fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.task_content_shadow_fade_out);
                    taskContentShadow.startAnimation(fadeOutAnim);
                }
            }

            @Override
            public void onMeasureToCollapsed() {
                //测量到需要收起时显示底部的shadow
                showContentShadow();
            }
        });
        tvTaskDeadline = (TextView) getView(R.id.tv_task_deadline);
        tvTaskCopy = (TextView) getView(R.id.tv_task_copy);
        layoutTaskPics = (LinearLayout) getView(R.id.layout_task_pics);
        layoutTaskAttachment = (LinearLayout) getView(R.id.layout_task_attachment);
        recyclerViewTaskPics = (RecyclerView) getView(R.id.recycler_view_task_pics);
        // Nested scrolling is turned off on each inner list so it does not take scroll gestures on
        // its own.
        recyclerViewTaskPics.setNestedScrollingEnabled(false);
        // The two transparent decorations, one sized by width and one by height, put a gap of 4dp,
        // converted to pixels for the screen density, between grid cells in both directions.
        DividerItemDecoration dividerItemDecorationV = new DividerItemDecoration(context, 0, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        dividerItemDecorationV.setWidth(DensityUtils.dp2px(context, 4));
        DividerItemDecoration dividerItemDecorationH = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.shape_transparent), true);
        dividerItemDecorationH.setHeight(DensityUtils.dp2px(context, 4));
        recyclerViewTaskPics.addItemDecoration(dividerItemDecorationV);
        recyclerViewTaskPics.addItemDecoration(dividerItemDecorationH);
        // Images lay out four per row.
        recyclerViewTaskPics.setLayoutManager(new GridLayoutManager(context, 4));
        mediaAdapter = new MediaAdapter(context);
        recyclerViewTaskPics.setAdapter(mediaAdapter);

        recyclerViewTaskAttachment = (RecyclerView) getView(R.id.recycler_view_task_attachment);
        recyclerViewTaskAttachment.setNestedScrollingEnabled(false);
        // Attachments stack vertically with a 4dp gap between entries.
        DividerItemDecoration dividerItemDecoration3 = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        dividerItemDecoration3.setHeight(DensityUtils.dp2px(context, 4));
        recyclerViewTaskAttachment.addItemDecoration(dividerItemDecoration3);
        recyclerViewTaskAttachment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileAdapter(context);
        recyclerViewTaskAttachment.setAdapter(fileAdapter);

        layoutChildTasks = (LinearLayout) getView(R.id.layout_child_tasks);
        recyclerViewChildTasks = (RecyclerView) getView(R.id.recycler_view_child_tasks);
        recyclerViewChildTasks.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.divider_vertical), false);
        // The divider height is a raw 1, not passed through dp2px like the other gaps.
        dividerItemDecoration2.setHeight(1);
        recyclerViewChildTasks.addItemDecoration(dividerItemDecoration2);
        recyclerViewChildTasks.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Only the sub-task adapter receives the callback passed through from TaskDetailAdapter.
        childTaskAdapter = new ChildTaskAdapter(context, callback);
        recyclerViewChildTasks.setAdapter(childTaskAdapter);

        // Icons and toggle labels are set once per holder, not on each bind.
        updateExpandableTextViewIcon();
    }

    /**
     * Inflates the header layout without attaching it, since RecyclerView attaches item views
     * itself.
     */
    public static TaskDetailHeaderHolder createViewHolder(Context context, ViewGroup parent, TaskDetailAdapter.Callback callback) {
        return new TaskDetailHeaderHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_task_details_header, parent, false),
                callback
        );
    }

    private void showContentShadow() {
        // The GONE check makes the fade-in run once per show; both onMeasureToCollapsed and expand
        // clicks can call this while the shadow is already visible.
        if (taskContentShadow.getVisibility() == View.GONE) {
            taskContentShadow.setVisibility(View.VISIBLE);
            Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.task_content_shadow_fade_in);
            taskContentShadow.startAnimation(fadeInAnim);
        }
    }

    private void updateExpandableTextViewIcon() {
        expandableTextView.setCollapseDrawable(ContextCompat.getDrawable(context, R.drawable.task_management_task_details_detailsr_expand1_icon));
        expandableTextView.setExpandDrawable(ContextCompat.getDrawable(context,
                R.drawable.task_management_task_details_detailsr_collapse1_icon));
        expandableTextView.setExpandText("展开全部");
        expandableTextView.setCollapseText("收起全部");
    }

    public void bindData(GeneralTaskDTO dto) {
        if (context == null) {
            return;
        }
        generalTaskDTO = dto;
        if (generalTaskDTO == null) {
            // A null task hides only the lower sections; title, parent link, assignee and
            // description keep whatever the previous bind set.
            tvTaskDeadline.setVisibility(View.GONE);
            tvTaskCopy.setVisibility(View.GONE);
            layoutTaskPics.setVisibility(View.GONE);
            layoutTaskAttachment.setVisibility(View.GONE);
            layoutChildTasks.setVisibility(View.GONE);
            return;
        }

        //如果已经结束，title上方有一个空余间距
        FlowCaseStatus status = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
        // The cast requires the title container to carry margin layout params. Finished tasks get
        // a 14dp top margin and any other status gets 0. The params are then set back so the
        // change takes effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutTaskTitle.getLayoutParams();
        if (status == FlowCaseStatus.FINISHED) {
            layoutParams.topMargin = DensityUtils.dp2px(context, 14);
        } else {
            layoutParams.topMargin = 0;
        }
        layoutTaskTitle.setLayoutParams(layoutParams);

        tvTaskTitle.setText(generalTaskDTO.getTitle());
        // A parent id of null or 0 both mean no parent and hide the link.
        if (generalTaskDTO.getParentId() != null && generalTaskDTO.getParentId() != 0) {
            tvParentTask.setVisibility(View.VISIBLE);
            tvParentTask.setText(generalTaskDTO.getParentTitle());
        } else {
            tvParentTask.setVisibility(View.GONE);
        }
        if (generalTaskDTO.getProcessUser() != null && generalTaskDTO.getProcessUser().getUserName() != null) {
            tvTaskPerson.setVisibility(View.VISIBLE);
            String quitTips = "";
            if (TrueOrFalseFlag.fromCode(generalTaskDTO.getProcessUser().getQuitFlag()) == TrueOrFalseFlag.TRUE) {
                quitTips = "（离职）";
            }
            // The quit suffix is appended after formatting, outside the task_detail_person string.
            tvTaskPerson.setText(context.getString(R.string.task_detail_person, generalTaskDTO.getProcessUser().getUserName()) + quitTips);
        } else {
            tvTaskPerson.setVisibility(View.GONE);
        }
        expandableTextView.setText(generalTaskDTO.getContent());

        // With no deadline and no copied users both lines hide; otherwise each line is shown or
        // hidden by its own check below.
        if (generalTaskDTO.getDeadline() == null && CollectionUtils.isEmpty(generalTaskDTO.getCarbonCopyUsers())) {
            tvTaskDeadline.setVisibility(View.GONE);
            tvTaskCopy.setVisibility(View.GONE);
        } else {
            if (generalTaskDTO.getDeadline() != null) {
                Date date = new Date(generalTaskDTO.getDeadline());
                // new Date(long) treats the deadline as epoch milliseconds; SimpleDateFormat uses
                // the device's default time zone, and this pattern drops seconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String text = context.getResources().getString(R.string.task_detail_deadline,
                        simpleDateFormat.format(date));
                tvTaskDeadline.setText(text);
                tvTaskDeadline.setVisibility(View.VISIBLE);
            } else {
                tvTaskDeadline.setVisibility(View.GONE);
            }
            List<GeneralTaskUserDTO> copyUserList = generalTaskDTO.getCarbonCopyUsers();
            if (CollectionUtils.isNotEmpty(copyUserList)) {
                StringBuilder stringBuilder = new StringBuilder();
                // With three or more users only the first name is shown, with its quit suffix, and
                // task_create_copy_user_num adds the total count; five users give the first name
                // and 5.
                if (copyUserList.size() > 2) {
                    //先取第一个
                    stringBuilder.append(copyUserList.get(0).getUserName());
                    if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUserList.get(0).getQuitFlag())) {
                        stringBuilder.append("（离职）");
                    }
                    String text = context.getString(R.string.task_create_copy_user_num,
                            stringBuilder.toString(),
                            copyUserList.size());
                    // The builder is replaced with the fully formatted text, so both branches end
                    // with one string to wrap.
                    stringBuilder = new StringBuilder(text);
                } else {
                    //最多取2个，用顿号连接
                    int length = Math.min(2, copyUserList.size());
                    for (int i = 0; i < length; i++) {
                        GeneralTaskUserDTO dto1 = copyUserList.get(i);
                        stringBuilder.append(dto1.getUserName());
                        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(dto1.getQuitFlag())) {
                            stringBuilder.append("（离职）");
                        }
                        if (i < length - 1) {
                            stringBuilder.append("、");
                        }
                    }
                }
                // The builder is passed as a format argument and so is rendered through its
                // toString.
                tvTaskCopy.setText(context.getString(R.string.task_detail_copy, stringBuilder));
                tvTaskCopy.setVisibility(View.VISIBLE);
            } else {
                tvTaskCopy.setVisibility(View.GONE);
            }
        }
        // Images and attachments are checked as a pair and then separately, so each section shows
        // only when its own list is non-empty.
        if (CollectionUtils.isEmpty(generalTaskDTO.getImages()) && CollectionUtils.isEmpty(generalTaskDTO.getFiles())) {
            layoutTaskPics.setVisibility(View.GONE);
            layoutTaskAttachment.setVisibility(View.GONE);
        } else {
            if (CollectionUtils.isNotEmpty(generalTaskDTO.getImages())) {
                layoutTaskPics.setVisibility(View.VISIBLE);
                // An adapter is refilled only when its list has items; a hidden section keeps its
                // previous items.
                mediaAdapter.setImageValueItems(generalTaskDTO.getImages());
            } else {
                layoutTaskPics.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(generalTaskDTO.getFiles())) {
                layoutTaskAttachment.setVisibility(View.VISIBLE);
                fileAdapter.setFileValueItems(generalTaskDTO.getFiles());
            } else {
                layoutTaskAttachment.setVisibility(View.GONE);
            }
        }
        if (CollectionUtils.isNotEmpty(generalTaskDTO.getSubTasks())) {
            layoutChildTasks.setVisibility(View.VISIBLE);
            // Sub-tasks follow the same rule: refilled and shown when present, otherwise only
            // hidden.
            childTaskAdapter.setChildTasks(generalTaskDTO.getSubTasks());
        } else {
            layoutChildTasks.setVisibility(View.GONE);
        }
    }

}
