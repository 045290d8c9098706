package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.AcceptTaskRequest;
import com.taltevo.android.rest.org.GrabTaskRequest;
import com.taltevo.android.rest.org.RefuseTaskRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.taskmanage.Option;
import com.taltevo.android.vendor.modual.taskmanage.fragment.TaskProcessFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.organization.OrganizationTaskDTO;
import com.taltevo.rest.organization.OrganizationTaskStatus;
import com.taltevo.rest.organization.OrganizationTaskType;
import com.taltevo.rest.organization.PrivateFlag;
import com.taltevo.rest.ui.organization.OrgProcessingTaskRestResponse;
import com.taltevo.rest.ui.organization.ProcessingTaskCommand;
import com.taltevo.rest.ui.privilege.EntrancePrivilege;

/**
 * Post view for an organization task. It shows process or grab actions based on entrance
 * privilege, the option code and the task status, and reports changes through OnTaskListener.
 */
public class OrganizationTask extends PostView implements RestCallback {

    private static final int REST_ID_ACCEPT_TASK = 1;
    private static final int REST_ID_REFUSE_TASK = 2;
    private static final int REST_ID_GRAB_TASK = 3;

    private OnTaskListener mOnTaskListener;

    public interface OnTaskListener {
        void onAcceptTask(PostDTO postDto);

        void onRefuseTask(PostDTO postDto);

        void onGrabTask(PostDTO postDto);

    }

    private OrganizationTaskDTO dto;

    private View mView;
    private RelativeLayout mLayoutActionProcess;
    private RelativeLayout mLayoutActionGrab;
    private TextView mTvTaskStatus;

    private Option mOption = Option.PROCESS;
    private EntrancePrivilege mEntrancePrivilege;
    private Long taskId;

    /**
     * Defaults to PRIVATE until bindView reads the post's flag; a null flag is also shown as
     * private.
     */
    private Byte mPrivateFlag = PrivateFlag.PRIVATE.getCode();

    public OrganizationTask(Activity context, PostHandler handler, byte viewPager) {
        super(context, handler, viewPager);
    }

    @Override
    public View newView() {
        mView = View.inflate(context, R.layout.embed_organization_task, null);
        mLayoutActionProcess = (RelativeLayout)mView.findViewById(R.id.layout_action_process);
        mLayoutActionGrab = (RelativeLayout)mView.findViewById(R.id.layout_action_grab);
        mTvTaskStatus = (TextView)mView.findViewById(R.id.tv_task_status);

        // Both action layouts start enabled and selected; which one is shown is decided later in
        // updateUI.
        mLayoutActionProcess.setEnabled(true);
        mLayoutActionProcess.setSelected(true);

        mLayoutActionGrab.setEnabled(true);
        mLayoutActionGrab.setSelected(true);
        initListener();
        return mView;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), OrganizationTaskDTO.class);
        if (dto != null) {
            taskId = dto.getId();
            mOption = Option.fromCode(dto.getOption());
            mPrivateFlag = post.getPostDTO().getPrivateFlag();
            if (!Utils.isNullString(dto.getEntrancePrivilege())) {
                // Without a privilege code, mEntrancePrivilege stays null, and updateUI then hides
                // the whole view.
                mEntrancePrivilege = EntrancePrivilege.fromCode(dto.getEntrancePrivilege());
            }
            updateUI();
        }
    }

    private void initListener() {
        mLayoutActionProcess.setOnClickListener(mMildClickListener);
        mLayoutActionGrab.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch(v.getId()){
                case R.id.layout_action_process:
                    process();
                    break;
                case R.id.layout_action_grab:
                    grabTask();
                    break;
            }
        }
    };

    // 根据权限、处理选项和任务状态决定操作按钮与状态文字
    private void updateUI() {
        mLayoutActionProcess.setVisibility(View.GONE);
        mLayoutActionGrab.setVisibility(View.GONE);

        // With no privilege, the whole view is hidden. Nothing calls show() here, so a later bind
        // does not unhide it.
        if (mEntrancePrivilege == null) {
            hide();
        } else {
            switch (mOption) {
                case PROCESS:
                    // Processing needs a known status, plus either the all-list privilege or being
                    // the task's assigned target.
                    if (dto.getTaskStatus() != null && (mEntrancePrivilege == EntrancePrivilege.TASK_ALL_LIST
                            || (dto.getTargetId() != null && dto.getTargetId().longValue() == LocalPreferences.getUid(context)))) {
                        if (dto.getTaskStatus().byteValue() == OrganizationTaskStatus.UNPROCESSED.getCode()
                                || dto.getTaskStatus().byteValue() == OrganizationTaskStatus.PROCESSING.getCode()) {
                            mLayoutActionProcess.setVisibility(View.VISIBLE);
                        } else if (dto.getTaskStatus().byteValue() == OrganizationTaskStatus.PROCESSED.getCode() && mEntrancePrivilege == EntrancePrivilege.TASK_ALL_LIST) {
                            mLayoutActionProcess.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case GRAB:
                    mLayoutActionGrab.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            StringBuffer statusTextBuffer = new StringBuffer();
            // A target id of 0 is treated the same as null, meaning unassigned.
            if (dto.getTargetId() != null && dto.getTargetId().longValue() != 0) {
                statusTextBuffer.append(context.getString(R.string.task_manage_assigned));
            } else {
                statusTextBuffer.append(context.getString(R.string.task_manage_unassign));
            }
            statusTextBuffer.append("/");
            if (mPrivateFlag != null && mPrivateFlag.byteValue() == PrivateFlag.PUBLIC.getCode()) {
                statusTextBuffer.append(context.getString(R.string.task_manage_public));
            } else {
                statusTextBuffer.append(context.getString(R.string.task_manage_private));
            }
            // Builds text such as "assigned/public" from localized strings.
            mTvTaskStatus.setText(statusTextBuffer);
        }
    }

    private void show() {
        mView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mView.setVisibility(View.GONE);
    }

    // 处理任务
    private void process() {
        if(dto == null || mEntrancePrivilege == null)
            return;
        // getTaskStatus is unboxed without a null check. For unprocessed tasks, the target gets
        // accept or refuse, all-list holders open the process screen, and emergency-help tasks get
        // accept or refuse; everyone else gets no response.
        if (dto.getTaskStatus().byteValue() == OrganizationTaskStatus.UNPROCESSED.getCode()) {
            if (dto.getTargetId() != null && dto.getTargetId().longValue() == LocalPreferences.getUid(context)) {
                showProcessOptionMenus();
            } else if (mEntrancePrivilege == EntrancePrivilege.TASK_ALL_LIST) {
                TaskProcessFragment.actionActivity(context, taskId, post);
            } else if (dto.getTaskType() != null && dto.getTaskType().equals(OrganizationTaskType.EMERGENCY_HELP.getCode())) {
                showProcessOptionMenus();
            }
        } else {
            TaskProcessFragment.actionActivity(context, taskId, post);
        }
    }

    private void showProcessOptionMenus() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_more)
                .setItems(new String[]{context.getString(R.string.task_manage_action_accept), context.getString(R.string.task_manage_action_refuse)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index matches the order of the items: 0 is accept, 1 is refuse.
                        switch (which) {
                            case 0:
                                acceptTask();
                                break;
                            case 1:
                                refuseTask();
                                break;
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private void acceptTask() {
        ProcessingTaskCommand cmd = new ProcessingTaskCommand();
        cmd.setTaskId(taskId);
        cmd.setSceneToken(SceneHelper.getToken());
        AcceptTaskRequest request = new AcceptTaskRequest(context, cmd);
        request.setId(REST_ID_ACCEPT_TASK);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    private void refuseTask() {
        ProcessingTaskCommand cmd = new ProcessingTaskCommand();
        cmd.setTaskId(taskId);
        cmd.setSceneToken(SceneHelper.getToken());
        RefuseTaskRequest request = new RefuseTaskRequest(context, cmd, post);
        request.setId(REST_ID_REFUSE_TASK);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    private void grabTask() {
        ProcessingTaskCommand cmd = new ProcessingTaskCommand();
        cmd.setTaskId(taskId);
        cmd.setSceneToken(SceneHelper.getToken());
        GrabTaskRequest request = new GrabTaskRequest(context, cmd, post);
        request.setId(REST_ID_GRAB_TASK);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast without a type check; every request sent from this class must
        // return OrgProcessingTaskRestResponse.
        PostDTO postDTO = ((OrgProcessingTaskRestResponse) response).getResponse();
        switch (request.getId()) {
            case REST_ID_ACCEPT_TASK:
                ToastManager.showToastShort(context, R.string.task_manage_accept_success);
                if (postDTO != null) {
                    OrganizationTaskDTO dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), OrganizationTaskDTO.class);
                    // The option and privilege are written back into the returned post, so a view
                    // built from it shows the process button with the same privilege.
                    // mEntrancePrivilege is non-null here because process() returns early when it
                    // is null.
                    dto.setOption(Option.PROCESS.getCode());
                    dto.setEntrancePrivilege(mEntrancePrivilege.getCode());
                    postDTO.setEmbeddedJson(GsonHelper.toJson(dto));
                }
                if (mOnTaskListener != null) {
                    mOnTaskListener.onAcceptTask(postDTO);
                }
                break;
            case REST_ID_REFUSE_TASK:
                ToastManager.showToastShort(context, R.string.task_manage_refuse_success);

                // On the detail screen, a refusal closes the screen and returns before the cache
                // is cleared.
                if (context != null && context instanceof PostDetailActivity) {
                    context.finish();
                    return true;
                }

                if (postDTO != null) {
                    OrganizationTaskDTO dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), OrganizationTaskDTO.class);
                    // After a refusal, the option is NONE, so neither action button is shown. The
                    // listener is told through onGrabTask, not onRefuseTask.
                    dto.setOption(Option.NONE.getCode());
                    dto.setEntrancePrivilege(mEntrancePrivilege.getCode());
                    postDTO.setEmbeddedJson(GsonHelper.toJson(dto));
                }
                if (mOnTaskListener != null) {
                    mOnTaskListener.onGrabTask(postDTO);
                }

                break;
            case REST_ID_GRAB_TASK:
                ToastManager.showToastShort(context, R.string.toast_do_success);
                if (postDTO != null) {
                    OrganizationTaskDTO dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(), OrganizationTaskDTO.class);
                    dto.setOption(Option.PROCESS.getCode());
                    dto.setEntrancePrivilege(mEntrancePrivilege.getCode());
                    postDTO.setEmbeddedJson(GsonHelper.toJson(dto));

                }
                if (mOnTaskListener != null) {
                    mOnTaskListener.onGrabTask(postDTO);
                }
                break;
        }

        // The cached post is deleted in the background so the next load fetches the new task
        // state. Nothing is deleted when the response carried no post.
        final PostDTO cache = postDTO;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(context) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                //令缓存失效
                if (cache != null)
                    PostCache.deleteItem(OrganizationTask.this.context, cache.getForumId(), cache.getId());
                return null;
            }
        });
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                handler.progressShow();
                break;
            case DONE:
            case QUIT:
                handler.progressHide();
                break;
        }
    }

    /**
     * 设置操作监听
     */
    public void setOnTaskListener(OnTaskListener listener) {
        this.mOnTaskListener = listener;
    }
}
