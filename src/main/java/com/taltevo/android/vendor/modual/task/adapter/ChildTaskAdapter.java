/*
 * Shows a task's child tasks as rows with a title and a checkbox, and lets the user switch a child
 * task between finished and in process. A checkbox tap runs from the holder's click listener
 * through updateGeneralTaskStatus, which builds a status command and hands the request to the
 * shared TaskDetailAdapter.Callback to execute. The adapter registers itself as the request's
 * RestCallback. When the reply carries a task, onRestComplete posts two EventBus events, vibrates,
 * and swaps the matching row for the returned task. The progress indicator follows the request
 * state through the same callback.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.TaskPreferences;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ChildTaskAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> implements RestCallback {

    public Context context;
    /**
     * Executes requests and shows or hides progress. When it is null, status requests are built
     * but never sent, and no progress appears.
     */
    public TaskDetailAdapter.Callback callback;
    /**
     * setChildTasks replaces this list wholesale, so it may become null; getItemCount then reports
     * zero rows.
     */
    public List<GeneralTaskDTO> childTasks = new ArrayList<>();

    public ChildTaskAdapter(Context context, TaskDetailAdapter.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Maps the flag to a status code: true sends FINISHED and false sends PROCESS. To toggle a
     * task, the caller passes the opposite of its current state.
     */
    private void updateGeneralTaskStatus(Long id, boolean isFinished) {
        UpdateGeneralTaskStatusCommand cmd = new UpdateGeneralTaskStatusCommand();
        cmd.setId(id);
        FlowCaseStatus status = isFinished ? FlowCaseStatus.FINISHED : FlowCaseStatus.PROCESS;
        cmd.setStatus(status.getCode());
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(context, cmd);
        // Sends state changes and the reply back to this adapter's onRestStateChanged and
        // onRestComplete.
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(childTasks) ? 0 : childTasks.size();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this adapter registering itself only on
        // UpdateGeneralTaskStatusRequest, so every reply arriving here is a status-update
        // response.
        GeneralTaskDTO taskDTO = ((UpdateGeneralTaskStatusRestResponse) response).getResponse();
        if (taskDTO != null) {
            ToastManager.showToastShort(context, "操作成功");
            // One event carries the whole updated task and the other carries only its parent id,
            // so listeners for the task and listeners for its parent can both refresh.
            EventBus.getDefault().post(new UpdateTaskStatusEvent(taskDTO));
            EventBus.getDefault().post(new UpdateSubTaskStatusEvent(taskDTO.getParentId()));
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
            // Finds the row whose id matches the returned task and replaces it with the server
            // copy, so the checkbox and text color show the new status. The method returns right
            // after set and never iterates the changed list further. A task not in the list still
            // counts as a success and leaves the rows untouched.
            int i = 0;
            for (GeneralTaskDTO cTask : childTasks) {
                if (taskDTO.getId() != null && cTask != null && taskDTO.getId().equals(cTask.getId())){
                    childTasks.set(i, taskDTO);
                    ChildTaskAdapter.this.notifyDataSetChanged();
                    return true;
                }
                i++;
            }
            return true;
        }
        ToastManager.showToastShort(context, "操作失败");
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Does nothing with the error and returns false, whereas onRestComplete always returns
        // true.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and both DONE and QUIT hide it, so a quit request does not leave
        // the indicator on screen.
        switch (state) {
            case RUNNING:
                if (callback != null) {
                    callback.showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (callback != null){
                    callback.hideProgress();
                }
                break;
            default:
                break;
        }
    }

    public void setChildTasks(List<GeneralTaskDTO> childTasks) {
        this.childTasks = childTasks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {
        ((ChildTaskAdapter.ViewHolder)holder).bindData(childTasks.get(position));
    }

    @NonNull
    @Override
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_task_details_child_task, parent, false);
        return new ChildTaskAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends SimpleRcvViewHolder {
        public View itemRoot;
        public ImageView ivSwitch;
        public TextView tvName;

        public GeneralTaskDTO generalTaskDTO;
        /**
         * Resolved once per holder in the constructor from the adapter's context. At bind time the
         * checked drawable is tinted with colorTheme.
         */
        public int colorTheme;
        public Drawable checkedDrawable, unCheckedDrawable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = getView(R.id.item_root);
            ivSwitch = (ImageView)getView(R.id.iv_switch);
            tvName = (TextView)getView(R.id.tv_name);
            colorTheme = ContextCompat.getColor(context, R.color.sdk_color_theme);
            unCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_blank_icon);
            checkedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_icon);
            bindEvent();
        }

        /**
         * A single listener serves both the row and the checkbox and dispatches by view id. Taps
         * that arrive before a task is bound are ignored.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (generalTaskDTO == null) {
                    return;
                }
                if (v.getId() == R.id.item_root) {
                    TaskDetailActivity.actionActivity(context, generalTaskDTO.getId());
                } else if (v.getId() == R.id.iv_switch) {

                    // The first checkbox tap only saves the flag and shows an explanatory dialog,
                    // and the status change runs on confirm. The flag is saved before the dialog
                    // appears, so even a cancel skips the dialog on later taps.
                    if (TaskPreferences.getUpdateChildTaskStatus(context)) {
                        updateChildTaskStatus();
                    } else {
                        TaskPreferences.saveUpdateChildTaskStatus(context, true);
                        new AlertDialog.Builder(context)
                                .setMessage("点击勾选框可将标记任务为已完成，再次点击改成未完成（下次不再提醒）")
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateChildTaskStatus();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                }
            }
        };

        /**
         * Requests the opposite status: a FINISHED task goes back to PROCESS, and any other status
         * becomes FINISHED.
         */
        private void updateChildTaskStatus() {
            if (FlowCaseStatus.fromCode(generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                updateGeneralTaskStatus(generalTaskDTO.getId(), false);
            } else {
                updateGeneralTaskStatus(generalTaskDTO.getId(), true);
            }
        }

        private void bindEvent() {
            itemRoot.setOnClickListener(mildClickListener);
            ivSwitch.setOnClickListener(mildClickListener);
        }

        /**
         * A null item renders as an empty, unchecked row, so a recycled holder does not keep the
         * previous task's title or check state.
         */
        public void bindData(GeneralTaskDTO generalTaskDTO) {
            this.generalTaskDTO = generalTaskDTO;
            if (this.generalTaskDTO == null){
                ivSwitch.setImageDrawable(unCheckedDrawable);
                tvName.setText("");
                return;
            }
            tvName.setText(this.generalTaskDTO.getTitle());
            // Finished tasks get a different text color and the theme-tinted checked icon. Every
            // other status shows the plain unchecked icon.
            if (FlowCaseStatus.fromCode(this.generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106));
                ivSwitch.setImageDrawable(TintUtils.tintDrawable(checkedDrawable, colorTheme));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
                ivSwitch.setImageDrawable(unCheckedDrawable);
            }
        }
    }
}
