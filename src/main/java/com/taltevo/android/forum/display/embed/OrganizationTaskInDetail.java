/*
 * Parses the post's embedded JSON into an OrganizationTaskDTO and draws a three-step progress
 * strip whose background and visible timestamps depend on the task status. An OrganizationTask
 * view is placed into the options area and rebound on every update. newView must run before
 * bindView, because updateUI writes to the views and the OrganizationTask that newView creates.
 * When that view reports an accepted or grabbed task with a new PostDTO, the post is rewrapped and
 * bound again, so the whole display is rebuilt from the fresh JSON. A refusal changes nothing
 * here.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.organization.OrganizationTaskDTO;
import com.taltevo.rest.organization.OrganizationTaskStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 企业任务的工作流
 */
public class OrganizationTaskInDetail extends PostView implements OrganizationTask.OnTaskListener {
    /**
     * Shared by every instance and used for the create, processing and processed times. The
     * pattern has no year, and the US locale keeps the digits in ASCII.
     */
    private static final SimpleDateFormat mSrcDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    private LinearLayout layoutProcess;
    private LinearLayout layoutTime;

    private TextView tvIdleTime;
    private TextView tvProcessTime;
    private TextView tvDoneTime;

    private LinearLayout layoutOptions;

    private OrganizationTaskDTO dto;

    private OrganizationTask organizationTask;

    public OrganizationTaskInDetail(Activity context, PostHandler handler, byte entityType) {
        super(context, handler, entityType);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_organization_task_in_detail, null);
        layoutProcess = (LinearLayout) view.findViewById(R.id.layout_process);
        layoutTime = (LinearLayout) view.findViewById(R.id.layout_time);
        layoutOptions = (LinearLayout) view.findViewById(R.id.layout_options);

        tvIdleTime = (TextView) view.findViewById(R.id.tv_waiting_time);
        tvProcessTime = (TextView) view.findViewById(R.id.tv_processing_time);
        tvDoneTime = (TextView) view.findViewById(R.id.tv_complete_time);

        // initialize workflow
        organizationTask = new OrganizationTask(context, handler, type);
        // The options view created here is filled later by bindData in updateUI, so it exists
        // before any binding happens.
        layoutOptions.addView(organizationTask.getView());
        return view;
    }

    @Override
    public void bindView() {
        // Runs again whenever the post is replaced by a task callback. A null parse result leaves
        // the previous display as it was.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), OrganizationTaskDTO.class);
        if (dto != null) {
            updateUI();
        }
    }

    private void updateUI() {
        if (dto != null) {
            // Rebinds the options view before the status check, so it is refreshed even when the
            // status code is unknown.
            organizationTask.bindData(post, true);

            OrganizationTaskStatus taskStatus = OrganizationTaskStatus.fromCode(dto.getTaskStatus());
            // A status code that fromCode does not recognise is drawn as the idle step, with the
            // whole time strip hidden.
            if (taskStatus == null) {
                layoutProcess.setBackgroundResource(R.drawable.ic_step_idle);
                layoutTime.setVisibility(View.GONE);
            } else {
                // Stays empty when there is no create time, so the idle time label shows blank
                // text rather than failing.
                String createTime = "";
                if (null != dto.getCreateTime()) {
                    createTime = mSrcDateFormat.format(new Date(dto.getCreateTime().getTime()));
                }
                switch (taskStatus) {
                    // PROCESSED and OTHER share the finished rendering: all three time labels are
                    // shown and the step background is ic_step_done.
                    case PROCESSED:
                    case OTHER:
                        tvIdleTime.setVisibility(View.VISIBLE);
                        tvIdleTime.setText(createTime);
                        tvProcessTime.setVisibility(View.VISIBLE);
                        if (null != dto.getProcessingTime()) {
                            tvProcessTime.setText(mSrcDateFormat.format(new Date(dto.getProcessingTime().getTime())));
                        }
                        layoutProcess.setBackgroundResource(R.drawable.ic_step_done);
                        //显示完成时间
                        tvDoneTime.setVisibility(View.VISIBLE);
                        if (null != dto.getProcessedTime()) {
                            tvDoneTime.setText(mSrcDateFormat.format(new Date(dto.getProcessedTime().getTime())));
                        }
                        break;
                    // The processing state shows the create and processing times only. The done
                    // label's visibility is not set in this branch.
                    case PROCESSING:
                        layoutProcess.setBackgroundResource(R.drawable.ic_step_process);
                        tvIdleTime.setVisibility(View.VISIBLE);
                        tvIdleTime.setText(createTime);

                        tvProcessTime.setVisibility(View.VISIBLE);
                        if (null != dto.getProcessingTime()) {
                            tvProcessTime.setText(mSrcDateFormat.format(new Date(dto.getProcessingTime().getTime())));
                        }
                        break;
                    // The unprocessed state shows only the create time, over the idle background.
                    case UNPROCESSED:
                        layoutProcess.setBackgroundResource(R.drawable.ic_step_idle);
                        //显示创建时间
                        tvIdleTime.setVisibility(View.VISIBLE);
                        tvIdleTime.setText(createTime);
                        break;
                }
                //过程信息显示
                layoutTime.setVisibility(View.VISIBLE);

                // The listener is registered only in the recognised-status branch, so task
                // callbacks are hooked after a successful status parse.
                organizationTask.setOnTaskListener(this);
            }
        }
    }

    @Override
    public void onAcceptTask(PostDTO postDTO) {
        if (null != postDTO) {
            // Replaces the post with the returned DTO and rebinds it, which re-parses the embedded
            // JSON and redraws the steps.
            post = Post.wrap(postDTO);
            bindView();
        }
    }

    /**
     * A refusal leaves the post and the display unchanged.
     */
    @Override
    public void onRefuseTask(PostDTO postDTO) {
    }

    @Override
    public void onGrabTask(PostDTO postDTO) {
        if (null != postDTO) {
            post = Post.wrap(postDTO);
            bindView();
        }
    }
}
