/*
 * Shows one general task fetched by the id in the launching Intent and lets the user add a
 * subtask, edit, comment, mark it done or set it back to to-do. onCreate reads taskId, binds
 * views, styles three toolbars, wires listeners and then sends the fetch request. onRestComplete
 * stores the returned task in generalTaskDTO, and updateUi derives taskStatus and picks the
 * visible buttons and header from it. Status changes go through updateGeneralTaskStatus and post
 * an UpdateTaskStatusEvent; this class's subscriber for that event reloads the task. Two scroll
 * listeners fade overlay toolbars in and out, and the other EventBus subscribers reload or close
 * the screen.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.vendor.modual.task.adapter.TaskDetailAdapter;
import com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.GetGeneralTaskByIdRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.vendor.modual.task.view.ScrollViewNestedRecyclerView;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;
import com.google.android.material.button.MaterialButton;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The route declares taskId as a long parameter, the same key parseData reads with getLongExtra.
 */
@Router(value = {"workflow/task-detail"}, longParams = {"taskId"})
public class TaskDetailActivity extends BaseFragmentActivity implements RestCallback {

    // Extra key shared by actionActivity when it writes the id and by parseData when it reads it
    // back.
    public static final String KEY_TASK_ID = "taskId";

    // Header background for finished tasks. updateUi shows it, a reload with loading hides it, and
    // the scroll listener toggles it only while taskStatus is FINISHED.
    public View bgFinishView;

    // Main toolbar and its status-bar backdrop; updateToolbar switches both between white and
    // transparent.
    public View statusBarBg;
    public Toolbar toolbar;

    // Overlay toolbar without a title. It starts GONE and only the NestedScrollView listener shows
    // it, for finished tasks scrolled past the list top.
    public View layoutToolbarHideNoTitle;
    public View statusBarBgHideNoTitle;
    public Toolbar toolbarHideNoTitle;

    // Overlay toolbar carrying the task title. The RecyclerView scroll listener shows it once the
    // first item's title area has scrolled away.
    public View layoutToolbarHide;
    public View statusBarBgHide;
    public Toolbar toolbarHide;

    public ScrollViewNestedRecyclerView scrollViewNestedRecyclerView;
    public View layoutDoneFlag;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public TaskDetailAdapter adapter;

    public View layoutBtnContainer;
    public MaterialButton btnAddChildTask;
    public MaterialButton btnEditTask;
    public MaterialButton btnComment;
    public MaterialButton btnDone;
    public MaterialButton btnSetTodo;

    public UiProgress uiProgress;

    // Id of the task shown. It is 0 when the extra is missing, and it is sent in both commands and
    // used to filter incoming events.
    public long taskId;
    // Latest task from either response. It stays null until a fetch succeeds, and button clicks
    // are ignored while it is null.
    public GeneralTaskDTO generalTaskDTO;
    // Set only by updateUi. Before the first load it is null, so the scroll-change listener does
    // nothing.
    public FlowCaseStatus taskStatus;

    // Request ids let the shared RestCallback methods tell the fetch apart from the status update.
    public static final int REST_ID_GET_TASK = 1;
    public static final int REST_ID_UPDATE_TASK_STATUS = 2;

    /*********************************************OVERRIDE***************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_detail_layout);

        // parseData must run before getTaskRequest, and initViews must create uiProgress before
        // it, because getTaskRequest calls uiProgress.loading() and sends taskId.
        parseData();

        initViews();
        initToolbar();
        setListener();

        getTaskRequest(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a child started with request code 0 returns RESULT_OK; other
        // codes and results are ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /*********************************************PARSE DATA AND INIT VIEWS***************************************************/

    private void parseData() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is then sent to the server as the task id.
        taskId = intent.getLongExtra(KEY_TASK_ID, 0);
    }

    private void initViews() {
        bgFinishView = findViewById(R.id.bg_finish_view);
        statusBarBg = findViewById(R.id.status_bar_bg);
        toolbar = findViewById(R.id.tool_bar);

        layoutToolbarHideNoTitle = findViewById(R.id.layout_toolbar_hide_no_title);
        statusBarBgHideNoTitle = findViewById(R.id.status_bar_bg_hide_no_title);
        toolbarHideNoTitle = findViewById(R.id.tool_bar_hide_no_title);

        layoutToolbarHide = findViewById(R.id.layout_toolbar_hide);
        statusBarBgHide = findViewById(R.id.status_bar_bg_hide);
        toolbarHide = findViewById(R.id.tool_bar_hide);

        scrollViewNestedRecyclerView = findViewById(R.id.snr);

        layoutDoneFlag = findViewById(R.id.layout_done_flag);

        recyclerView = findViewById(R.id.snr_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Every item gets 16dp on the left and right and 10dp below. With no top offset, adjacent
        // items end up 10dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(10));
            }
        });
        adapter = new TaskDetailAdapter(this);
        // The adapter has no network or progress access of its own; its requests and progress
        // calls are routed through this activity.
        adapter.setCallback(new TaskDetailAdapter.Callback() {
            @Override
            public void executeRequest(Request request) {
                TaskDetailActivity.this.executeRequest(request);
            }

            @Override
            public void showProgress() {
                TaskDetailActivity.this.showProgress();
            }

            @Override
            public void hideProgress() {
                TaskDetailActivity.this.hideProgress();
            }
        });
        recyclerView.setAdapter(adapter);

        layoutBtnContainer = findViewById(R.id.layout_btn_container);
        btnAddChildTask = findViewById(R.id.btn_add_child_task);
        btnEditTask = findViewById(R.id.btn_edit_task);
        btnComment = findViewById(R.id.btn_comment);
        btnDone = findViewById(R.id.btn_done);
        btnSetTodo = findViewById(R.id.btn_set_todo);

        // The empty, error and network-blocked states all retry the same way, with a full reload
        // that shows loading.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTaskRequest(true);
            }

            @Override
            public void todoAfterError() {
                getTaskRequest(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTaskRequest(true);
            }
        });
        uiProgress.setThemeColor(R.color.bg_white);
        // The loading, empty and error states are drawn inside layout_container.
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
    }

    /*********************************************DATA***************************************************/

    private void getTaskRequest(boolean showLoading) {
        // With showLoading true, the overlays and finish header are hidden and the toolbar is
        // reset to white before the spinner appears, so a finished-task header never shows over
        // the loading state. With false, the current content stays visible while the data
        // refreshes.
        if (showLoading) {
            uiProgress.loading();

            layoutToolbarHide.setVisibility(View.GONE);
            layoutToolbarHideNoTitle.setVisibility(View.GONE);
            bgFinishView.setVisibility(View.GONE);

            updateToolbar(false);
        }

        // The result comes back through onRestComplete or onRestError, tagged with
        // REST_ID_GET_TASK.
        GetGeneralTaskByIdCommand cmd = new GetGeneralTaskByIdCommand();
        cmd.setTaskId(taskId);
        GetGeneralTaskByIdRequest request = new GetGeneralTaskByIdRequest(this, cmd);
        request.setId(REST_ID_GET_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void setTaskDone() {
        // Does nothing until a task has loaded.
        if (generalTaskDTO != null) {
            if (CollectionUtils.isNotEmpty(generalTaskDTO.getSubTasks())) {
                boolean hasUnfinishedTask = false;

                // Stops at the first subtask whose status code maps to PROCESS. Null subtasks and
                // any other status do not count as unfinished. For example, subtasks FINISHED and
                // PROCESS trigger the confirmation, while FINISHED and FINISHED go straight to the
                // update.
                for (GeneralTaskDTO subTask : generalTaskDTO.getSubTasks()) {
                    if (subTask != null) {
                        FlowCaseStatus status = FlowCaseStatus.fromCode(subTask.getStatus());
                        if (status == FlowCaseStatus.PROCESS) {
                            hasUnfinishedTask = true;
                            break;
                        }
                    }
                }

                if (hasUnfinishedTask) {
                    // Asks for confirmation because subtasks are still open. Confirm sends the
                    // update; cancel has a null listener and only dismisses the dialog.
                    new AlertDialog.Builder(this)
                            .setMessage("存在子任务未完成，确定操作吗？")
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    updateGeneralTaskStatus(true);
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
                } else {
                    updateGeneralTaskStatus(true);
                }
            } else {
                updateGeneralTaskStatus(true);
            }

        }
    }

    // true sends the FINISHED code (done button) and false sends the PROCESS code (set-to-do
    // button). The id comes from taskId, not from the loaded DTO.
    private void updateGeneralTaskStatus(boolean isDone) {
        UpdateGeneralTaskStatusCommand cmd = new UpdateGeneralTaskStatusCommand();
        cmd.setId(taskId);
        FlowCaseStatus status = isDone ? FlowCaseStatus.FINISHED : FlowCaseStatus.PROCESS;
        cmd.setStatus(status.getCode());
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(this, cmd);
        request.setId(REST_ID_UPDATE_TASK_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /*********************************************INIT UI AND LISTENER***************************************************/

    private void initToolbar() {
        // Each of the three status-bar backdrops below is sized to DensityUtils.getStatusBarHeight
        // so it fills the area above its toolbar.
        StatusBarCompat.translucentStatusBar(this, true);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The main toolbar title stays blank; only toolbarHide gets the task title, in updateUi.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));

        // Both overlay toolbars start hidden. Their back arrows finish the activity, and the
        // isFinishing check keeps a repeated tap from calling finish again.
        layoutToolbarHideNoTitle.setVisibility(View.GONE);
        toolbarHideNoTitle.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
        toolbarHideNoTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams1 = statusBarBgHideNoTitle.getLayoutParams();
        layoutParams1.height = DensityUtils.getStatusBarHeight(this);
        statusBarBgHideNoTitle.setLayoutParams(layoutParams1);
        statusBarBgHideNoTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        toolbarHideNoTitle.setNavigationOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        layoutToolbarHide.setVisibility(View.GONE);
        toolbarHide.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
        toolbarHide.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams2 = statusBarBgHide.getLayoutParams();
        layoutParams2.height = DensityUtils.getStatusBarHeight(this);
        statusBarBgHide.setLayoutParams(layoutParams2);
        statusBarBgHide.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        toolbarHide.setNavigationOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    // true gives a white-tinted back arrow on transparent bars, used over the finished-task
    // header; false restores the default arrow on white bars. The tinted drawable gets bounds from
    // its minimum size before use.
    private void updateToolbar(boolean isGone) {
        if (isGone) {
            Drawable backIcon = ContextCompat.getDrawable(this, R.drawable.uikit_navigator_back_btn_pressed);
            backIcon = TintUtils.tintDrawable(backIcon, ContextCompat.getColor(this, R.color.bg_white));
            backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());

            toolbar.setNavigationIcon(backIcon);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
            statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        } else {
            toolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
            statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        }
    }

    // One listener serves all five buttons and dispatches on the view id. Every action needs a
    // loaded task, so clicks before the first success are dropped.
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (generalTaskDTO == null) {
                return;
            }

            if (v.getId() == R.id.btn_add_child_task) {
                // The new subtask's parent is taskId, and the module id and type are copied from
                // the loaded task. The panel's result reaches this screen through the create and
                // update events below.
                new PanelFullDialog.Builder(TaskDetailActivity.this)
                        .setHideStatusBar(false)
                        .setDraggable(false)
                        .setPanelFragmentBuilder(CreateTaskFragment.createSubTask(taskId, null, generalTaskDTO.getModuleId(),
                                generalTaskDTO.getModuleType()))
                        .show();
            } else if (v.getId() == R.id.btn_edit_task) {
                new PanelFullDialog.Builder(TaskDetailActivity.this)
                        .setHideStatusBar(false)
                        .setDraggable(false)
                        .setPanelFragmentBuilder(CreateTaskFragment.editTask(taskId, null))
                        .show();
            } else if (v.getId() == R.id.btn_comment) {
                // The comment editor reports back through TaskCommentSucEvent rather than an
                // activity result.
                TaskCommentEditActivity.actionActivity(TaskDetailActivity.this, taskId);
            } else if (v.getId() == R.id.btn_done) {
                setTaskDone();
            } else if (v.getId() == R.id.btn_set_todo) {
                updateGeneralTaskStatus(false);
            }
        }
    };

    private void setListener() {
        btnAddChildTask.setOnClickListener(mildClickListener);
        btnEditTask.setOnClickListener(mildClickListener);
        btnComment.setOnClickListener(mildClickListener);
        btnDone.setOnClickListener(mildClickListener);
        btnSetTodo.setOnClickListener(mildClickListener);

        // Reacts only while taskStatus is FINISHED, using the list's top as the threshold. At or
        // past it, the finish header fades out and the untitled toolbar fades in; above it, the
        // reverse. For example, with the list top at 600px, scrollY 620 shows the toolbar and 500
        // shows the header. The visibility checks start each animation once per crossing instead
        // of on every scroll frame.
        scrollViewNestedRecyclerView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (taskStatus == FlowCaseStatus.FINISHED) {
                    if (scrollY >= recyclerView.getTop()) {
                        if (bgFinishView.getVisibility() == View.VISIBLE) {
                            bgFinishView.setVisibility(View.GONE);
                            bgFinishView.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_out));
                        }

                        if (layoutToolbarHideNoTitle.getVisibility() == View.GONE) {
                            layoutToolbarHideNoTitle.setVisibility(View.VISIBLE);
                            layoutToolbarHideNoTitle.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_in));
                        }
                    } else {
                        if (bgFinishView.getVisibility() == View.GONE) {
                            bgFinishView.setVisibility(View.VISIBLE);
                            bgFinishView.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_in));
                        }
                        if (layoutToolbarHideNoTitle.getVisibility() == View.VISIBLE) {
                            layoutToolbarHideNoTitle.setVisibility(View.GONE);
                            layoutToolbarHideNoTitle.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_out));
                        }
                    }
                }
            }
        });

        // Runs for every status. The titled overlay stays hidden while item 0 is first visible and
        // some of its layout_task_title is still on screen, meaning its top is greater than minus
        // the title height. For example, with a 120px title, a top of -80 keeps it hidden and -130
        // shows it. The overlay is also shown when the first item is not 0 or its view cannot be
        // found.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View itemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                View layoutTitle = null;
                if (itemView != null) {
                    layoutTitle = itemView.findViewById(R.id.layout_task_title);
                }
                if (firstVisibleItemPosition == 0 && itemView != null && layoutTitle != null
                        && itemView.getTop() > -layoutTitle.getMeasuredHeight()) {
                    if (layoutToolbarHide.getVisibility() == View.VISIBLE) {
                        layoutToolbarHide.setVisibility(View.GONE);
                        layoutToolbarHide.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_out));
                    }
                } else {
                    if (layoutToolbarHide.getVisibility() == View.GONE) {
                        layoutToolbarHide.setVisibility(View.VISIBLE);
                        layoutToolbarHide.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_in));
                    }
                }
            }
        });
    }
    /*********************************************REST RESPONSE***************************************************/

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
        // Only a failed fetch switches to the error state, whose retry reloads, and hides the
        // buttons. A failed status update changes nothing here beyond what the progress handling
        // does.
        if (restRequestBase.getId() == REST_ID_GET_TASK) {
            uiProgress.error(errorDescription);
            layoutBtnContainer.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        if (restRequestBase.getId() == REST_ID_GET_TASK) {
            GetGeneralTaskByIdRestResponse r = (GetGeneralTaskByIdRestResponse) response;
            generalTaskDTO = r.getResponse();

            // A success with no task body shows the empty state and hides the buttons.
            if (generalTaskDTO != null) {
                uiProgress.loadingSuccess();
                updateUi();
            } else {
                uiProgress.loadingSuccessButEmpty();
                layoutBtnContainer.setVisibility(View.GONE);
            }

        } else if (restRequestBase.getId() == REST_ID_UPDATE_TASK_STATUS) {
            UpdateGeneralTaskStatusRestResponse r = (UpdateGeneralTaskStatusRestResponse) response;
            // Replaces the stored task with the update's response but does not call updateUi. The
            // list scrolls to the top, and the posted event is handled by onUpdateTaskStatusEvent,
            // which reloads the screen.
            generalTaskDTO = r.getResponse();
            if (generalTaskDTO != null) {
                ToastManager.showToastShort(this, "操作成功");
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                EventBus.getDefault().post(new UpdateTaskStatusEvent(generalTaskDTO));
            } else {
                ToastManager.showToastShort(this, "操作失败");
            }
        }

        // Returns true for both request ids, while onRestError returns false.
        return true;
    }

    // Pushes the task into the adapter and then configures the chrome for one of three states.
    private void updateUi() {
        if (generalTaskDTO == null) {
            return;
        }

        adapter.setGeneralTaskDTO(generalTaskDTO);

        layoutBtnContainer.setVisibility(View.VISIBLE);

        toolbarHide.setTitle(generalTaskDTO.getTitle());

        // An unrecognised status code (fromCode gives null) is treated as PROCESS, so the editable
        // layout is shown.
        taskStatus = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
        if (taskStatus == null) {
            taskStatus = FlowCaseStatus.PROCESS;
        }

        // Finished shows the done flag, transparent toolbar and header, and offers only Comment
        // and Set to-do.
        if (taskStatus == FlowCaseStatus.FINISHED) {
            layoutDoneFlag.setVisibility(View.VISIBLE);

            updateToolbar(true);
            bgFinishView.setVisibility(View.VISIBLE);

            btnAddChildTask.setVisibility(View.GONE);
            btnEditTask.setVisibility(View.GONE);
            btnComment.setVisibility(View.VISIBLE);
            btnDone.setVisibility(View.GONE);
            btnSetTodo.setVisibility(View.VISIBLE);
        } else if (taskStatus == FlowCaseStatus.INVALID) {
            uiProgress.loadingSuccessButEmpty("此任务已被删除");
            layoutBtnContainer.setVisibility(View.GONE);
        } else {
            // Any other status restores the white toolbar and offers Add subtask, Edit, Comment
            // and Done.
            updateToolbar(false);
            layoutDoneFlag.setVisibility(View.GONE);
            bgFinishView.setVisibility(View.GONE);

            btnAddChildTask.setVisibility(View.VISIBLE);
            btnEditTask.setVisibility(View.VISIBLE);
            btnComment.setVisibility(View.VISIBLE);
            btnDone.setVisibility(View.VISIBLE);
            btnSetTodo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // The fetch's state changes do nothing here, since its loading display is handled by
        // uiProgress.
        if (restRequestBase.getId() == REST_ID_GET_TASK) {
            switch (restState) {
                case RUNNING:
                    break;
                case DONE:
                    break;
                case QUIT:
                    break;
            }
        }

        // Status updates show the blocking progress while running and hide it on either DONE or
        // QUIT, so it is cleared whether the request ends or is abandoned.
        if (restRequestBase.getId() == REST_ID_UPDATE_TASK_STATUS) {
            switch (restState) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }
    }

    /***​（demo）如何在其他类调用？**********/

    public static void actionActivity(Context context, Long taskId) {
        // With a null taskId no extra is written, and parseData then reads 0.
        Intent intent = new Intent(context, TaskDetailActivity.class);
        if (taskId != null) {
            intent.putExtra(KEY_TASK_ID, taskId);
        }
        context.startActivity(intent);
    }
    /*********************************************EVENT BUS***************************************************/

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {
        // Ignored when the event, its task or the task id is null. For this task, a delete flag
        // closes the screen and anything else reloads. Events for any other task also reload, so a
        // change to another task still refreshes this screen.
        if (event != null && event.getGeneralTaskDTO() != null && event.getGeneralTaskDTO().getId() != null) {
            if (event.getGeneralTaskDTO().getId() == taskId) {
                if (event.isDelete()) {
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    getTaskRequest(true);
                }
            } else {
                getTaskRequest(true);
            }
        }
    }

    @Subscribe
    public void onTaskCommentSunEvent(TaskCommentSucEvent event) {
        // Only a comment on this task that carries a non-null record counts. Both scroll positions
        // return to the top before the reload so the refreshed content is seen from its start.
        if (event != null && event.getTaskId() == taskId) {
            if (event.getOperationRecordDTO() != null) {
                scrollViewNestedRecyclerView.scrollTo(0, 0);
                recyclerView.scrollToPosition(0);
                getTaskRequest(true);
            }
        }
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        // Reloads only when the edited task is the one shown here.
        if (event != null && event.getGeneralTaskDTO() != null && event.getGeneralTaskDTO().getId() != null) {
            if (event.getGeneralTaskDTO().getId() == taskId) {
                getTaskRequest(true);
            }
        }
    }

    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {
        // Reloads on every create event, whatever task was created, including a subtask added from
        // this screen.
        getTaskRequest(true);
    }

    @Subscribe
    public void onUpdateSubTaskStatusEvent(UpdateSubTaskStatusEvent event) {
        // A subtask status change under this parent refreshes without the loading state, so the
        // list stays on screen during the request.
        if (event != null && event.getParentId() != null && event.getParentId().equals(taskId)) {
            getTaskRequest(false);
        }
    }

    @Subscribe
    public void onCloseTaskDetailActivityEvent(CloseTaskDetailActivityEvent event) {
        // Closes the screen only for an event naming this task, and only if it is not already
        // finishing.
        if (event != null && event.getGeneralTaskDTO() != null && event.getGeneralTaskDTO().getId() != null) {
            if (event.getGeneralTaskDTO().getId() == taskId && !isFinishing()) {
                finish();
            }
        }
    }
}
