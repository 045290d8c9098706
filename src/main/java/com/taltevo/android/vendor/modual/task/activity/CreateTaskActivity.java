/*
 * Runs a form screen that creates a task or subtask, edits an existing task, or deletes one, and
 * sends each action to the server as a REST request. onCreate reads the intent extras in
 * parseData, then initViews either loads the task (edit mode, ending in updateUi) or prepares an
 * empty form and looks up a default assignee. Tapping submit runs checkVail, then uploads any
 * local pictures through uploadMedia; each success arrives in onUploadComplete, and submit runs
 * once uploadCount reaches zero. Every request sets this activity as its callback and carries an
 * id, so onRestComplete, onRestStateChanged and onRestError tell the requests apart by that id.
 * Form state (processUser, copyUsers, deadline, attachmentDTOS) lives in fields shared by the
 * click handlers, the picker results and the request builders.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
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
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.expand.ExpandableLayout;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent;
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
 * Implements three callback interfaces. RestCallback receives every REST request,
 * PermissionUtils.PermissionListener receives permission results forwarded to the picture view,
 * and UploadRestCallback receives each picture upload started in uploadMedia.
 */
@Deprecated
public class CreateTaskActivity extends BaseFragmentActivity implements RestCallback, PermissionUtils.PermissionListener, UploadRestCallback {

    /**
     * Request ids passed to setId on each REST request, so the three REST callbacks can switch on
     * request.getId(). REST_FIND_ARCHIVES_CONTACT (5) belongs to the same set, and every id must
     * stay distinct or two requests would share one branch.
     */
    public static final int REST_ID_GET_TASK = 1;
    public static final int REST_ID_CREATE_TASK = 2;
    public static final int REST_ID_UPDATE_TASK = 3;
    public static final int REST_ID_UPDATE_TASK_STATUS = 4;

    /**
     * Request codes that onActivityResult matches. Camera, album and document results go to the
     * upload views, and REQUEST_CODE_CHOOSE_PROCESS and REQUEST_CODE_CHOOSE_COPY come back from
     * the contact picker.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;
    public static final int REQUEST_CODE_DOC = 2;
    /**
     * Pattern that updateDeadline uses to render the deadline millis as text.
     */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Intent extra keys written by createTask, createSubTask and editTask and read back in
     * parseData.
     */
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_PARENT_ID = "parentId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_Type = "moduleType";
    public static final int REQUEST_CODE_CHOOSE_PROCESS = 3;
    public static final int REQUEST_CODE_CHOOSE_COPY = 4;

    /**
     * Ids of the bottom-sheet items built in showDeleteDialog and matched in
     * onBottomDialogClickListener. The header items use id 0, so tapping a header matches no case
     * and does nothing.
     */
    public static final int INDEX_DELETE_TASK = 1;
    public static final int INDEX_DELETE_TASK_AND_SUB = 2;
    public final static int REST_FIND_ARCHIVES_CONTACT = 5;

    /**
     * Set in parseData as taskId != 0, and that one test picks between loading an existing task
     * and showing a blank form in initViews. submit makes the same test directly on taskId.
     */
    public boolean isEditTask;
    public long taskId;
    public long parentId;
    public long organizationId;
    public FrameLayout layoutRoot;
    public View layoutMore;
    public View layoutRunningHolder;
    public ExpandableLayout layoutExpandable;
    public TextView tvContentLeftCount;
    public EditText editTitle;
    public EditText editContent;
    public TextView tvProcess;
    public FrameLayout layoutPicUpload;
    public TextView tvTaskDeadline;
    public TextView tvTaskCopy;
    public FrameLayout layoutFileUpload;
    public LinearLayout layoutButton;
    public SubmitMaterialButton buttonSubmit;
    public KeyboardChangeListener keyboardChangeListener;
    public CreateTaskPicUploadView picUploadView;
    public CreateTaskFileUploadView fileUploadView;
    public UiProgress uiProgress;
    /**
     * Task returned by the get request in edit mode; it stays null in create mode.
     * showDeleteDialog returns early while it is null, and deleteRunnable posts it in its event.
     */
    public GeneralTaskDTO generalTaskDTO;
    /**
     * Current assignee. It is filled by the archive-contact lookup in create mode, by updateUi in
     * edit mode, or by the picker result. checkVail rejects a submit while it is null or has no
     * userId.
     */
    public GeneralTaskUserDTO processUser;
    /**
     * Deadline in epoch millis, boxed so that null can mean no deadline. Clearing it in the time
     * picker sets null, and that null is sent as is in both commands.
     */
    public Long deadline;
    /**
     * Carbon-copy users. It may stay null until the picker or a loaded task sets it, and it is
     * cleared and rebuilt on every copy-picker result.
     */
    public List<GeneralTaskUserDTO> copyUsers;
    /**
     * Snapshot of the picture attachments, reassigned by hasUploadMedia. uploadMedia and
     * onUploadComplete iterate this same list, so hasUploadMedia must run before uploadMedia.
     */
    public ArrayList<AttachmentDTO> attachmentDTOS = new ArrayList<>();

    public long moduleId;
    public MaterialButton btnDeleteTask;
    public String moduleType;

    //上传图片、附件计数
    public int uploadCount;

    /**
     * Single click handler for the submit button, the more row, the assignee, deadline and copy
     * rows, and the delete button; setListener attaches it, and it branches on the clicked view's
     * id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Submit path: hide the keyboard, validate, then upload pictures whose URIs are still
            // local. When there are none, submit right away; otherwise onUploadComplete calls
            // submit after the last upload.
            if (v.getId() == R.id.submit_button) {
                hideSoftInputFromWindow();
                if (!checkVail()) {
                    return;
                }

                if (hasUploadMedia()) {
                    uploadMedia();
                } else {
                    submit();
                }

            } else if (v.getId() == R.id.layout_more) {
                // This row only ever expands the section. The expansion listener hides the row
                // once expansion moves to states 2 and 3.
                if (!layoutExpandable.isExpanded()) {
                    layoutExpandable.expand();
                }

            } else if (v.getId() == R.id.layout_task_process) {
                // organizationId is 0 when neither the intent nor WorkbenchHelper.getOrgId()
                // supplied one. The picker is scoped to an organization, so an alert is shown in
                // place of the picker.
                if (organizationId == 0) {
                    new AlertDialog.Builder(CreateTaskActivity.this)
                            .setMessage("你当前没有加入公司，无法选择执行人")
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                } else {
                    // Wraps the current assignee as a picker entry so the picker opens with that
                    // person already chosen. The list stays empty when no assignee is set yet.
                    List<OAContactsSelected> contactsSelectedList = new ArrayList<>();
                    if (processUser != null) {
                        OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
                        detailDTO.setTargetId(processUser.getUserId());
                        detailDTO.setDetailId(processUser.getDetailId());
                        detailDTO.setContactName(processUser.getUserName());
                        detailDTO.setTopOrganizationId(organizationId);
                        OAContactsSelected contactsSelected = new OAContactsSelected(detailDTO);
                        contactsSelected.setCreateTimes(System.currentTimeMillis());
                        contactsSelectedList.add(contactsSelected);
                    }
                    OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                    parameter.setOrganizationId(organizationId);
                    parameter.setSelectType(1);
                    parameter.setPreprocessList(contactsSelectedList);
                    parameter.setCanChooseUnSignup(false);
                    parameter.setRequestCode(REQUEST_CODE_CHOOSE_PROCESS);
                    parameter.setTitle("选择执行人");
                    OAContactsSelectActivity.actionActivityForResult(CreateTaskActivity.this, parameter);
                }
            } else if (v.getId() == R.id.layout_task_deadline) {
                // The time picker opens at the existing deadline, or at the current time when none
                // is set.
                long defaultTime;
                if (deadline == null) {
                    defaultTime = System.currentTimeMillis();
                } else {
                    defaultTime = deadline;
                }
                TimePickerDialog timePickerDialog = new TimePickerDialog(CreateTaskActivity.this,
                        TimePickerDialog.PickerType.MM_DD_E_HH_MM);
                timePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public void onClear() {
                        // Clearing empties both the field and the label, so the next submit sends
                        // a null deadline.
                        deadline = null;
                        tvTaskDeadline.setText("");
                    }

                    @Override
                    public void onConfirm(String textValue, long timeValue) {
                        deadline = timeValue;
                        updateDeadline();
                    }
                });
                timePickerDialog.showClear(true);
                timePickerDialog.setInitialPickerTime(defaultTime);
                timePickerDialog.show(CreateTaskActivity.this);
            } else if (v.getId() == R.id.layout_task_copy) {
                if (organizationId == 0) {
                    new AlertDialog.Builder(CreateTaskActivity.this)
                            .setMessage("你当前没有加入公司，无法添加抄送人")
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                } else {
                    // Creates the list lazily so the loop below also works on the first open. The
                    // picker's result later replaces the list contents in onActivityResult.
                    if (copyUsers == null) {
                        copyUsers = new ArrayList<>();
                    }
                    List<OAContactsSelected> contactsSelectedList = new ArrayList<>();
                    for (int i = 0; i < copyUsers.size(); i++) {
                        GeneralTaskUserDTO userDTO = copyUsers.get(i);
                        OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
                        detailDTO.setTargetId(userDTO.getUserId());
                        detailDTO.setDetailId(userDTO.getDetailId());
                        detailDTO.setContactName(userDTO.getUserName());
                        detailDTO.setTopOrganizationId(organizationId);
                        OAContactsSelected contactsSelected = new OAContactsSelected(detailDTO);
                        // Adding i gives each entry a distinct creation time that rises in list
                        // order; for example, three users opened at time t get t, t+1 and t+2.
                        contactsSelected.setCreateTimes(System.currentTimeMillis() + i);
                        contactsSelected.setSelectStatus(1);
                        contactsSelectedList.add(contactsSelected);
                    }

                    OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                    parameter.setOrganizationId(organizationId);
                    parameter.setSelectType(2);
                    parameter.setPreprocessList(contactsSelectedList);
                    parameter.setCanChooseUnSignup(false);
                    parameter.setRequestCode(REQUEST_CODE_CHOOSE_COPY);
                    parameter.setTitle("选择抄送人");
                    OAContactsSelectActivity.actionActivityForResult(CreateTaskActivity.this, parameter);
                }
            } else if (v.getId() == R.id.btn_delete_task) {
                showDeleteDialog();
            }
        }
    };

    /**
     * Returns false and shows a non-cancelable dialog at the first rule that fails: no assignee or
     * assignee without userId, an assignee whose quit flag maps to TRUE, or a copy entry that is
     * null, has no userId or has quit. Only the copy-user dialog changes state, in its button
     * handler.
     */
    private boolean checkVail() {
        if (processUser == null || processUser.getUserId() == null) {
            new AlertDialog.Builder(CreateTaskActivity.this)
                    .setMessage("请选择执行人")
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }

        // Only a quit code that TrueOrFalseFlag.fromCode maps to TRUE blocks the submit; every
        // other value lets it pass.
        if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())) {
            new AlertDialog.Builder(CreateTaskActivity.this)
                    .setMessage("执行人已离职，请重新选择")
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            for (GeneralTaskUserDTO userDTO : copyUsers) {
                // The check stops at the first bad entry, but the dialog's button then drops every
                // bad entry in one pass, so the next tap on submit can succeed.
                if (userDTO == null || userDTO.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userDTO.getQuitFlag())) {
                    new AlertDialog.Builder(CreateTaskActivity.this)
                            .setMessage("存在抄送人已离职，请重新选择")
                            .setPositiveButton(R.string.task_btn_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses Iterator.remove because removing from an ArrayList
                                    // inside a for-each loop throws
                                    // ConcurrentModificationException.
                                    for (Iterator<GeneralTaskUserDTO> iterator = copyUsers.iterator(); iterator.hasNext(); ) {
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
     * Builds the create command from the form and the fields. Copy users, images and files are set
     * only when the list is non-empty, and parentId and moduleId only when non-zero, so empty
     * values stay unset. The namespace comes from the app configuration, and the response is
     * handled under REST_ID_CREATE_TASK.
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
        // When pictures needed uploading, this runs only after onUploadComplete has written the
        // server URIs into the shared attachments.
        if (picUploadView != null && CollectionUtils.isNotEmpty(picUploadView.getInput())) {
            command.setImages(picUploadView.getInput());
        }
        if (fileUploadView != null && CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
            command.setFiles(fileUploadView.getInput());
        }
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(organizationId);
        if (parentId != 0) {
            command.setParentId(parentId);
        }
        if (moduleId != 0) {
            command.setModuleId(moduleId);
        }
        // parseData replaces a missing moduleType with a default, so after onCreate this is
        // normally set.
        if (moduleType != null) {
            command.setModuleType(moduleType);
        }
        CreateGeneralTaskRequest request = new CreateGeneralTaskRequest(this, command);
        request.setId(REST_ID_CREATE_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Deletion is sent as a status change to INVALID. implicatedChildren carries TRUE or FALSE,
     * which selects whether subtasks go too, and the response arrives under
     * REST_ID_UPDATE_TASK_STATUS.
     */
    private void deleteTask(boolean deleteSubTask) {
        UpdateGeneralTaskStatusCommand command = new UpdateGeneralTaskStatusCommand();
        command.setId(taskId);
        command.setStatus(FlowCaseStatus.INVALID.getCode());
        command.setImplicatedChildren((deleteSubTask ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode());
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(this, command);
        request.setId(REST_ID_UPDATE_TASK_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Starts the screen in create mode. Only non-null arguments are put into the intent, so a
     * missing value makes parseData fall back to its defaults.
     */
    public static void createTask(Context context,
                                  Long organizationId,
                                  Long moduleId,
                                  String moduleType
    ) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            intent.putExtra(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            intent.putExtra(KEY_MODULE_Type, moduleType);
        }
        context.startActivity(intent);
    }

    /**
     * Like createTask but also passes parentId. onCreate then titles the screen as a new subtask,
     * and createTaskRequest sends parentId in the command.
     */
    public static void createSubTask(Context context,
                                     Long parentId,
                                     Long organizationId,
                                     Long moduleId,
                                     String moduleType
    ) {
        Intent intent = new Intent(context, CreateTaskActivity.class);
        if (parentId != null) {
            intent.putExtra(KEY_PARENT_ID, parentId);
        }
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            intent.putExtra(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            intent.putExtra(KEY_MODULE_Type, moduleType);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode with startActivityForResult, so the caller can see the
     * RESULT_OK that is set after a successful delete. A null taskId leaves the extra out, and the
     * screen then opens in create mode.
     */
    public static void editTask(Activity activity, Long taskId, Long organizationId) {
        Intent intent = new Intent(activity, CreateTaskActivity.class);
        if (taskId != null) {
            intent.putExtra(KEY_TASK_ID, taskId);
        }
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Looks up the signed-in user's archive contact in the organization to pick a default
     * assignee. Both onRestComplete and onRestError fall back to the cached user info when no
     * contact comes back.
     */
    private void findArchivesContact() {
        FindArchivesContactCommand command = new FindArchivesContactCommand();
        command.setOrganizationId(organizationId);
        command.setUserId(LocalPreferences.getUid(this));
        FindArchivesContactRequest request = new FindArchivesContactRequest(this, command);
        request.setId(REST_FIND_ARCHIVES_CONTACT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Puts UiProgress into its loading state before the fetch. The UiProgress retry callbacks call
     * this same method again.
     */
    private void getTaskRequest() {
        uiProgress.loading();
        GetGeneralTaskByIdCommand command = new GetGeneralTaskByIdCommand();
        command.setTaskId(taskId);
        GetGeneralTaskByIdRequest request = new GetGeneralTaskByIdRequest(this, command);
        request.setId(REST_ID_GET_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Refreshes attachmentDTOS from the picture view and returns true if any non-null attachment
     * has a URI that isPicUploaded does not accept. Only picture attachments are inspected here.
     */
    private boolean hasUploadMedia() {
        boolean needUpload = false;
        if (picUploadView != null) {
            // uploadMedia and onUploadComplete rely on this reassignment to work on the current
            // attachments.
            attachmentDTOS = picUploadView.getAttachments();
            for (AttachmentDTO attachmentDTO : attachmentDTOS) {
                if (attachmentDTO != null && !isPicUploaded(attachmentDTO.getContentUri())) {
                    needUpload = true;
                }
            }
        }
        return needUpload;
    }

    /**
     * Binds the views and sets the length limits, and leaves submit in state 0, the value the
     * title watcher uses for a blank title. The branch at the end depends on parseData having set
     * isEditTask.
     */
    private void initViews() {
        layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        editTitle = (EditText) findViewById(R.id.edit_title);
        SmileyUtils.showKeyBoard(this, editTitle);
        // Title is capped at 40 and content at 500; the 500 matches the counter text set here and
        // kept up to date by the content watcher.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editTitle, 40, null);
        editContent = (EditText) findViewById(R.id.edit_content);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editContent, 500, null);
        tvContentLeftCount = (TextView) findViewById(R.id.tv_content_left_count);
        tvContentLeftCount.setText("0/500");

        tvProcess = findViewById(R.id.tv_task_process);

        ImageView ivMore = findViewById(R.id.ic_more);
        ivMore.setImageDrawable(TintUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.task_management_new_task_more_icon), ContextCompat.getColor(this, R.color.theme)));
        layoutMore = findViewById(R.id.layout_more);
        layoutExpandable = (ExpandableLayout) findViewById(R.id.layout_expandable);
        tvTaskDeadline = (TextView) findViewById(R.id.tv_task_deadline);
        tvTaskCopy = (TextView) findViewById(R.id.tv_task_copy);
        layoutPicUpload = (FrameLayout) findViewById(R.id.layout_pic_upload);
        layoutFileUpload = (FrameLayout) findViewById(R.id.layout_file_upload);
        layoutButton = (LinearLayout) findViewById(R.id.layout_button);
        buttonSubmit = (SubmitMaterialButton) findViewById(R.id.submit_button);
        buttonSubmit.updateState(0);
        btnDeleteTask = findViewById(R.id.btn_delete_task);
        // The delete button starts hidden; updateUi shows it only when the loaded task's applicant
        // is the current user.
        btnDeleteTask.setVisibility(View.GONE);
        layoutRunningHolder = findViewById(R.id.layout_running_holder);

        // Each retry action on the error, empty or network-blocked view fetches the task again.
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                getTaskRequest();
            }

            @Override
            public void todoAfterEmpty() {
                getTaskRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTaskRequest();
            }
        });
        uiProgress.attach(layoutRoot, findViewById(R.id.layout_content));

        // Edit mode waits for the fetch, and updateUi then builds the upload views with the
        // existing images and files. Create mode builds empty upload views at once, collapses the
        // optional section and looks up the default assignee.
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
    }

    private boolean isPicUploaded(String contentUri) {
        if (contentUri != null) {
            return contentUri.startsWith("cs://");
        }
        return false;
    }

    /**
     * True only when the title is non-blank after trimming; for example, "   " gives false and " a
     * " gives true.
     */
    private boolean isSubmitEnable() {
        return editTitle.getText() != null && !TextUtils.isEmpty(editTitle.getText().toString().trim());
    }

    /**
     * Reads the extras with defaults. organizationId falls back to WorkbenchHelper.getOrgId(), and
     * taskId 0 means create mode.
     */
    private void parseData() {
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0);
        parentId = getIntent().getLongExtra(KEY_PARENT_ID, 0);
        isEditTask = taskId != 0;
        // moduleId defaults to 13000, and a missing moduleType becomes "any-module"; both are sent
        // by createTaskRequest.
        moduleId = getIntent().getLongExtra(KEY_MODULE_ID, 13000);
        moduleType = getIntent().getStringExtra(KEY_MODULE_Type);
        if (moduleType == null) {
            moduleType = "any-module";
        }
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
                // Sets state 1 for a non-blank title and 0 otherwise. Because of the != 2 test, a
                // change made while the state is 2 moves it to 0: with title "a" during an upload,
                // the result is 0.
                buttonSubmit.updateState(isSubmitEnable() && buttonSubmit.getState() != 2 ? 1 : 0);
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
                // The counter changes colour at 500 characters; for example, 499 shows "499/500"
                // in the normal colour and 500 switches to the other colour.
                int num = s == null ? 0 : s.length();
                if (num >= 500) {
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.sdk_color_016));
                } else {
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(CreateTaskActivity.this, R.color.sdk_color_106));
                }
                tvContentLeftCount.setText(num + "/500");
            }
        });
        // Expansion states 0 and 1 show the more row and states 2 and 3 hide it, so the row that
        // expands the section can be tapped only in the first two states.
        layoutExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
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

        buttonSubmit.setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_process).setOnClickListener(mildClickListener);
        layoutMore.setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_deadline).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_copy).setOnClickListener(mildClickListener);
        btnDeleteTask.setOnClickListener(mildClickListener);

        // Hides the bottom button bar while the soft keyboard is shown; the listener is released
        // in onDestroy.
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                layoutButton.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing until a task has been loaded. A task with subtasks gets a header plus two
     * choices (this task only, or with its subtasks); otherwise it gets a header plus one delete
     * choice.
     */
    private void showDeleteDialog() {
        if (generalTaskDTO == null) {
            return;
        }
        ArrayList<BottomDialogItem> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(generalTaskDTO.getSubTasks())) {
            list.add(new BottomDialogItem(0, "此任务存在子任务", 2));
            list.add(new BottomDialogItem(INDEX_DELETE_TASK, "仅删除此任务", 1));
            list.add(new BottomDialogItem(INDEX_DELETE_TASK_AND_SUB, "删除此任务及其子任务", 1));
        } else {
            list.add(new BottomDialogItem(0, "确定删除任务吗？", 2));
            list.add(new BottomDialogItem(INDEX_DELETE_TASK, "删除任务", 1));
        }
        BottomDialog dialog = new BottomDialog(this, list);
        dialog.setOnBottomDialogClickListener(onBottomDialogClickListener);
        dialog.show();
    }

    public BottomDialog.OnBottomDialogClickListener onBottomDialogClickListener = new BottomDialog.OnBottomDialogClickListener() {
        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            // A header item's id 0 falls through the switch, so tapping it sends no request.
            switch (bottomDialogItem.getId()) {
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
     * Picks update or create with the same taskId test that set isEditTask.
     */
    private void submit() {
        if (taskId != 0) {
            updateTaskRequest();
        } else {
            createTaskRequest();
        }
    }

    /**
     * Builds the copy-user label. More than two users show the first name plus the total through a
     * string resource; otherwise up to two names are joined with "、", and each quit user gets a
     * marker; for example, [A, B] gives "A、B" and [A, B, C] gives the resource with A and 3.
     */
    private void updateCopyUsers() {
        if (CollectionUtils.isNotEmpty(copyUsers)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (copyUsers.size() > 2) {
                stringBuilder.append(copyUsers.get(0).getUserName());
                if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUsers.get(0).getQuitFlag())) {
                    stringBuilder.append("（离职）");
                }
                tvTaskCopy.setText(getString(R.string.task_create_copy_user_num, stringBuilder.toString(), copyUsers.size()));
            } else {
                // Here the size is at most 2, so min always equals copyUsers.size().
                int min = Math.min(2, copyUsers.size());
                for (int i = 0; i < min; i++) {
                    GeneralTaskUserDTO userDTO = copyUsers.get(i);
                    stringBuilder.append(userDTO.getUserName());
                    if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userDTO.getQuitFlag())) {
                        stringBuilder.append("（离职）");
                    }
                    if (i < min - 1) {
                        stringBuilder.append("、");
                    }
                }
                tvTaskCopy.setText(stringBuilder.toString());
            }
        } else {
            tvTaskCopy.setText("");
        }
    }

    private void updateDeadline() {
        if (deadline != null) {
            tvTaskDeadline.setText(DateUtils.changeStringTime(deadline, TIME_PATTERN));
        } else {
            tvTaskDeadline.setText("");
        }
    }

    /**
     * Shows the assignee's name, with a marker appended when the quit flag maps to TRUE; a null
     * assignee clears the label.
     */
    private void updateProcessUser() {
        if (processUser != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(processUser.getUserName());
            if (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())) {
                stringBuilder.append("（离职）");
            }
            tvProcess.setText(stringBuilder.toString());
        } else {
            tvProcess.setText("");
        }
    }

    /**
     * Mirrors createTaskRequest but adds the task id and leaves out namespace, organization,
     * parent and module. The response is handled under REST_ID_UPDATE_TASK.
     */
    private void updateTaskRequest() {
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
        if (picUploadView != null && CollectionUtils.isNotEmpty(picUploadView.getInput())) {
            command.setImages(picUploadView.getInput());
        }
        if (fileUploadView != null && CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
            command.setFiles(fileUploadView.getInput());
        }
        UpdateGeneralTaskRequest request = new UpdateGeneralTaskRequest(this, command);
        request.setId(REST_ID_UPDATE_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Fills the form from the loaded task. A status unknown to FlowCaseStatus is treated as
     * PROCESS, and INVALID shows the deleted empty state and returns before any field is set.
     */
    private void updateUi() {
        if (generalTaskDTO == null) {
            return;
        }

        FlowCaseStatus flowCaseStatus = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
        if (flowCaseStatus == null) {
            flowCaseStatus = FlowCaseStatus.PROCESS;
        }
        if (flowCaseStatus == FlowCaseStatus.INVALID) {
            uiProgress.loadingSuccessButEmpty("此任务已被删除");
            return;
        }

        // The delete button is shown only when the task's applicant id is set and equals the local
        // uid.
        btnDeleteTask.setVisibility(generalTaskDTO.getApplyUserId() != null && generalTaskDTO.getApplyUserId() == LocalPreferences.getUid(this) ? View.VISIBLE : View.GONE);

        editTitle.setText(generalTaskDTO.getTitle());
        editContent.setText(generalTaskDTO.getContent());

        // Fields are set before their labels are refreshed, because each update method reads its
        // field.
        processUser = generalTaskDTO.getProcessUser();
        updateProcessUser();
        deadline = generalTaskDTO.getDeadline();
        updateDeadline();

        copyUsers = generalTaskDTO.getCarbonCopyUsers();
        updateCopyUsers();

        List<GeneralTaskImageValue> imageDTOS = generalTaskDTO.getImages();
        List<GeneralTaskFileValue> fileDTOS = generalTaskDTO.getFiles();

        // The optional section starts expanded when any of deadline, copy users, images or files
        // has content, and collapsed otherwise.
        if (deadline != null || CollectionUtils.isNotEmpty(copyUsers) || CollectionUtils.isNotEmpty(imageDTOS) || CollectionUtils.isNotEmpty(fileDTOS)) {
            if (!layoutExpandable.isExpanded()) {
                layoutExpandable.expand(false);
            }
        } else {
            if (layoutExpandable.isExpanded()) {
                layoutExpandable.collapse(false);
            }
        }

        // In edit mode the upload views are built here, seeded with the task's existing images and
        // files, and added to their containers.
        picUploadView = new CreateTaskPicUploadView(this, layoutPicUpload, imageDTOS);
        fileUploadView = new CreateTaskFileUploadView(this, layoutFileUpload, fileDTOS);
        layoutPicUpload.addView(picUploadView.createView());
        layoutFileUpload.addView(fileUploadView.createView());
    }

    /**
     * Starts one UploadRequest per non-null attachment with a URI that isPicUploaded rejects,
     * counting them in uploadCount. The progress dialog and button state 2 are set for each such
     * attachment, and compression is decided per attachment.
     */
    private void uploadMedia() {
        uploadCount = 0;
        for (AttachmentDTO attachmentDTO : attachmentDTOS) {
            if (attachmentDTO != null && !isPicUploaded(attachmentDTO.getContentUri())) {
                uploadCount++;
                showProgress("上传中");
                buttonSubmit.updateState(2);
                UploadRequest request = new UploadRequest(this, attachmentDTO.getContentUri(), this);
                request.setNeedCompress(AttachmentUtils.isNeedCompress(attachmentDTO));
                request.call();
            }
        }
    }

    /**
     * Any move gesture first hides the keyboard if it is showing, then the event is dispatched as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (SmileyUtils.isKeyBoardShow(this)) {
                hideSoftInputFromWindow();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posted 1500 ms after a successful create or update so the success toast is seen before the
     * screen closes.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Posted after a successful delete; it closes this screen and posts
     * CloseTaskDetailActivityEvent with the loaded task.
     */
    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
            EventBus.getDefault().post(new CloseTaskDetailActivityEvent(generalTaskDTO));
        }
    };

    /**
     * Removes both pending runnables, so leaving early does not later run finish again or post the
     * close event.
     */
    @Override
    public void finish() {
        layoutRoot.removeCallbacks(finishRunnable);
        layoutRoot.removeCallbacks(deleteRunnable);
        super.finish();
    }

    /**
     * Handles only RESULT_OK. Camera, album and document results are passed to the upload views,
     * and picker results are read from the static ListUtils.selectedStaticList, not from the
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    if (picUploadView != null) {
                        picUploadView.onCameraResult();
                    }
                    return;
                case REQUEST_CODE_ALBUM:
                    if (picUploadView != null) {
                        picUploadView.onAlbumResult(data);
                    }
                    return;
                case REQUEST_CODE_DOC:
                    if (fileUploadView != null) {
                        fileUploadView.onActivityResult(data);
                    }
                    return;
                case REQUEST_CODE_CHOOSE_PROCESS:
                    List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
                    if (selectedStaticList != null && !selectedStaticList.isEmpty()) {
                        // The first selected contact becomes the assignee with its quit flag set
                        // to FALSE, so checkVail accepts it. An empty selection keeps the previous
                        // assignee.
                        OAContactsSelected contactsSelected = selectedStaticList.get(0);
                        if (contactsSelected != null) {
                            processUser = new GeneralTaskUserDTO();
                            processUser.setUserName(contactsSelected.getDetailDTO().getContactName());
                            processUser.setUserId(contactsSelected.getDetailDTO().getTargetId());
                            processUser.setDetailId(contactsSelected.getDetailDTO().getDetailId());
                            processUser.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                        }
                    }
                    updateProcessUser();
                    return;
                case REQUEST_CODE_CHOOSE_COPY:
                    if (copyUsers == null) {
                        copyUsers = new ArrayList<>();
                    }
                    // Cleared before rebuilding so the picker's selection replaces the old list;
                    // an empty selection removes every copy user. Entries without a detail DTO are
                    // skipped.
                    copyUsers.clear();
                    selectedStaticList = ListUtils.selectedStaticList;
                    if (selectedStaticList != null && !selectedStaticList.isEmpty()) {
                        for (OAContactsSelected contactsSelected : selectedStaticList) {
                            if (contactsSelected.getDetailDTO() == null) {
                                continue;
                            }

                            GeneralTaskUserDTO userDTO = new GeneralTaskUserDTO();
                            userDTO.setUserName(contactsSelected.getDetailDTO().getContactName());
                            userDTO.setUserId(contactsSelected.getDetailDTO().getTargetId());
                            userDTO.setDetailId(contactsSelected.getDetailDTO().getDetailId());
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

    /**
     * The order matters: parseData sets isEditTask and parentId before the title is chosen and
     * before initViews, and setListener needs the views that initViews binds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task_layout);

        parseData();

        if (isEditTask) {
            setTitle("编辑任务");
        } else if (parentId != 0) {
            setTitle("新建子任务");
        } else {
            setTitle("新建任务");
        }

        initViews();
        setListener();
    }

    /**
     * Releases the upload views and the keyboard listener; the views are nulled so later callbacks
     * skip them through their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fileUploadView != null) {
            fileUploadView.onDestroy();
            fileUploadView = null;
        }
        if (picUploadView != null) {
            picUploadView.onDestroy();
            picUploadView = null;
        }
        if (keyboardChangeListener != null) {
            keyboardChangeListener.destroy();
        }
    }

    /**
     * A grant is forwarded only when the picture view is the one asking for permission.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (picUploadView != null && picUploadView.isRequestingPermission()) {
            picUploadView.onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A denial shows the permission dialog from PermissionUtils, passing the app-name string
        // and the request code.
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils reports the result as handled, the superclass is not called.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches each finished request by its id and returns true in every case.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_TASK:
                generalTaskDTO = ((GetGeneralTaskByIdRestResponse) response).getResponse();
                if (generalTaskDTO == null) {
                    uiProgress.loadingSuccessButEmpty();
                } else {
                    uiProgress.loadingSuccess();
                    updateUi();
                }
                return true;
            case REST_ID_CREATE_TASK:
                if (((CreateGeneralTaskRestResponse) response).getResponse() != null) {
                    ToastManager.showToastShort(this, "提交成功");
                    // The event's flag is true when the assignee is the signed-in user.
                    EventBus.getDefault().post(new CreateTaskEvent(processUser != null && processUser.getUserId() != null && processUser.getUserId() == LocalPreferences.getUid(this)));
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(this, "提交失败");
                }
                return true;
            case REST_ID_UPDATE_TASK:
                GeneralTaskDTO taskDTO = ((UpdateGeneralTaskRestResponse) response).getResponse();
                if (taskDTO != null) {
                    ToastManager.showToastShort(this, "提交成功");
                    EventBus.getDefault().post(new UpdateTaskEvent(taskDTO));
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(this, "提交失败");
                }
                return true;
            case REST_ID_UPDATE_TASK_STATUS:
                GeneralTaskDTO statusTaskDTO = ((UpdateGeneralTaskStatusRestResponse) response).getResponse();
                if (statusTaskDTO != null) {
                    ToastManager.showToastShort(this, "删除成功");
                    // RESULT_OK tells a caller that started this screen through editTask that the
                    // task was deleted.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new UpdateTaskStatusEvent(statusTaskDTO, true));
                    layoutRoot.postDelayed(deleteRunnable, 1500);
                } else {
                    ToastManager.showToastShort(this, "删除失败");
                }
                return true;
            case REST_FIND_ARCHIVES_CONTACT:
                // Uses the archive contact as the default assignee; when none is returned, it
                // falls back to the cached user's nickname and id, which leaves detailId unset.
                ArchivesContactDTO contactDTO = ((FindArchivesContactRestResponse) response).getResponse();
                if (contactDTO != null) {
                    processUser = new GeneralTaskUserDTO();
                    processUser.setUserName(contactDTO.getContactName());
                    processUser.setUserId(contactDTO.getTargetId());
                    processUser.setDetailId(contactDTO.getDetailId());
                } else {
                    UserInfo userInfo = UserCacheSupport.get(this);
                    if (userInfo != null) {
                        processUser = new GeneralTaskUserDTO();
                        processUser.setUserName(userInfo.getNickName());
                        processUser.setUserId(userInfo.getId());
                    }
                }
                updateProcessUser();
                return true;
        }
        return true;
    }

    /**
     * For create and update, RUNNING shows the holder and sets button state 2. DONE sets state 1
     * but keeps the holder visible while the delayed finish is pending, and QUIT hides the holder.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        if (request.getId() == REST_ID_CREATE_TASK || request.getId() == REST_ID_UPDATE_TASK) {
            switch (restState) {
                case RUNNING:
                    layoutRunningHolder.setVisibility(View.VISIBLE);
                    buttonSubmit.updateState(2);
                    break;
                case DONE:
                    buttonSubmit.updateState(1);
                    break;
                case QUIT:
                    layoutRunningHolder.setVisibility(View.GONE);
                    buttonSubmit.updateState(1);
                    break;
            }
        } else if (request.getId() == REST_ID_UPDATE_TASK_STATUS) {
            // The delete request shows a progress dialog while running and hides it on DONE or
            // QUIT.
            switch (restState) {
                case RUNNING:
                    layoutRunningHolder.setVisibility(View.VISIBLE);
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
        } else if (request.getId() == REST_FIND_ARCHIVES_CONTACT) {
            // The archive-contact lookup shows a progress dialog only while it runs.
            switch (restState) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                    hideProgress();
                    break;
                case QUIT:
                    hideProgress();
                    break;
            }
        }
    }

    /**
     * The fetch error goes to the UiProgress error view with retry. Create, update and delete hide
     * the holder and show a toast. The contact lookup falls back to the cached user and returns
     * false, while every other case returns true.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            case REST_ID_GET_TASK:
                uiProgress.error(message);
                return true;
            case REST_ID_CREATE_TASK:
            case REST_ID_UPDATE_TASK:
                layoutRunningHolder.setVisibility(View.GONE);
                ToastManager.showToastShort(this, "提交失败");
                return true;
            case REST_ID_UPDATE_TASK_STATUS:
                layoutRunningHolder.setVisibility(View.GONE);
                ToastManager.showToastShort(this, "删除失败");
                return true;
            case REST_FIND_ARCHIVES_CONTACT:
                UserInfo userInfo = UserCacheSupport.get(this);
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

    /**
     * Each success decrements uploadCount while holding the activity's lock. It then finds the
     * attachment whose local URI equals the request's file path, moves that local URI into
     * contentUrl and stores the server URI in contentUri. When the count reaches zero, the picture
     * view is refreshed, the progress is hidden and submit runs.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response != null && response.getResponse() != null) {
            synchronized (CreateTaskActivity.this) {
                uploadCount--;
            }
            if (picUploadView != null) {
                for (AttachmentDTO attachmentDTO : attachmentDTOS) {
                    if (attachmentDTO != null && attachmentDTO.getContentUri() != null && attachmentDTO.getContentUri().equals(request.getFilePath())) {
                        attachmentDTO.setContentUrl(attachmentDTO.getContentUri());
                        attachmentDTO.setContentUri(response.getResponse().getUri());
                    }
                }
            }
            if (uploadCount == 0) {
                if (picUploadView != null) {
                    picUploadView.refreshImageClick();
                }
                hideProgress();
                submit();
            }
        } else {
            // A null response counts as a failure: the progress is hidden, the button goes back to
            // state 1 and a toast is shown.
            hideProgress();
            buttonSubmit.updateState(1);
            ToastManager.showToastShort(this, "上传失败");
        }
    }

    /**
     * Same handling as a null upload response: hide the progress, set button state 1 and show the
     * failure toast.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        buttonSubmit.updateState(1);
        ToastManager.showToastShort(this, "上传失败");
    }
}
