/*
 * Drives a full-screen panel that creates a task, creates a sub-task under a parent, or edits an
 * existing task, depending on the arguments packed by the static factories. onCreate reads those
 * arguments into fields, where a non-zero taskId selects edit mode. initViews then either loads
 * the task from the server or builds an empty form and fetches the current user's contact record
 * as the default executor. The executor, carbon-copy users, deadline and attachments are filled in
 * by the contact picker, the time picker and the upload views. The title-bar button validates
 * these values, uploads any pictures not yet on the server, and only after the last upload
 * finishes sends the create or update request. Every REST reply comes back through one callback
 * that dispatches on the request id; a successful submit or delete posts an EventBus event and
 * closes the activity 1.5 seconds later.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.expand.ExpandableLayout;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.CreateGeneralTaskRequest;
import com.taltevo.android.vendor.modual.task.rest.GetGeneralTaskByIdRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.vendor.modual.task.view.CreateTaskFileUploadView;
import com.taltevo.android.vendor.modual.task.view.CreateTaskPicUploadView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommand;
import com.taltevo.rest.generaltask.CreateGeneralTaskRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskFileValue;
import com.taltevo.rest.generaltask.GeneralTaskImageValue;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;
import com.taltevo.rest.generaltask.UpdateGeneralTaskCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskRestResponse;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.user.UserInfo;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is the REST, upload and permission callback for every request it starts. Each REST
 * request is tagged with one of the REST_ID constants so that onRestComplete, onRestError and
 * onRestStateChanged can tell the replies apart.
 */
public class CreateTaskFragment extends BasePanelFullFragment implements RestCallback, PermissionUtils.PermissionListener, UploadRestCallback {
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_PARENT_ID = "parentId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    /**
     * Display format for the deadline, used both after picking a time and when filling the form
     * from a loaded task.
     */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Ids of the bottom-dialog choices. The header row of that dialog uses id 0, which the click
     * listener ignores.
     */
    public static final int INDEX_DELETE_TASK = 1;
    public static final int INDEX_DELETE_TASK_AND_SUB = 2;
    /**
     * Request codes 0 to 2 are routed in onActivityResult to the picture or file upload view; 3
     * and 4 carry the contact-picker results for the executor and the carbon-copy users.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;
    public static final int REQUEST_CODE_DOC = 2;
    public static final int REQUEST_CODE_CHOOSE_PROCESS = 3;
    public static final int REQUEST_CODE_CHOOSE_COPY = 4;

    /**
     * Ids set on each REST request so its reply can be routed in the callbacks.
     */
    public static final int REST_ID_GET_TASK = 1;
    public static final int REST_ID_CREATE_TASK = 2;
    public static final int REST_ID_UPDATE_TASK = 3;
    public static final int REST_ID_UPDATE_TASK_STATUS = 4;
    public static final int REST_FIND_ARCHIVES_CONTACT = 5;

    public FrameLayout layoutRoot;
    public MaterialButton btnDeleteTask;
    /**
     * Made visible while a create, update or delete request runs, and hidden again on error or
     * when the request quits.
     */
    public View layoutRunningHolder;
    public EditText editTitle;
    public EditText editContent;
    public TextView tvContentLeftCount;
    public TextView tvProcess;
    public View layoutMore;
    public ExpandableLayout layoutExpandable;
    public TextView tvTaskDeadline;
    public TextView tvTaskCopy;
    public FrameLayout layoutPicUpload;
    public FrameLayout layoutFileUpload;
    public UiProgress uiProgress;
    public SubmitMaterialButton buttonSubmit;

    public long organizationId;
    /**
     * 0 means a new task is being created; any other value puts the panel in edit mode (see
     * parseData and submit).
     */
    public long taskId;
    /**
     * Non-zero only for a sub-task. It changes the panel title and is sent as the parent of the
     * created task.
     */
    public long parentId;
    public long moduleId;
    public String moduleType;
    public GeneralTaskDTO generalTaskDTO;
    /**
     * Must have a user id and must not be flagged as quit, or checkVail blocks the submit.
     */
    public GeneralTaskUserDTO processUser;//操作人
    public List<GeneralTaskUserDTO> copyUsers;
    /**
     * Deadline in milliseconds; null means no deadline and is sent as such.
     */
    public Long deadline;
    public boolean isEditTask;
    public CreateTaskPicUploadView picUploadView;
    public CreateTaskFileUploadView fileUploadView;
    /**
     * Replaced by the picture view's attachment list in hasUploadMedia. uploadMedia reads it
     * afterwards, and onUploadComplete rewrites matching entries in place.
     */
    public ArrayList<AttachmentDTO> attachmentDTOS = new ArrayList<>();
    /**
     * Number of picture uploads still pending. Submission starts when it drops back to 0.
     */
    public int uploadCount;

    /**
     * Arguments left null are not put into the bundle, so parseData falls back to its defaults:
     * the workbench organization, moduleId 13000 and moduleType "any-module".
     */
    public static Builder createTask(Long organizationId, Long moduleId, String moduleType) {
        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            bundle.putLong(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            bundle.putString(KEY_MODULE_TYPE, moduleType);
        }
        return new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    /**
     * Only the task id distinguishes edit from create. If taskId is null the bundle has no id, and
     * the panel opens as a plain create form.
     */
    public static Builder editTask(Long taskId, Long organizationId) {
        Bundle bundle = new Bundle();
        if (taskId != null) {
            bundle.putLong(KEY_TASK_ID, taskId);
        }
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        return new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    /**
     * Same as createTask but also stores the parent id, which switches the title to the sub-task
     * text and is passed on in createTaskRequest.
     */
    public static Builder createSubTask(Long parentId, Long organizationId, Long moduleId, String moduleType) {
        Bundle bundle = new Bundle();
        if (parentId != null) {
            bundle.putLong(KEY_PARENT_ID, parentId);
        }
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            bundle.putLong(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            bundle.putString(KEY_MODULE_TYPE, moduleType);
        }
        return new Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    @Override
    public PanelTitleView createPanelTitleView() {
        // The title depends on isEditTask and parentId, so parseData must already have run when
        // this is called.
        String titleText;
        if (isEditTask) {
            titleText = "编辑任务";
        } else {
            if (parentId != 0) {
                titleText = "新建子任务";
            } else {
                titleText = "新建任务";
            }
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View viewMenu = layoutInflater.inflate(R.layout.menu_task_create_done, null);
        buttonSubmit = viewMenu.findViewById(R.id.btn_done);
        // The button state numbers are used consistently in this class: 0 while the title is
        // blank, 1 when a submit is allowed, and 2 while an upload or request is running.
        buttonSubmit.updateState(0);
        PanelTitleView titleView = new PanelTitleView.Builder(getActivity())
                .setTitle(titleText)
                .setNavigatorType(1)
                .addMenuItem(viewMenu, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Closes the keyboard first so that the validation dialogs and the
                        // progress view are not covered.
                        hideSoftKeyBoard();

                        //检查信息完整性
                        if (!checkVail()) return;

                        //检查上传资源
                        if (hasUploadMedia()) {
                            // When pictures still need uploading, submit is not called here. It is
                            // started from onUploadComplete once uploadCount reaches 0.
                            uploadMedia();
                        } else {
                            submit();
                        }
                    }
                })
                .createTitleView();
        return titleView;
    }

    /**
     * Stops at the first problem and shows a non-cancelable dialog. The checks are: no executor or
     * no executor id, an executor flagged as quit, and any carbon-copy entry that is null, lacks
     * an id or is flagged as quit.
     */
    private boolean checkVail() {

        if (processUser == null || processUser.getUserId() == null) {
            new AlertDialog.Builder(getContext())
                    .setMessage("请选择执行人")
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }

        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())) {
            new AlertDialog.Builder(getContext())
                    .setMessage("执行人已离职，请重新选择")
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }

        if (CollectionUtils.isNotEmpty(copyUsers)) {
            for (GeneralTaskUserDTO item : copyUsers) {
                if (item == null || item.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(item.getQuitFlag())) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("存在抄送人已离职，请重新选择")
                            .setPositiveButton(R.string.task_btn_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Acknowledging the dialog removes every invalid carbon-copy
                                    // entry in place through the iterator. That lets the next tap
                                    // pass this check without reopening the picker, and removing
                                    // through the iterator avoids a
                                    // ConcurrentModificationException.
                                    Iterator<GeneralTaskUserDTO> iterator = copyUsers.iterator();
                                    while (iterator.hasNext()) {
                                        GeneralTaskUserDTO userDTO = iterator.next();
                                        if (userDTO == null || userDTO.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userDTO.getQuitFlag())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Uses the decor view's window token, so the keyboard is closed whichever view has focus. Does
     * nothing once the fragment is detached from its activity.
     */
    private void hideSoftKeyBoard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private boolean hasUploadMedia() {
        boolean hasUploadMedia = false;
        if (picUploadView != null) {
            attachmentDTOS = picUploadView.getAttachments();
            for (AttachmentDTO item : attachmentDTOS) {
                if (item != null && !isPicUploaded(item.getContentUri())) {
                    hasUploadMedia = true;
                }
            }
        }
        return hasUploadMedia;
    }

    // 已上传的资源使用 cs:// 地址
    private boolean isPicUploaded(String picUrl) {
        if (picUrl != null) {
            return picUrl.startsWith("cs://");
        }
        return false;
    }

    /**
     * Starts one upload per attachment that is not yet uploaded, counting them as they start.
     * Example: two local images give uploadCount 2, and each successful completion decrements it.
     * The progress text and the busy button state are set once per started upload.
     */
    private void uploadMedia() {
        uploadCount = 0;
        for (AttachmentDTO item : attachmentDTOS) {
            if (item != null && !isPicUploaded(item.getContentUri())) {
                uploadCount++;
                showProgress("上传中");
                buttonSubmit.updateState(2);
                UploadRequest request = new UploadRequest(getContext(), item.getContentUri(), this);
                // Whether to compress is decided per attachment by AttachmentUtils.
                request.setNeedCompress(AttachmentUtils.isNeedCompress(item));
                request.call();
            }
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.fragment_create_task_layout;
    }

    @Override
    public void initViews() {
        layoutRoot = findViewById(R.id.layout_root);
        // EditText
        editTitle = findViewById(R.id.edit_title);
        // Opens the keyboard on the title field as soon as the form is built.
        SmileyUtils.showKeyBoard(getContext(), editTitle);
        // Limits the title to 40 and the content to 500. The counter text and the colour threshold
        // in setListener assume the same 500 limit.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editTitle, 40, null);

        // EditText
        editContent = findViewById(R.id.edit_content);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editContent, 500, null);
        tvContentLeftCount = findViewById(R.id.tv_content_left_count);
        tvContentLeftCount.setText("0/500");

        tvProcess = findViewById(R.id.tv_task_process);
        // ImageView
        ImageView icMore = findViewById(R.id.ic_more);
        Drawable moreDrawable = ContextCompat.getDrawable(getContext(), R.drawable.task_management_new_task_more_icon);
        moreDrawable = TintUtils.tintDrawable(moreDrawable, ContextCompat.getColor(getContext(), R.color.theme));
        icMore.setImageDrawable(moreDrawable);

        layoutMore = findViewById(R.id.layout_more);
        layoutExpandable = findViewById(R.id.layout_expandable);
        tvTaskDeadline = findViewById(R.id.tv_task_deadline);
        tvTaskCopy = findViewById(R.id.tv_task_copy);

        layoutPicUpload = findViewById(R.id.layout_pic_upload);
        layoutFileUpload = findViewById(R.id.layout_file_upload);
        btnDeleteTask = findViewById(R.id.btn_delete_task);
        btnDeleteTask.setVisibility(View.GONE);
        layoutRunningHolder = findViewById(R.id.layout_running_holder);
        // The empty, error and network-blocked retries all fetch the task again.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTaskRequest();
            }

            @Override
            public void todoAfterError() {
                getTaskRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTaskRequest();
            }
        });
        uiProgress.attach(layoutRoot, findViewById(R.id.layout_content));

        // In edit mode the upload views are built by updateUi only after the task has loaded, so
        // until then picUploadView and fileUploadView stay null. In create mode they are built
        // empty at once, the optional section is collapsed without animation, and the current user
        // is looked up as the default executor.
        if (isEditTask) {
            getTaskRequest();
        } else {
            uiProgress.loadingSuccess();
            picUploadView = new CreateTaskPicUploadView(this, layoutPicUpload, null);
            fileUploadView = new CreateTaskFileUploadView(this, layoutFileUpload, null);
            layoutPicUpload.addView(picUploadView.createView());
            layoutFileUpload.addView(fileUploadView.createView());
            if (layoutExpandable.isExpanded()) {
                layoutExpandable.collapse(false);
            }
            findArchivesContact();
        }

        setListener();
    }

    private void setListener() {

        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace: a non-blank title with the button at 1 or 0 gives 1. A blank title gives
                // 0. While the button is at 2, any edit also gives 0.
                buttonSubmit.updateState(isSubmitEnable()
                        && buttonSubmit.getState() != 2
                        ? 1 : 0);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 500 characters show "500/500" in colour sdk_color_016, and 499 show
                // "499/500" in sdk_color_106. A null Editable counts as 0.
                int textLength = s == null ? 0 : s.length();
                if (textLength >= 500) {
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_016));
                } else {
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
                }
                String content = textLength + "/500";
                tvContentLeftCount.setText(content);
            }
        });

        layoutExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // ExpandableLayout states 0 and 1 show the "more" row, and states 2 and 3 hide it.
                // The row therefore disappears while the optional section is open or opening.
                switch (state) {
                    case 0:
                    case 1:
                        layoutMore.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        layoutMore.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Every tappable row and the delete button share one debounced listener that dispatches on
        // the view id.
        findViewById(R.id.layout_task_process).setOnClickListener(mildClickListener);
        layoutMore.setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_deadline).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_copy).setOnClickListener(mildClickListener);
        btnDeleteTask.setOnClickListener(mildClickListener);

        ObservableNestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only scrolling caused by the user's touch hides the keyboard. Scrolls made by
                // code leave it open.
                if (scrollView.isTouch()) {
                    hideSoftKeyBoard();
                }
            }
        });
    }

    /**
     * Handles the "more" row, executor picking, deadline picking, carbon-copy picking and
     * deletion, each chosen by the tapped view's id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_more) {
                // Only expands. Nothing in this listener collapses the section again.
                if (!layoutExpandable.isExpanded()) {
                    layoutExpandable.expand();
                }
            } else if (v.getId() == R.id.layout_task_process) {
                // organizationId is 0 when neither the arguments nor WorkbenchHelper.getOrgId()
                // supplied one. Both contact pickers need an organization.
                if (organizationId == 0) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("你当前没有加入公司，无法选择执行人")
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                // The current executor is handed over as a preselected entry, and select type 1 is
                // used here as opposed to 2 for carbon copies. The picker's choice returns through
                // onActivityResult with REQUEST_CODE_CHOOSE_PROCESS.
                List<OAContactsSelected> preprocessList = new ArrayList<>();
                if (processUser != null) {
                    OrganizationMemberDetailDTO memberDetailDTO = new OrganizationMemberDetailDTO();
                    memberDetailDTO.setTargetId(processUser.getUserId());
                    memberDetailDTO.setDetailId(processUser.getDetailId());
                    memberDetailDTO.setContactName(processUser.getUserName());
                    memberDetailDTO.setTopOrganizationId(organizationId);
                    OAContactsSelected selected = new OAContactsSelected(memberDetailDTO);
                    selected.setCreateTimes(System.currentTimeMillis());
                    preprocessList.add(selected);
                }
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setOrganizationId(organizationId);
                paramenter.setSelectType(1);
                paramenter.setPreprocessList(preprocessList);
                paramenter.setCanChooseUnSignup(false);
                paramenter.setRequestCode(REQUEST_CODE_CHOOSE_PROCESS);
                paramenter.setTitle("选择执行人");
                OAContactsSelectActivity.actionActivityForResult(CreateTaskFragment.this, paramenter);
            } else if (v.getId() == R.id.layout_task_deadline) {
                // The picker opens at the current deadline, or at the present time when none is
                // set.
                long initTime = deadline == null ? System.currentTimeMillis() : deadline;
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
                dialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public void onClear() {
                        // Clearing sets deadline to null, so create and update send no deadline.
                        deadline = null;
                        tvTaskDeadline.setText("");
                    }

                    @Override
                    public void onConfirm(String formatString, long time) {
                        deadline = time;
                        tvTaskDeadline.setText(DateUtils.changeStringTime(deadline, TIME_PATTERN));
                    }
                });
                dialog.showClear(true);
                dialog.setInitialPickerTime(initTime);
                dialog.show(getActivity());
            } else if (v.getId() == R.id.layout_task_copy) {
                if (organizationId == 0) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("你当前没有加入公司，无法添加抄送人")
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                // Created lazily so that the loop below and the result handler can work with an
                // empty list.
                if (copyUsers == null) {
                    copyUsers = new ArrayList<>();
                }
                List<OAContactsSelected> preprocessList = new ArrayList<>();
                for (int i = 0; i < copyUsers.size(); i++) {
                    GeneralTaskUserDTO item = copyUsers.get(i);
                    OrganizationMemberDetailDTO memberDetailDTO = new OrganizationMemberDetailDTO();
                    memberDetailDTO.setTargetId(item.getUserId());
                    memberDetailDTO.setDetailId(item.getDetailId());
                    memberDetailDTO.setContactName(item.getUserName());
                    memberDetailDTO.setTopOrganizationId(organizationId);
                    OAContactsSelected selected = new OAContactsSelected(memberDetailDTO);
                    // Adding the index gives each preselected entry a distinct, increasing time.
                    // Example: three users at time t get t, t+1 and t+2.
                    selected.setCreateTimes(System.currentTimeMillis() + i);
                    selected.setSelectStatus(1);
                    preprocessList.add(selected);
                }
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setOrganizationId(organizationId);
                paramenter.setSelectType(2);
                paramenter.setPreprocessList(preprocessList);
                paramenter.setCanChooseUnSignup(false);
                paramenter.setRequestCode(REQUEST_CODE_CHOOSE_COPY);
                paramenter.setTitle("选择抄送人");
                OAContactsSelectActivity.actionActivityForResult(CreateTaskFragment.this, paramenter);
            } else if (v.getId() == R.id.btn_delete_task) {
                showDeleteDialog();
            }
        }
    };

    /**
     * Needs a loaded task, so it does nothing in create mode. With sub-tasks it offers "this task
     * only" and "task and sub-tasks"; otherwise it offers a single delete option. The id-0 header
     * row has no handler.
     */
    private void showDeleteDialog() {
        if (generalTaskDTO == null) {
            return;
        }
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(generalTaskDTO.getSubTasks())) {
            items.add(new BottomDialogItem(0, "此任务存在子任务", 2));
            items.add(new BottomDialogItem(INDEX_DELETE_TASK, "仅删除此任务", 1));
            items.add(new BottomDialogItem(INDEX_DELETE_TASK_AND_SUB, "删除此任务及其子任务", 1));
        } else {
            items.add(new BottomDialogItem(0, "确定删除任务吗？", 2));
            items.add(new BottomDialogItem(INDEX_DELETE_TASK, "删除任务", 1));
        }
        BottomDialog bottomDialog = new BottomDialog(getContext(), items);
        bottomDialog.setOnBottomDialogClickListener(onBottomDialogClickListener);
        bottomDialog.show();
    }

    /**
     * Maps the two delete choices to deleteTask, with the sub-task flag off or on.
     */
    public BottomDialog.OnBottomDialogClickListener onBottomDialogClickListener = new BottomDialog.OnBottomDialogClickListener() {
        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.getId()) {
                case INDEX_DELETE_TASK:
                    deleteTask(false);
                    break;
                case INDEX_DELETE_TASK_AND_SUB:
                    deleteTask(true);
                    break;
            }
        }
    };

    /**
     * The title is trimmed, so a title of only spaces such as "   " counts as empty and leaves the
     * button at 0.
     */
    private boolean isSubmitEnable() {
        return editTitle.getText() != null && !TextUtils.isEmpty(editTitle.getText().toString().trim());
    }

    /**
     * Puts the progress view into loading before the request. The reply is handled under
     * REST_ID_GET_TASK.
     */
    private void getTaskRequest() {
        uiProgress.loading();
        GetGeneralTaskByIdCommand command = new GetGeneralTaskByIdCommand();
        command.setTaskId(taskId);
        GetGeneralTaskByIdRequest request = new GetGeneralTaskByIdRequest(getContext(), command);
        request.setId(REST_ID_GET_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // 查询成员
    private void findArchivesContact() {
        // Looks up the signed-in user in the current organization. The reply under
        // REST_FIND_ARCHIVES_CONTACT becomes the default executor.
        FindArchivesContactCommand command = new FindArchivesContactCommand();
        command.setOrganizationId(organizationId);
        command.setUserId(LocalPreferences.getUid(getContext()));
        FindArchivesContactRequest request = new FindArchivesContactRequest(getContext(), command);
        request.setId(REST_FIND_ARCHIVES_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing in onCreate fills taskId, parentId and isEditTask before the title view and
        // initViews read them.
        parseData();
    }

    private void parseData() {
        Bundle bundle = getArguments();
        // With no arguments every field keeps its default: 0 ids and null moduleType. The panel
        // then acts as a create form, and createTaskRequest sends no organization-dependent
        // parent, module id or module type.
        if (bundle == null) {
            return;
        }
        // Falls back to the workbench's current organization when none was passed.
        organizationId = bundle.getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskId = bundle.getLong(KEY_TASK_ID, 0);
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        isEditTask = taskId != 0;
        // Default module id and type when none is passed: 13000 and "any-module".
        moduleId = bundle.getLong(KEY_MODULE_ID, 13000L);
        moduleType = bundle.getString(KEY_MODULE_TYPE);
        if (moduleType == null) {
            moduleType = "any-module";
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled here. Cancelled results and unknown request codes
        // fall through to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if (picUploadView != null) {
                    picUploadView.onCameraResult();
                }
                return;
            } else if (requestCode == REQUEST_CODE_ALBUM) {
                if (picUploadView != null) {
                    picUploadView.onAlbumResult(data);
                }
                return;
            } else if (requestCode == REQUEST_CODE_DOC) {
                if (fileUploadView != null) {
                    fileUploadView.onActivityResult(data);
                }
                return;
            } else if (requestCode == REQUEST_CODE_CHOOSE_PROCESS) {
                // The picker hands its selection back through the static
                // ListUtils.selectedStaticList, not the Intent. Only the first entry is used. An
                // empty list keeps the previous executor but still refreshes the label.
                List<OAContactsSelected> contactsSelectedList = ListUtils.selectedStaticList;
                if (contactsSelectedList != null && !contactsSelectedList.isEmpty()) {
                    OAContactsSelected selected = contactsSelectedList.get(0);
                    if (selected != null) {
                        processUser = new GeneralTaskUserDTO();
                        processUser.setUserName(selected.getDetailDTO().getContactName());
                        processUser.setUserId(selected.getDetailDTO().getTargetId());
                        processUser.setDetailId(selected.getDetailDTO().getDetailId());
                        // A freshly picked contact is marked as not quit, so checkVail accepts it.
                        processUser.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                    }
                }
                updateProcessUser();
                return;

            } else if (requestCode == REQUEST_CODE_CHOOSE_COPY) {
                if (copyUsers == null) {
                    copyUsers = new ArrayList<>();
                }
                // The selection replaces the carbon-copy list completely, so picking nobody clears
                // it. Entries without member details are skipped.
                copyUsers.clear();
                List<OAContactsSelected> contactsSelectedList = ListUtils.selectedStaticList;
                if (contactsSelectedList != null && !contactsSelectedList.isEmpty()) {
                    for (OAContactsSelected item : contactsSelectedList) {
                        if (item.getDetailDTO() == null) {
                            continue;
                        }
                        GeneralTaskUserDTO userDTO = new GeneralTaskUserDTO();
                        userDTO.setUserName(item.getDetailDTO().getContactName());
                        userDTO.setUserId(item.getDetailDTO().getTargetId());
                        userDTO.setDetailId(item.getDetailDTO().getDetailId());
                        userDTO.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                        copyUsers.add(userDTO);
                    }
                }
                updateCopyUsers();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Releases both upload views and removes any pending close runnables, so closeActivity
        // does not run after the view is gone.
        super.onDestroyView();
        if (fileUploadView != null) {
            fileUploadView.onDestroy();
            fileUploadView = null;
        }
        if (picUploadView != null) {
            picUploadView.onDestroy();
            picUploadView = null;
        }

        layoutRoot.removeCallbacks(finishRunnable);
        layoutRoot.removeCallbacks(deleteRunnable);
    }

    private void updateUi() {

        // Returns without changes while the fragment is finishing or before a task has loaded.
        if (generalTaskDTO != null && !isFinishing()) {

            FlowCaseStatus flowCaseStatus = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
            // An unknown or missing status code is treated as PROCESS. An INVALID task shows the
            // empty state instead of the form.
            if (flowCaseStatus == null) {
                flowCaseStatus = FlowCaseStatus.PROCESS;
            }
            if (flowCaseStatus == FlowCaseStatus.INVALID) {
                uiProgress.loadingSuccessButEmpty("此任务已被删除");
                return;
            }
            // The delete button is shown only when the task's applicant id equals the signed-in
            // user's id.
            btnDeleteTask.setVisibility(generalTaskDTO.getApplyUserId() != null && generalTaskDTO.getApplyUserId() == LocalPreferences.getUid(getContext()) ? View.VISIBLE : View.GONE);

            editTitle.setText(generalTaskDTO.getTitle());
            editContent.setText(generalTaskDTO.getContent());

            processUser = generalTaskDTO.getProcessUser();
            updateProcessUser();

            deadline = generalTaskDTO.getDeadline();
            updateDeadline();

            copyUsers = generalTaskDTO.getCarbonCopyUsers();
            updateCopyUsers();


            List<GeneralTaskImageValue> images = generalTaskDTO.getImages();
            List<GeneralTaskFileValue> files = generalTaskDTO.getFiles();

            // The optional section opens without animation if the task has a deadline, carbon-copy
            // users, images or files, and closes otherwise.
            if (deadline != null || CollectionUtils.isNotEmpty(copyUsers) || CollectionUtils.isNotEmpty(images) || CollectionUtils.isNotEmpty(files)) {
                if (!layoutExpandable.isExpanded()) {
                    layoutExpandable.expand(false);
                }
            } else {
                if (layoutExpandable.isExpanded()) {
                    layoutExpandable.collapse(false);
                }
            }
            // The upload views are built with the task's existing images and files. In edit mode
            // this is the only place they are created.
            picUploadView = new CreateTaskPicUploadView(this, layoutPicUpload, images);
            fileUploadView = new CreateTaskFileUploadView(this, layoutFileUpload, files);
            layoutPicUpload.addView(picUploadView.createView());
            layoutFileUpload.addView(fileUploadView.createView());

        }
    }

    private void updateProcessUser() {
        if (processUser != null) {
            StringBuilder userName = new StringBuilder();
            userName.append(processUser.getUserName());
            // A quit executor keeps its name followed by a full-width "(resigned)" marker.
            if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())) {
                userName.append("（离职）");
            }
            tvProcess.setText(userName.toString());
        } else {
            tvProcess.setText("");
        }
    }

    private void updateDeadline() {
        if (deadline != null) {
            tvTaskDeadline.setText(DateUtils.changeStringTime(deadline, TIME_PATTERN));
        } else {
            tvTaskDeadline.setText("");
        }
    }

    private void updateCopyUsers() {
        // Example: three users show the first name, with its quit marker if any, formatted into
        // task_create_copy_user_num together with the count 3. One or two users are listed as
        // "A、B". An empty or null list clears the label.
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (copyUsers.size() > 2) {
                stringBuilder.append(copyUsers.get(0).getUserName());
                if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUsers.get(0).getQuitFlag())) {
                    stringBuilder.append("（离职）");
                }
                tvTaskCopy.setText(getString(R.string.task_create_copy_user_num, stringBuilder.toString(), copyUsers.size()));
            } else {
                for (int i = 0, size = Math.min(2, copyUsers.size()); i < size; i++) {
                    GeneralTaskUserDTO userDTO = copyUsers.get(i);
                    stringBuilder.append(userDTO.getUserName());
                    if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userDTO.getQuitFlag())) {
                        stringBuilder.append("（离职）");
                    }
                    if (i < size - 1) {
                        stringBuilder.append("、");
                    }
                }
                tvTaskCopy.setText(stringBuilder.toString());
            }
        } else {
            tvTaskCopy.setText("");
        }
    }

    /**
     * Deletion is a status change to INVALID. The implicated-children flag tells the server
     * whether sub-tasks go too. The reply is handled under REST_ID_UPDATE_TASK_STATUS.
     */
    private void deleteTask(boolean deleteSubTask) {
        UpdateGeneralTaskStatusCommand command = new UpdateGeneralTaskStatusCommand();
        command.setId(taskId);
        command.setStatus(FlowCaseStatus.INVALID.getCode());
        command.setImplicatedChildren(deleteSubTask ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(getContext(), command);
        request.setId(REST_ID_UPDATE_TASK_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Optional fields are sent only when present: content, carbon copies, images and files.
     * parentId and moduleId are sent only when non-zero, and moduleType only when non-null.
     */
    private void createTaskRequest() {
        CreateGeneralTaskCommand command = new CreateGeneralTaskCommand();
        command.setTitle(editTitle.getText().toString());
        if (editContent.getText() != null) {
            command.setContent(editContent.getText().toString());
        }
        command.setProcessUser(processUser);
        command.setDeadline(deadline);
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            command.setCarbonCopyUsers(copyUsers);
        }
        if (picUploadView != null) {
            // The picture view's input is read after uploads have finished. By then its
            // attachments carry the server URIs written by onUploadComplete.
            if (CollectionUtils.isNotEmpty(picUploadView.getInput())) {
                command.setImages(picUploadView.getInput());
            }
        }
        if (fileUploadView != null) {
            if (CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
                command.setFiles(fileUploadView.getInput());
            }
        }
        // Namespace and organization are sent only on create. The update command below carries
        // neither, nor any parent or module.
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(organizationId);
        if (parentId != 0) {
            command.setParentId(parentId);
        }
        if (moduleId != 0) {
            command.setModuleId(moduleId);
        }
        if (moduleType != null) {
            command.setModuleType(moduleType);
        }

        CreateGeneralTaskRequest request = new CreateGeneralTaskRequest(getContext(), command);
        request.setId(REST_ID_CREATE_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateTaskRequest() {
        // Same form fields as createTaskRequest, keyed by taskId, and sent under
        // REST_ID_UPDATE_TASK.
        UpdateGeneralTaskCommand command = new UpdateGeneralTaskCommand();
        command.setId(taskId);
        command.setTitle(editTitle.getText().toString());
        if (editContent.getText() != null) {
            command.setContent(editContent.getText().toString());
        }
        command.setProcessUser(processUser);
        command.setDeadline(deadline);
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            command.setCarbonCopyUsers(copyUsers);
        }
        if (picUploadView != null) {
            if (CollectionUtils.isNotEmpty(picUploadView.getInput())) {
                command.setImages(picUploadView.getInput());
            }
        }
        if (fileUploadView != null) {
            if (CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
                command.setFiles(fileUploadView.getInput());
            }
        }

        UpdateGeneralTaskRequest request = new UpdateGeneralTaskRequest(getContext(), command);
        request.setId(REST_ID_UPDATE_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void submit() {
        // taskId decides between update and create, which matches how isEditTask is derived.
        if (taskId != 0) {
            updateTaskRequest();
        } else {
            createTaskRequest();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Grants are forwarded only while the picture view has a permission request of its own
        // outstanding.
        if (picUploadView != null && picUploadView.isRequestingPermission()) {
            picUploadView.onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Shows the app's permission explanation dialog for the denied request code, unless the
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils returns true the result counts as handled here, and the superclass
        // is not called.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true for every request id, including unknown ones.
        switch (request.getId()) {
            case REST_ID_GET_TASK:
                GetGeneralTaskByIdRestResponse byIdRestResponse = (GetGeneralTaskByIdRestResponse) response;
                generalTaskDTO = byIdRestResponse.getResponse();
                // A null task shows the plain empty state. Otherwise the form is filled by
                // updateUi.
                if (generalTaskDTO == null) {
                    uiProgress.loadingSuccessButEmpty();
                } else {
                    uiProgress.loadingSuccess();
                    updateUi();
                }
                break;
            case REST_ID_CREATE_TASK:
                CreateGeneralTaskRestResponse createGeneralTaskRestResponse = (CreateGeneralTaskRestResponse) response;
                if (createGeneralTaskRestResponse.getResponse() != null) {
                    buttonSubmit.updateState(0);
                    ToastManager.showToastShort(getContext(), "提交成功");
                    // The event's flag is true only when the chosen executor's id equals the
                    // signed-in user's id.
                    EventBus.getDefault().post(new CreateTaskEvent(processUser != null && processUser.getUserId() != null && processUser.getUserId() == LocalPreferences.getUid(getContext())));
                    // Closing is delayed by 1500 ms. onDestroyView removes this callback if the
                    // view goes away first.
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(getContext(), "提交失败");
                }
                break;
            case REST_ID_UPDATE_TASK:
                UpdateGeneralTaskRestResponse updateGeneralTaskRestResponse = (UpdateGeneralTaskRestResponse) response;
                // This local variable shadows the field, so a successful update does not change
                // the field generalTaskDTO.
                GeneralTaskDTO generalTaskDTO = updateGeneralTaskRestResponse.getResponse();
                if (generalTaskDTO != null) {
                    buttonSubmit.updateState(0);
                    ToastManager.showToastShort(getContext(), "提交成功");
                    EventBus.getDefault().post(new UpdateTaskEvent(generalTaskDTO));
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(getContext(), "提交失败");
                }
                break;
            case REST_ID_UPDATE_TASK_STATUS:
                UpdateGeneralTaskStatusRestResponse taskStatusRestResponse = (UpdateGeneralTaskStatusRestResponse) response;
                GeneralTaskDTO taskDTO = taskStatusRestResponse.getResponse();
                if (taskDTO != null) {
                    ToastManager.showToastShort(getContext(), "删除成功");
                    // Posts the status change, then closes after the same 1500 ms delay through
                    // deleteRunnable.
                    EventBus.getDefault().post(new UpdateTaskStatusEvent(taskDTO, true));
                    layoutRoot.postDelayed(deleteRunnable, 1500);
                } else {
                    ToastManager.showToastShort(getContext(), "删除失败");
                }
                break;
            case REST_FIND_ARCHIVES_CONTACT:
                FindArchivesContactRestResponse archivesContactRestResponse = (FindArchivesContactRestResponse) response;
                ArchivesContactDTO contactDTO = archivesContactRestResponse.getResponse();
                // Prefers the organization contact record. Without one it falls back to the cached
                // user profile, which sets only name and id. If neither exists, processUser is
                // left as it was.
                if (contactDTO != null) {
                    processUser = new GeneralTaskUserDTO();
                    processUser.setUserName(contactDTO.getContactName());
                    processUser.setUserId(contactDTO.getTargetId());
                    processUser.setDetailId(contactDTO.getDetailId());
                } else {
                    UserInfo userInfo = UserCacheSupport.get(getContext());
                    if (userInfo != null) {
                        processUser = new GeneralTaskUserDTO();
                        processUser.setUserName(userInfo.getNickName());
                        processUser.setUserId(userInfo.getId());
                    }
                }
                updateProcessUser();
                break;
        }
        return true;
    }

    /**
     * Kept as a field so onDestroyView can remove the pending delayed close.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            closeActivity();
        }
    };

    /**
     * Has the same body as finishRunnable, but is a separate instance so each delayed close can be
     * removed on its own.
     */
    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            closeActivity();
        }
    };

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false only for the contact lookup and true for every other id. A failed task
        // load shows the error view, whose retry calls getTaskRequest.
        switch (request.getId()) {
            case REST_ID_GET_TASK:
                uiProgress.error(errorDescription);
                break;
            case REST_ID_CREATE_TASK:
            case REST_ID_UPDATE_TASK:
                layoutRunningHolder.setVisibility(View.GONE);
                ToastManager.showToastShort(getContext(), "提交失败");
                break;
            case REST_ID_UPDATE_TASK_STATUS: {
                layoutRunningHolder.setVisibility(View.GONE);
                ToastManager.showToastShort(getContext(), "删除失败");
                break;
            }
            case REST_FIND_ARCHIVES_CONTACT:
                // The same cached-profile fallback as the success path with no contact. The label
                // is refreshed only when a profile exists.
                UserInfo userInfo = UserCacheSupport.get(getContext());
                if (userInfo != null) {
                    processUser = new GeneralTaskUserDTO();
                    processUser.setUserName(userInfo.getNickName());
                    processUser.setUserId(userInfo.getId());
                    updateProcessUser();
                }
                return false;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only submit and delete requests react to state changes. The get and contact requests
        // show nothing here.
        switch (request.getId()) {
            case REST_ID_CREATE_TASK:
            case REST_ID_UPDATE_TASK:
                switch (state) {
                    case RUNNING:
                        layoutRunningHolder.setVisibility(View.VISIBLE);
                        buttonSubmit.updateState(2);
                        break;
                    case DONE:
                        // DONE restores the button to 1 but leaves the running holder as it is.
                        // The holder is hidden on QUIT and in onRestError.
                        buttonSubmit.updateState(1);
                        break;
                    case QUIT:
                        layoutRunningHolder.setVisibility(View.GONE);
                        buttonSubmit.updateState(1);
                        break;
                }
                break;
            case REST_ID_UPDATE_TASK_STATUS:
                switch (state) {
                    case RUNNING:
                        layoutRunningHolder.setVisibility(View.VISIBLE);
                        // Delete progress is shown as a "deleting" message between RUNNING and
                        // DONE or QUIT.
                        showProgress("删除中");
                        break;
                    case DONE:
                        hideProgress();
                        break;
                    case QUIT:
                        layoutRunningHolder.setVisibility(View.GONE);
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response != null && response.getResponse() != null) {
            // The decrement is synchronized on the fragment, and only successful uploads count
            // down.
            synchronized (this) {
                uploadCount--;
            }
            if (picUploadView != null) {
                for (AttachmentDTO item : attachmentDTOS) {
                    // Uploads are matched by their original local path. The local path is kept in
                    // contentUrl, and the server URI goes into contentUri, so isPicUploaded treats
                    // the item as done on a later submit.
                    if (item != null && item.getContentUri() != null
                            && item.getContentUri().equals(request.getFilePath())) {
                        item.setContentUrl(item.getContentUri());
                        item.setContentUri(response.getResponse().getUri());
                    }
                }
            }

            // 上传结束
            if (uploadCount == 0) {
                // Refreshes the picture view's click handling, hides the progress and submits
                // exactly when the last pending upload has succeeded.
                if (picUploadView != null) {
                    picUploadView.refreshImageClick();
                }
                hideProgress();
                // 提交
                submit();
            }
        } else {
            // A response with no payload is handled like a failure: the progress is hidden, the
            // button goes back to 1 and a toast is shown. uploadCount is not decremented, so this
            // round does not submit.
            hideProgress();
            buttonSubmit.updateState(1);
            ToastManager.showToastShort(getContext(), "上传失败");
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Same handling as an empty response. The user can tap submit again, which starts the
        // count afresh in uploadMedia.
        hideProgress();
        buttonSubmit.updateState(1);
        ToastManager.showToastShort(getContext(), "上传失败");
    }
}
