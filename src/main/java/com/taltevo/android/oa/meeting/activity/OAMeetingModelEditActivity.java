/*
 * Lets the user create or edit a meeting template: subject, attendees, a single executor,
 * description and attachments. On start it reads the organization and template ids from the
 * intent, treats a positive template id as edit mode, and fetches the template. onRestComplete
 * passes the response to updateUI, which fills the form and records the original subject, content,
 * executor, attendees and attachments as baselines. Text watchers, the contact pickers returning
 * through onActivityResult, and the attachment listener each compare current input with those
 * baselines and call updateCommitStatus, which enables the save menu item. Saving or deleting
 * sends a request; on success it sets RESULT_OK and finishes.
 */
package com.taltevo.android.oa.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.contacts.groups.ContactChooseInterimActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.meeting.rest.CreateOrUpdateMeetingTemplateRequest;
import com.taltevo.android.oa.meeting.rest.DeleteMeetingTemplateRequest;
import com.taltevo.android.oa.meeting.rest.GetMeetingTemplateByIdRequest;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.oa.meeting.view.OAMeetingEditFile;
import com.taltevo.android.oa.meeting.view.OAMeetingModelDeletePopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingTemplateCommand;
import com.taltevo.rest.meeting.DeleteMeetingTemplateCommand;
import com.taltevo.rest.meeting.GetMeetingTemplateByIdRestResponse;
import com.taltevo.rest.meeting.GetMeetingTemplateCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingTemplateDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑会议模板页面
 */
public class OAMeetingModelEditActivity extends BaseFragmentActivity implements OnRequest, Progress.Callback, OAMeetingEditFile.OnUploadFileChangedListener, RestCallback {

    /**
     * Request ids set on each outgoing request; onRestComplete, onRestError and onRestStateChanged
     * use them to decide which progress view or toast applies.
     */
    private static final int GET_MEETING_TEMPLATE_BY_ID_REQEUST = 1;
    private static final int CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST = 2;
    private static final int DELETE_MEETING_TEMPLATE_REQUEST = 3;

    private FrameLayout mFlContainer;
    private ScrollView mSvContainer;
    private EditText mEtOAMeetingEdit;
    private LinearLayout mllSelectAttendee;
    private TextView mTvAttendeeTitle;
    private LinearLayout mllSelectMeetingPeople;
    private TextView mTvMeetingPeopleTitle;
    private EditText mEdtDescription;
    private LinearLayout mllUploadFileContainer;
    private TextView mTvDelete;

    private OAMeetingEditFile editFile;
    private OnRequest.OnRequestListener mOnRequestListener;

    private MeetingTemplateDTO templateDTO;
    /**
     * Current attendees as sent on save; the whole list is replaced whenever the attendee picker
     * returns data.
     */
    private List<MeetingInvitationDTO> invitationDTOList = new ArrayList<>();
    /**
     * Baseline attendee contacts from the loaded template, compared against picker results in
     * checkoutAttendeeIsChanged; cleared and refilled on each updateUI.
     */
    private List<Contact> cachedList = new ArrayList<>();

    /**
     * Default organization, replaced by the intent extra when one is passed.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Stays 0 when no template id is passed, which selects create mode.
     */
    private long mTemplateId;

    /**
     * These three flags are OR-ed with the subject and content comparisons in updateCommitStatus.
     */
    private boolean invitationChanged;//参会人是否修改
    private boolean isManagerChanged;//执行人是否修改
    private boolean isUploadFileChanged;//附件是否修改

    /**
     * Character limits enforced by the two text watchers; an edit that goes past the limit is cut
     * back and a toast is shown.
     */
    public static final long SUBJECT_LIMIT_NUM = 20;
    public static final long DESCRIPTION_LIMIT_NUM = 500;
    /**
     * Read by onPrepareOptionsMenu to enable the save item; only updateCommitStatus writes it.
     */
    private boolean saveEnable;
    /**
     * Null when the template had no attachments, which onUploadFileChanged treats as an empty
     * baseline.
     */
    private List<MeetingAttachmentDTO> attachmentDTOS;//原附件
    /**
     * Loading, error and network-blocked overlay over the scroll content; its retry callbacks
     * re-fetch the template.
     */
    private Progress mProgress;

    private boolean isEditModel;//是否为编辑模式

    private MeetingInvitationDTO mManagerDto;//会议执行人
    private MeetingInvitationDTO mCurrentUser;//当前用户
    private MeetingInvitationDTO cachedManager;//原执行人
    /**
     * Chosen in initData and applied to the save item in onPrepareOptionsMenu.
     */
    private String mSaveName;//保存按钮文字

    private OAMeetingModelDeletePopupWindow popupWindow;//删除确认弹出框
    /**
     * updateUI sets the baselines to empty strings rather than null, so the equals comparisons in
     * updateCommitStatus can run on them.
     */
    private String inputSubject;//输入的会议主题
    private String subject;//原会议主题
    private String inputContent;//输入的会议内容
    private String content;//原会议内容

    /**
     * Starts the editor for a result: a positive id edits that template, while 0 or less creates a
     * new one. The starter's onActivityResult receives RESULT_OK after a successful save or
     * delete.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, long organizationId, long id) {
        Intent intent = new Intent(activity, OAMeetingModelEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("templateId", id);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_model_edit);
        // Views must be found before initListener attaches handlers to them, and the progress
        // overlay must exist before initData calls loading() on it.
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSvContainer = (ScrollView) findViewById(R.id.sv_container);
        mEtOAMeetingEdit = (EditText) findViewById(R.id.et_oa_meeting_edit);    //模板名称
        mllSelectAttendee = (LinearLayout) findViewById(R.id.ll_select_attendee);   //选择参会人
        mTvAttendeeTitle = (TextView) findViewById(R.id.tv_attendee_title);         //参会人标题
        mllSelectMeetingPeople = (LinearLayout) findViewById(R.id.ll_select_meeting_people);   //选择执行人
        mTvMeetingPeopleTitle = (TextView) findViewById(R.id.tv_meeting_people_title);  //执行人标题
        mEdtDescription = (EditText) findViewById(R.id.edt_oa_meeting_edit_description); //会议描述
        mllUploadFileContainer = (LinearLayout) findViewById(R.id.oa_meeting_upload_file_container);    //上传附件
        mTvDelete = (TextView) findViewById(R.id.tv_oa_meeting_model_delete);      //删除模板
        // Placeholder title; initData replaces it with the mode-specific one.
        setTitle("编辑会议模板");
        initOAMeetingUploadFileView();
        mProgress = new Progress(this, this);
        mProgress.attach(mFlContainer, mSvContainer);
    }

    private void initOAMeetingUploadFileView() {
        // The attachment editor sends its permission and picker requests through this activity's
        // onRequest, and reports list changes to onUploadFileChanged.
        editFile = new OAMeetingEditFile("category_file", "", true, false);
        editFile.setOnEditViewRequest(this);
        View editFileView = editFile.getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(editFileView);
    }

    private void initListener() {
        mllSelectAttendee.setOnClickListener(mildClickListener);
        mllSelectMeetingPeople.setOnClickListener(mildClickListener);
        mTvDelete.setOnClickListener(mildClickListener);
        mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
        mEdtDescription.addTextChangedListener(mTWDescriptionnew);
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If organizationId is missing, the default from WorkbenchHelper is kept.
            mOrganizationId = extras.getLong("organizationId", mOrganizationId);
            mTemplateId = extras.getLong("templateId", 0);
        }

        // Example: templateId 42 gives edit mode, title 编辑模板, save label 保存 and a visible delete
        // button; templateId 0 gives create mode, label 完成 and no delete button.
        isEditModel = mTemplateId > 0;
        String title = isEditModel ? "编辑模板" : "新增模板";
        mSaveName = isEditModel ? "保存" : "完成";
        setTitle(title);
        // Rebuilds the menu so onPrepareOptionsMenu applies the new save label.
        invalidateOptionsMenu();

        mProgress.loading();
        // The template is fetched in both modes; in create mode the command carries only the
        // organization id.
        getMeetingTemplateByIdRequest();
        mTvDelete.setVisibility(isEditModel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The listener is kept so that onActivityResult can pass the picker result back to the
        // attachment editor for any request code other than the two contact pickers.
        this.mOnRequestListener = onRequestListener;
        // Permissions are requested when storage or camera is missing. Only with both granted is
        // the picker intent started directly.
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
            return;
        }

        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onUploadFileChanged(List<UploadFileInfo> uploadFileInfos) {
        // Example: a baseline of two attachments and a null list counts as changed, while a null
        // baseline and an empty list does not. When both are present, the lists are compared by
        // ListUtils.isSimepleList after the upload infos are converted to attachment DTOs.
        if (attachmentDTOS != null) {
            if (uploadFileInfos != null) {
                isUploadFileChanged = !ListUtils.isSimepleList(attachmentDTOS, ListUtils.getMeetingAttachments(uploadFileInfos));
            } else {
                isUploadFileChanged = attachmentDTOS.size() > 0;
            }
        } else {
            //原附件为空时，有新附件即视为修改
            isUploadFileChanged = uploadFileInfos != null && uploadFileInfos.size() > 0;
        }
        updateCommitStatus();

    }

    private void updateCommitStatus() {
        boolean canCommit = false;
        // The subject counts as changed when the input is non-empty and either the baseline is
        // empty or the two differ.
        boolean checkoutSubjectChanged = !TextUtils.isEmpty(inputSubject) && (TextUtils.isEmpty(subject) || !subject.equals(inputSubject));
        // Content counts as changed when it goes from empty to non-empty, or when it differs from
        // a non-empty baseline, which includes clearing it.
        boolean checkoutContentChanged = (TextUtils.isEmpty(content) && !TextUtils.isEmpty(inputContent)) || (!TextUtils.isEmpty(content) && !content.equals(inputContent));
        // An empty subject always leaves save disabled, even if other fields changed.
        if (!TextUtils.isEmpty(inputSubject)) {//输入的标题不为空的时候
            canCommit = checkoutSubjectChanged || invitationChanged || isManagerChanged || checkoutContentChanged || isUploadFileChanged;
        }
        saveEnable = canCommit;
        // Triggers onPrepareOptionsMenu so it applies saveEnable.
        invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10000 is the attendee picker's code from onMildClick; the result is handled whenever
        // data is present, whatever the resultCode.
        if (requestCode == 10000) {//参会人
            if (data != null) {
                List<Contact> contactList = null;
                String jsonText = data.getStringExtra("key_contact_list");
                if (!TextUtils.isEmpty(jsonText)) {
                    // Contacts arrive as a JSON array; a missing or empty extra leaves contactList
                    // null, which clears the attendees below.
                    contactList = GsonHelper.newGson().fromJson(jsonText, new TypeToken<List<Contact>>() {
                    }.getType());
                }
                // The comparison runs against the baseline before invitationDTOList is replaced.
                checkoutAttendeeIsChanged(cachedList, contactList);
                //更新UI/存储
                if (contactList != null && !contactList.isEmpty()) {
                    invitationDTOList = ListUtils.transMeetingInvitationDTOList(contactList);
                } else {
                    invitationDTOList = new ArrayList<>();
                }
                updateAttendeeUI(invitationDTOList);
            }
        } else if (requestCode == 10001) {//选择执行人
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle b = data.getExtras();
                String chooseContactsJson = b.getString("key_contact_choose_list", "");
                if (!TextUtils.isEmpty(chooseContactsJson)) {
                    List<Contact> contactList = GsonHelper.newGson().fromJson(chooseContactsJson, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    if (contactList != null && !contactList.isEmpty()) {
                        mManagerDto = ListUtils.transMeetingInvitationDTO(contactList.get(0));
                        updateMangerUI();
                        // The name label is updated first; the change check then refreshes the
                        // save button.
                        checkoutManagerIsChanged(cachedManager, mManagerDto);
                    }

                }
            }
        } else if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkoutManagerIsChanged(MeetingInvitationDTO cachedManager, MeetingInvitationDTO mManagerDto) {
        if (cachedManager == null) {
            isManagerChanged = mManagerDto != null;
        } else {
            // Executors are compared by source id, so choosing the original person again clears
            // the flag.
            isManagerChanged = mManagerDto != null && !cachedManager.getSourceId().equals(mManagerDto.getSourceId());
        }
        updateCommitStatus();
    }

    private void updateMangerUI() {
        // Reads mManagerDto, which updateUI sets from the template's manager or, if there is none,
        // from the current user.
        String managerName = mManagerDto.getSourceName();
        mTvMeetingPeopleTitle.setText(managerName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_model_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_action_save);
        menuItem.setTitle(mSaveName);
        // Save stays disabled until updateCommitStatus finds a non-empty subject and at least one
        // change.
        menuItem.setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_save: {
                // The keyboard is hidden before the progress dialog is shown and the request is
                // sent.
                hideSoftInputFromWindow();
                createOrUpdateMeetingTemplateRequest();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void createOrUpdateMeetingTemplateRequest() {
        String value = isEditModel ? "保存中" : "新增中";
        showProgress(value);
        CreateOrUpdateMeetingTemplateCommand command = new CreateOrUpdateMeetingTemplateCommand();
        // Only edit mode sends an id; in create mode it is left unset.
        if (mTemplateId > 0) {
            command.setId(mTemplateId);
        }
        command.setOrganizationId(mOrganizationId);
        command.setSubject(inputSubject);
        command.setInvitations(invitationDTOList);
        // The executor's source id is sent as the manager detail id.
        command.setMeetingManagerDetailId(mManagerDto.getSourceId());

        // The description is read from the field and trimmed; if empty, content is left unset in
        // the command.
        String description = mEdtDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(description)) {
            command.setContent(description);
        }
        ArrayList<UploadFileInfo> mFileInfoList = editFile.getUploadFileInfoList();

        // Attachments are sent only when at least one file is listed.
        if (mFileInfoList != null && !mFileInfoList.isEmpty()) {
            command.setAttachments(ListUtils.getMeetingAttachments(mFileInfoList));
        }
        CreateOrUpdateMeetingTemplateRequest request = new CreateOrUpdateMeetingTemplateRequest(this, command);
        request.setId(CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getMeetingTemplateByIdRequest() {
        GetMeetingTemplateCommand command = new GetMeetingTemplateCommand();
        command.setOrganizationId(mOrganizationId);
        if (mTemplateId > 0) {
            command.setTemplateId(mTemplateId);
        }
        GetMeetingTemplateByIdRequest request = new GetMeetingTemplateByIdRequest(this, command);
        request.setRestCallback(this);
        request.setId(GET_MEETING_TEMPLATE_BY_ID_REQEUST);
        executeRequest(request.call());
    }

    private void getDeleteMeetingTemplateRequest() {
        DeleteMeetingTemplateCommand command = new DeleteMeetingTemplateCommand();
        command.setOrganizationId(mOrganizationId);
        // Deletion targets mTemplateId; the delete button is shown only in edit mode, so the id is
        // positive here.
        command.setTemplateId(mTemplateId);
        DeleteMeetingTemplateRequest request = new DeleteMeetingTemplateRequest(this, command);
        request.setId(DELETE_MEETING_TEMPLATE_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The label shows one name, the form '<name> 等 N人' for several attendees (for example '<name>
     * 等 3人' for three), or 无 when there are none.
     */
    private void updateAttendeeUI(List<MeetingInvitationDTO> contactList) {
        //更新UI
        if (contactList.size() > 1) {
            mTvAttendeeTitle.setText(String.format("%1$s 等 %2$d人", contactList.get(1).getSourceName(), contactList.size()));
        } else if (contactList.size() == 1) {
            mTvAttendeeTitle.setText(contactList.get(0).getSourceName());
        } else {
            mTvAttendeeTitle.setText("无");
        }
    }

    /**
     * Equal-sized lists are compared by membership through indexOf, which relies on
     * Contact.equals, so order does not matter. Lists of different sizes always count as changed.
     */
    private void checkoutAttendeeIsChanged(List<Contact> oldList, List<Contact> newList) {
        if (oldList != null && newList != null) {
            if (oldList.size() == newList.size()) {
                for (Contact contact : newList) {
                    int index = oldList.indexOf(contact);
                    if (index == -1) {
                        invitationChanged = true;
                        updateCommitStatus();
                        return;
                    }
                }
                invitationChanged = false;
                updateCommitStatus();
                return;
            } else {
                invitationChanged = true;
            }
        } else {
            // When either list is null, it is a change only if the other is non-empty. Example: a
            // null old list with one new contact gives true; a null old list with an empty new
            // list, or both null, gives false.
            invitationChanged = oldList == null && newList != null && !newList.isEmpty() || newList == null && oldList != null && !oldList.isEmpty();
        }
        updateCommitStatus();
    }

    /**
     * Shared click handler for the attendee row, the executor row and the delete button.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.ll_select_attendee: {                 //参会人选择
                    ArrayList<Contact> cachedList = null;
                    ArrayList<Contact> tobeCheckedList = null;
                    // With no attendees, the picker opens with nothing preselected. Otherwise all
                    // current attendees are passed as the cached list and the first one as the
                    // to-be-checked list. The local cachedList shadows the field of the same name
                    // and only goes to the picker.
                    if (!(invitationDTOList != null && !invitationDTOList.isEmpty())) {
                        tobeCheckedList = null;
                    } else {
                        MeetingInvitationDTO meetingInvitationDTO = invitationDTOList.get(0);
                        cachedList = ListUtils.transContactList(invitationDTOList);
                        Contact contact = ListUtils.transContact(meetingInvitationDTO);
                        tobeCheckedList = new ArrayList<>();
                        tobeCheckedList.add(contact);
                    }
                    ContactChooseInterimActivity.actionActivityForResult(OAMeetingModelEditActivity.this, 10000, "参会人", tobeCheckedList, cachedList, mOrganizationId);
                    break;
                }
                case R.id.ll_select_meeting_people: {           //执行人选择人
                    byte actionType = (byte) 1;
                    // Opens the contact picker in single-choice mode; the result returns under
                    // request code 10001.
                    ContactsMultiChooseActivity.actionActivityForResult(OAMeetingModelEditActivity.this, 10001, null, ContactsMultiChooseActivity.Type.NORMAL.getCode(), ContactsMultiChooseActivity.ChooseMode.SINGLE.getCode(), true, actionType, null, false, mOrganizationId);
                    break;
                }
                case R.id.tv_oa_meeting_model_delete: {         //删除模板
                    // The confirmation popup is built once and reused; deletion starts only when
                    // it closes with confirmation.
                    if (popupWindow == null) {
                        popupWindow = new OAMeetingModelDeletePopupWindow(OAMeetingModelEditActivity.this);
                        popupWindow.setOnDismissListener(new OAMeetingModelDeletePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss(boolean isConfirm) {
                                if (isConfirm) {
                                    showProgress("删除中");
                                    getDeleteMeetingTemplateRequest();
                                }
                            }
                        });

                    }
                    popupWindow.show();

                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Keeps inputSubject in sync with the field and caps the subject at SUBJECT_LIMIT_NUM
     * characters.
     */
    private TextWatcher mSubjectWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed, so a subject made only of spaces counts as empty and keeps save disabled.
            inputSubject = mEtOAMeetingEdit.getText().toString().trim();
            updateCommitStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtOAMeetingEdit.getSelectionStart();
            editEnd = mEtOAMeetingEdit.getSelectionEnd();
            long subjectNum = SUBJECT_LIMIT_NUM;
            // When temp, the sequence seen in beforeTextChanged, is longer than the limit, a toast
            // is shown and the text from one character before the selection start up to the
            // selection end is deleted.
            if (temp.length() > subjectNum) {
                String result = String.format("最多输入%1$d字", subjectNum);
                ToastManager.show(OAMeetingModelEditActivity.this, result);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // The watcher is detached while the shortened text is written back, so setText
                // does not re-enter this watcher, and is then reattached.
                mEtOAMeetingEdit.removeTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setText(s);
                mEtOAMeetingEdit.addTextChangedListener(mSubjectWatcher);
                mEtOAMeetingEdit.setSelection(tempSelection);
            }
        }

    };

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Retry from the error overlay and from the network-blocked overlay both re-fetch the
     * template.
     */
    @Override
    public void todoAfterError() {
        getMeetingTemplateByIdRequest();

    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMeetingTemplateByIdRequest();
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        // Fetch responses are recognised by their type; save and delete responses by request id.
        if (restResponseBase instanceof GetMeetingTemplateByIdRestResponse) {
            GetMeetingTemplateByIdRestResponse restResponse = (GetMeetingTemplateByIdRestResponse) restResponseBase;
            templateDTO = restResponse.getResponse();
            if (templateDTO != null) {
                updateUI();
                mProgress.loadingSuccess();
            } else {
                mProgress.error();
            }
        } else if (restRequestBase.getId() == CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST) {
            hideProgress();
            String value = isEditModel ? "保存成功" : "新增成功";
            ToastManager.show(this, value);
            // Sets RESULT_OK for the starter's onActivityResult, then closes the editor.
            setResult(RESULT_OK);
            finish();
        } else if (restRequestBase.getId() == DELETE_MEETING_TEMPLATE_REQUEST) {
            hideProgress();
            ToastManager.show(this, "删除成功");
            setResult(RESULT_OK);
            finish();
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // A failed fetch shows the server message and the error overlay. A failed save or delete
        // only dismisses the progress dialog and shows a toast, leaving the form as it was.
        switch (restRequestBase.getId()) {
            case GET_MEETING_TEMPLATE_BY_ID_REQEUST: {
                ToastManager.show(this, s);
                mProgress.error();
                break;
            }
            case CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST: {
                hideProgress();
                ToastManager.show(this, s);
                break;
            }
            case DELETE_MEETING_TEMPLATE_REQUEST: {
                hideProgress();
                ToastManager.show(this, s);
                break;
            }
            default:
                break;
        }
        return false;
    }


    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            // QUIT is handled as a network failure. For the fetch, the overlay switches to its
            // network-blocked state; for save and delete, the progress dialog is dismissed and a
            // no-network toast is shown.
            case QUIT: {
                if (restRequestBase.getId() == GET_MEETING_TEMPLATE_BY_ID_REQEUST) {
                    mProgress.networkblocked();
                } else if (restRequestBase.getId() == CREATE_OR_UPDATE_MEETING_TEMPLATE_REQUEST) {
                    hideProgress();
                    ToastManager.show(this, R.string.no_network_dialog);
                } else if (restRequestBase.getId() == DELETE_MEETING_TEMPLATE_REQUEST) {
                    hideProgress();
                    ToastManager.show(this, R.string.no_network_dialog);
                }

                break;
            }
            default:
                break;
        }
    }


    /**
     * Works like the subject watcher, but for the description: it keeps inputContent in sync and
     * caps the text at DESCRIPTION_LIMIT_NUM characters.
     */
    private TextWatcher mTWDescriptionnew = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputContent = mEdtDescription.getText().toString().trim();
            updateCommitStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEdtDescription.getSelectionStart();
            editEnd = mEdtDescription.getSelectionEnd();
            long descriptionNum = DESCRIPTION_LIMIT_NUM;
            if (temp.length() > descriptionNum) {
                ToastManager.show(OAMeetingModelEditActivity.this, "最多输入500字");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEdtDescription.removeTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setText(s);
                mEdtDescription.addTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setSelection(tempSelection);
            }
        }
    };

    /**
     * Copies the fetched template into the form and records the baselines; a null subject or
     * content becomes an empty string.
     */
    private void updateUI() {
        subject = templateDTO.getSubject() == null ? "" : templateDTO.getSubject();
        List<MeetingInvitationDTO> invitationDTOS = templateDTO.getInvitations() == null ? new ArrayList<MeetingInvitationDTO>() : templateDTO.getInvitations();
        content = templateDTO.getContent() == null ? "" : templateDTO.getContent();
        mCurrentUser = templateDTO.getCurrentUser();
        // If the template has no manager, the current user is both the shown executor and the
        // baseline, so this default does not count as a change.
        mManagerDto = templateDTO.getManager() == null ? mCurrentUser : templateDTO.getManager();

        invitationDTOList.clear();
        cachedList.clear();
        // inputSubject is set before setText so input and baseline already match; the watcher
        // fired by setText then sets it to the same trimmed text.
        inputSubject = subject;

        //会议主题更新
        mEtOAMeetingEdit.setText(subject);
        mEtOAMeetingEdit.setSelection(subject.length());

        //会议描述更新
        mEdtDescription.setText(content);
        // The cursor goes to the end of the content, but no further than DESCRIPTION_LIMIT_NUM.
        int length = (int) Math.min(DESCRIPTION_LIMIT_NUM, content.length());
        mEdtDescription.setSelection(length);

        //参会人更新
        if (invitationDTOS.isEmpty() && mCurrentUser != null) {
            invitationDTOS.add(mCurrentUser);
        }
        if (!invitationDTOS.isEmpty()) {
            invitationDTOList.addAll(invitationDTOS);

            List<Contact> list = ListUtils.transContactList(invitationDTOS);
            cachedList.addAll(list);
        }

        // Baseline for checkoutManagerIsChanged, taken after the current-user fallback.
        cachedManager = mManagerDto;
        updateAttendeeUI(invitationDTOS);

        //更新责任人
        updateMangerUI();

        //原附件更新
        attachmentDTOS = templateDTO.getAttachments();
        // attachmentDTOS is assigned before the editor is filled, so any change callback compares
        // against the new baseline.
        if (attachmentDTOS != null && !attachmentDTOS.isEmpty()) {
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
        }
    }
}
