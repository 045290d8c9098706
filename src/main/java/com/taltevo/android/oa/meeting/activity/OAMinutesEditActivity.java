/*
 * Lets the user write or edit meeting minutes, which are a text body, a list of people the record
 * is shared with, and file attachments, and then create, update or delete that record on the
 * server. initData reads JSON extras to choose between editing an existing record (record id above
 * 0) and writing a new one for a reservation, and it fills the fields that the request commands
 * later read. The text watcher, the attendee picker result and the attachment view each recompute
 * a change flag and call updateCommitStatus, which turns the save menu item on or off through
 * invalidateOptionsMenu. Request outcomes come back through the RestCallback methods, told apart
 * by request id, and a success posts on EventBus and finishes.
 */
package com.taltevo.android.oa.meeting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.meeting.rest.CreateMeetingRecordRequest;
import com.taltevo.android.oa.meeting.rest.DeleteMeetingRecordRequest;
import com.taltevo.android.oa.meeting.rest.UpdateMeetingRecordRequest;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.oa.meeting.view.OAMeetingEditFile;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.CreateMeetingRecordCommand;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;
import com.taltevo.rest.meeting.DeleteMeetingRecordCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.UpdateMeetingRecordCommand;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the OnRequest host for the attachment view, so the picker intents that view needs
 * are started here and their results come back through onActivityResult.
 */
public class OAMinutesEditActivity extends BaseFragmentActivity implements OnRequest, OAMeetingEditFile.OnUploadFileChangedListener, RestCallback {

    /**
     * These ids tag each request so the three RestCallback methods can tell them apart.
     * showNotPermissionDialog also uses them as 1-based indexes into its title array, so they must
     * stay 1, 2 and 3 in this order.
     */
    private static final int UPDATE_MEETING_RECORD_REQUEST = 1;
    private static final int DELETE_MEETING_RECORD_REQUEST = 2;
    private static final int CREATE_MEETING_RECORD_REQUEST = 3;

    private LinearLayout mllOAMeetingMinutesPeople;
    private TextView mTvOAMeetingCopyer;
    private EditText mEditOAMeetingMinutesContent;
    private TextView mTvOAMeetingInputNum;
    private TextView mTvOAMeetingMinutesDelete;
    private LinearLayout mllUploadFileContainer, mllUploadFileContent;


    /**
     * Character limit for the content field. It is replaced by the record's or reservation's
     * recordWordLimit when that is present, and it drives both the counter text and a LengthFilter
     * on the EditText.
     */
    private int maxNum = 500;
    /**
     * Length of the trimmed input, shown in the (current/max) counter.
     */
    private int currentNum = 0;

    /**
     * Sent with create and update, and replaced wholesale by the attendee picker result.
     */
    private List<MeetingInvitationDTO> invitationDTOS = new ArrayList<>();
    /**
     * Share list as loaded from an existing record. It stays untouched after loading so that
     * checkoutAttendeeIsChanged can compare the picked list against it.
     */
    private List<MeetingInvitationDTO> cachedList = new ArrayList<>();

    /**
     * Original record text, empty for a new record. updateCommitStatus compares it with
     * inputContent, the current trimmed text.
     */
    private String content = "";
    private String inputContent;//输入的内容
    private long entityContextId;
    /**
     * Minutes record id. A value of 0 means no record exists yet, which makes save create a record
     * instead of updating one.
     */
    private long id;
    /**
     * Reservation id, sent with create and carried in the delete event.
     */
    private long meetingId;


    /**
     * Set by onRequest for the attachment view, used once by the next onActivityResult that is not
     * for the attendee picker, and then cleared.
     */
    private OnRequest.OnRequestListener mOnRequestListener;


    /**
     * Read by onPrepareOptionsMenu and written only by updateCommitStatus.
     */
    private boolean saveEnable;

    private boolean invitationChanged = false;
    private boolean isUploadFileChanged;

    /**
     * Attachments of the loaded record, the baseline for onUploadFileChanged. It stays null when
     * nothing was loaded or the record had none.
     */
    private List<MeetingAttachmentDTO> attachmentDTOS;
    private OAMeetingEditFile editFile;



    /**
     * The bundle may carry organizationId and one of the two JSON extras that initData reads.
     */
    public static void actionActivityForResult(int requestCode, Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, OAMinutesEditActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_minutes_edit);
        initialize();
    }

    /**
     * The order matters. Views and the text watcher must exist before initData calls setText, so
     * that the loaded text passes through the watcher and fills inputContent and the counter.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mllOAMeetingMinutesPeople = (LinearLayout) findViewById(R.id.ll_oa_meeting_minutes_people);
        mTvOAMeetingCopyer = (TextView) findViewById(R.id.tv_oa_meeting_copyer);
        mEditOAMeetingMinutesContent = (EditText) findViewById(R.id.edit_oa_meeting_minutes_content);
        mTvOAMeetingInputNum = (TextView) findViewById(R.id.tv_oa_meeting_input_num);
        mTvOAMeetingMinutesDelete = (TextView) findViewById(R.id.tv_oa_meeting_minutes_delete);
        mllUploadFileContainer = (LinearLayout) findViewById(R.id.oa_meeting_minutes_upload_file_container);
        mllUploadFileContent = (LinearLayout) findViewById(R.id.oa_meeting_minutes_upload_file_content);
        // Shows (0/500) before any data is loaded.
        updateInputNumUI();


        initOAMeetingUploadFileView();
    }

    //初始化上传文件的view
    private void initOAMeetingUploadFileView() {
        // The file view reports list changes through onUploadFileChanged and asks this activity to
        // launch pickers through onRequest, so both listeners are wired here.
        editFile = new OAMeetingEditFile("category_file", "", true, false);
        editFile.setOnEditViewRequest(this);
        View view = editFile.getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(view);
    }

    private void updateInputNumUI() {
        mTvOAMeetingInputNum.setText(getInputNumStr(currentNum, maxNum));
        // setFilters replaces any earlier filter array, so calling this again after a new maxNum
        // swaps in the new limit.
        mEditOAMeetingMinutesContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
    }

    private String getInputNumStr(int num, int max) {
        // For example, 12 and 500 give (12/500).
        return "(" + num + "/" + max + ")";
    }

    /**
     * Builds the create command from the current fields, keyed by the reservation id. Attachments
     * are added only when the file view holds at least one file; otherwise the command carries
     * none.
     */
    private void createMeetingRecordRequest() {
        CreateMeetingRecordCommand command = new CreateMeetingRecordCommand();
        command.setContent(inputContent);
        command.setMeetingRecordShareDTOS(invitationDTOS);
        command.setOrganizationId(entityContextId);
        command.setMeetingReservationId(meetingId);

        ArrayList<UploadFileInfo> fileDTOList = editFile.getUploadFileInfoList();
        if (fileDTOList != null && !fileDTOList.isEmpty()) {
            List<MeetingAttachmentDTO> attachmentDTOS = ListUtils.getMeetingAttachments(fileDTOList);
            command.setMeetingAttachments(attachmentDTOS);
        }
        CreateMeetingRecordRequest request = new CreateMeetingRecordRequest(this, command);
        request.setId(CREATE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Same as create, but keyed by the record id instead of the reservation id.
     */
    private void updateMeetingRecordRequest() {
        UpdateMeetingRecordCommand command = new UpdateMeetingRecordCommand();
        command.setContent(inputContent);
        command.setOrganizationId(entityContextId);
        command.setMeetingRecordId(id);
        command.setMeetingRecordShareDTOS(invitationDTOS);

        ArrayList<UploadFileInfo> fileDTOList = editFile.getUploadFileInfoList();
        if (fileDTOList != null && !fileDTOList.isEmpty()) {
            List<MeetingAttachmentDTO> attachmentDTOS = ListUtils.getMeetingAttachments(fileDTOList);
            command.setMeetingAttachments(attachmentDTOS);
        }


        UpdateMeetingRecordRequest request = new UpdateMeetingRecordRequest(this, command);
        request.setId(UPDATE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sends only the organization and record id. On completion, onRestComplete posts a
     * MinutesDeleteEvent and finishes.
     */
    private void deleteMeetingRecordRequest() {
        DeleteMeetingRecordCommand command = new DeleteMeetingRecordCommand();
        command.setOrganizationId(entityContextId);
        command.setMeetingRecordId(id);

        DeleteMeetingRecordRequest request = new DeleteMeetingRecordRequest(this, command);

        request.setId(DELETE_MEETING_RECORD_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initListener() {
        mllOAMeetingMinutesPeople.setOnClickListener(mildClickListener);
        mTvOAMeetingMinutesDelete.setOnClickListener(mildClickListener);
        mEditOAMeetingMinutesContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of s and trims it, so spaces at either end are not
                // counted in the shown number. The LengthFilter, by contrast, limits the untrimmed
                // text.
                inputContent = mEditOAMeetingMinutesContent.getText().toString().trim();
                currentNum = inputContent.length();
                mTvOAMeetingInputNum.setText(getInputNumStr(currentNum, maxNum));
                updateCommitStatus();
            }
        });
    }

    /**
     * dto is filled when a record JSON is passed and detailInfoDTO when a reservation JSON is
     * passed. At most one of them is set per launch.
     */
    private MeetingRecordDetailInfoDTO dto;
    private MeetingReservationDetailDTO detailInfoDTO;

    private void initData() {
        setTitle("写纪要");
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            entityContextId = bundle.getLong("organizationId");
            // A missing or non-positive organizationId falls back to the workbench org id.
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();
            String jsonStr = bundle.getString("oa_minutes_detail_dto", "");
            String jsonStr2 = bundle.getString("MeetingReservationDetailDTO", "");
            // The record JSON is checked first, so when both extras are present the reservation
            // JSON is ignored.
            if (!TextUtils.isEmpty(jsonStr)) {
                setTitle("编辑纪要");
                dto = GsonHelper.newGson().fromJson(jsonStr, MeetingRecordDetailInfoDTO.class);
                updateUI(dto);
            } else if (!TextUtils.isEmpty(jsonStr2)) {
                setTitle("写纪要");
                detailInfoDTO = GsonHelper.newGson().fromJson(jsonStr2, MeetingReservationDetailDTO.class);
                updateUI(detailInfoDTO);
            }
        } else {
            entityContextId = WorkbenchHelper.getOrgId();
        }

    }

    /**
     * Loads an existing record. The share list is copied into both invitationDTOS and cachedList,
     * so the picker starts from it and changes are measured against it.
     */
    private void updateUI(MeetingRecordDetailInfoDTO dto) {
        content = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();
        id = dto.getId() == null ? 0L : dto.getId();
        meetingId = dto.getMeetingReservationId() != null ? dto.getMeetingReservationId() : 0;
        invitationDTOS.clear();
        cachedList.clear();
        if (dto.getMeetingRecordShareDTOS() != null) {
            invitationDTOS.addAll(dto.getMeetingRecordShareDTOS());
            cachedList.addAll(dto.getMeetingRecordShareDTOS());
        }
        // The limit and filter are applied before setText, because TextView runs its filters on
        // setText. Loaded text longer than the new limit is therefore cut to it.
        maxNum = dto.getRecordWordLimit() == null ? maxNum : dto.getRecordWordLimit().intValue();
        updateInputNumUI();
        mEditOAMeetingMinutesContent.setText(content);
        int length = mEditOAMeetingMinutesContent.getText().toString().trim().length();
        // Puts the cursor at the end of the trimmed text.
        mEditOAMeetingMinutesContent.setSelection(length);
        // Delete is shown only when a record exists; the reservation path hides it.
        mTvOAMeetingMinutesDelete.setVisibility(View.VISIBLE);
        attachmentDTOS = dto.getMeetingAttachments();
        // attachmentDTOS is kept as the baseline for onUploadFileChanged even when it is empty,
        // while the file view is filled only when there are files.
        if (attachmentDTOS != null && !attachmentDTOS.isEmpty())
            editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
        updateAttendeeUI(invitationDTOS);
    }


    /**
     * A reservation may already carry its minutes record, in which case it is edited like a
     * record. Otherwise only the reservation id and limit are taken, id stays 0 so save creates a
     * record, and the share list stays empty.
     */
    private void updateUI(MeetingReservationDetailDTO dto) {
        MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO = dto.getMeetingRecordDetailInfoDTO();
        if (meetingRecordDetailInfoDTO != null) {
            updateUI(meetingRecordDetailInfoDTO);
        } else {
            meetingId = dto.getId() == null ? 0L : dto.getId();

            maxNum = dto.getRecordWordLimit() == null ? maxNum : dto.getRecordWordLimit().intValue();
            updateInputNumUI();
            mTvOAMeetingMinutesDelete.setVisibility(View.GONE);
            updateAttendeeUI(invitationDTOS);
        }

    }

    //与会人员
    private void updateAttendeeUI(List<MeetingInvitationDTO> list) {
        // With three entries whose first is named A, this gives "A 等 3人". One entry shows its name
        // alone, and an empty list shows the fixed empty label.
        if (list.size() > 1) {
            mTvOAMeetingCopyer.setText(String.format("%1$s 等 %2$d人", list.get(0).getSourceName(), list.size()));
        } else if (list.size() == 1) {
            mTvOAMeetingCopyer.setText(list.get(0).getSourceName());
        } else {
            mTvOAMeetingCopyer.setText("无");
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.ll_oa_meeting_minutes_people:
                    // Opens the attendee picker with the current list. 10000 is the request code
                    // handled at the top of onActivityResult.
                    OAMeetingAttendeeActivity.actionActivityForResult(OAMinutesEditActivity.this, 10000, invitationDTOS, false, entityContextId);
                    break;
                case R.id.tv_oa_meeting_minutes_delete:
                    showDeleteDialog();
                    break;
            }
        }
    };


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Update and create check the response type and the returned record. A record is posted on
        // EventBus and the screen finishes, while a null record shows a failure toast and keeps
        // the screen open. Delete does not look at the response at all.
        switch (request.getId()) {
            case UPDATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                if (response instanceof UpdateMeetingRecordRestResponse) {
                    UpdateMeetingRecordRestResponse updateRestResponse = (UpdateMeetingRecordRestResponse) response;
                    MeetingRecordDetailInfoDTO dto = updateRestResponse.getResponse();
                    if (dto != null) {
                        EventBus.getDefault().post(dto);
                        ToastManager.show(this, "编辑成功");
                        finish();
                    } else {
                        ToastManager.show(this, "编辑失败");
                    }
                }
                break;
            case DELETE_MEETING_RECORD_REQUEST:
                EventBus.getDefault().post(new MinutesDeleteEvent(id, meetingId));
                ToastManager.show(this, "删除成功");
                finish();
                break;
            case CREATE_MEETING_RECORD_REQUEST:
                if (response instanceof CreateMeetingRecordRestResponse) {
                    CreateMeetingRecordRestResponse createRestResponse = (CreateMeetingRecordRestResponse) response;
                    MeetingRecordDetailInfoDTO createdDto = createRestResponse.getResponse();
                    if (createdDto != null) {
                        EventBus.getDefault().post(createdDto);
                        ToastManager.show(this, "发送成功");
                        finish();
                    } else {
                        ToastManager.show(this, "发送失败");
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // For every request, error code 100006 opens the blocking dialog, which finishes the
        // screen. Any other code shows a toast and leaves the user on the screen so they can
        // retry.
        switch (request.getId()) {
            case UPDATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                switch (errorCode) {
                    case 100006:
                        showNotPermissionDialog(UPDATE_MEETING_RECORD_REQUEST);
                        break;
                    default:
                        ToastManager.show(this, "编辑失败");
                }
                break;
            case DELETE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                switch (errorCode) {
                    case 100006:
                        showNotPermissionDialog(DELETE_MEETING_RECORD_REQUEST);
                        break;
                    default:
                        ToastManager.show(this, "删除失败");
                }
                break;
            case CREATE_MEETING_RECORD_REQUEST:
                hideProgressDialog();
                switch (errorCode) {
                    case 100006:
                        showNotPermissionDialog(CREATE_MEETING_RECORD_REQUEST);
                        break;
                    default:
                        ToastManager.show(this, "发送失败");
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows a progress dialog labelled for saving or deleting. QUIT hides it for all
        // three ids, in addition to the hides in the error callback and in the update branch of
        // onRestComplete.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case UPDATE_MEETING_RECORD_REQUEST:
                    case CREATE_MEETING_RECORD_REQUEST:
                        showProgress("保存中");
                        break;
                    case DELETE_MEETING_RECORD_REQUEST:
                        showProgress("删除中");
                        break;
                }
                break;
            case QUIT:
                switch (request.getId()) {
                    case UPDATE_MEETING_RECORD_REQUEST:
                    case DELETE_MEETING_RECORD_REQUEST:
                    case CREATE_MEETING_RECORD_REQUEST:
                        hideProgressDialog();
                        break;
                }
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_meeting_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem commentMenu = menu.findItem(R.id.menu_action_save);
        // updateCommitStatus calls invalidateOptionsMenu, which reruns this method with the fresh
        // saveEnable.
        commentMenu.setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_save:
                hideSoftInputFromWindow();
                // A positive record id from loaded data means update; 0 means create.
                if (id > 0) {
                    updateMeetingRecordRequest();
                } else {
                    createMeetingRecordRequest();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Attendee picker result. A missing or empty JSON extra leaves the current list untouched,
        // while a parsed null or empty list becomes a fresh empty list, so the label and the
        // change check still run.
        if (requestCode == 10000) {
            if (data != null) {
                String jsonInviteDTOList = data.getStringExtra("oa_meeting_invitation_list");
                if (!TextUtils.isEmpty(jsonInviteDTOList)) {
                    List<MeetingInvitationDTO> infoDTOList = GsonHelper.newGson().fromJson(jsonInviteDTOList, new TypeToken<List<MeetingInvitationDTO>>() {
                    }.getType());
                    if (infoDTOList != null && infoDTOList.size() > 0) {
                        // The reference is replaced rather than the list being refilled, so
                        // cachedList keeps the original entries as the baseline.
                        invitationDTOS = infoDTOList;
                    } else {
                        invitationDTOS = new ArrayList<>();
                    }
                    updateAttendeeUI(invitationDTOS);
                    checkoutAttendeeIsChanged(invitationDTOS);
                }
            }
        } else {
            // Other request codes come from pickers the attachment view launched through
            // onRequest. Its listener gets the result once and is then cleared, and super is
            // skipped in that case.
            if (mOnRequestListener != null) {
                mOnRequestListener.onActivityResult(requestCode, resultCode, data);
                mOnRequestListener = null;
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * For a loaded record with shares, the list counts as changed when the sizes differ or when a
     * picked sourceId is missing from the baseline, whatever the order. For example, baseline
     * {1,2} against picked {2,3} finds no 3, so it counts as changed. For a new record, any
     * non-empty pick counts as a change.
     */
    private void checkoutAttendeeIsChanged(List<MeetingInvitationDTO> invitationList) {

        //修改，已添加人员
        if (cachedList != null && !cachedList.isEmpty()) {
            if (cachedList.size() == invitationList.size()) {
                invitationChanged = false;
                for (MeetingInvitationDTO invitationDTO : invitationList) {
                    boolean flag = indexofData(invitationDTO, cachedList);
                    if (!flag) {
                        invitationChanged = true;
                        break;
                    }
                }
            } else {
                invitationChanged = true;
            }
        } else {
            //新建

            if (invitationList.size() > 0) {
                invitationChanged = true;
            } else {
                invitationChanged = false;
            }
        }

        updateCommitStatus();
    }

    /**
     * Linear search that compares sourceId only; no other field of the entries is checked.
     */
    private boolean indexofData(MeetingInvitationDTO infoDTO, List<MeetingInvitationDTO> list) {
        boolean flag = false;
        long infoId = infoDTO.getSourceId();
        for (MeetingInvitationDTO iterator : list) {
            if (infoId == iterator.getSourceId()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Save is enabled only when the trimmed text is non-empty and at least one of text, shares or
     * attachments has changed. For example, loaded text "abc" edited to "abcd" enables it, and
     * going back to "abc" with nothing else changed disables it again. Empty text disables save
     * whatever else changed.
     */
    private void updateCommitStatus() {
        //判断纪要内容是否有修改
        boolean isContentChanged = false;
        if (!TextUtils.isEmpty(inputContent)) {
            if (TextUtils.isEmpty(content)) {
                isContentChanged = true;
            } else
                isContentChanged = !content.equals(inputContent) ? true : false;
        }
        saveEnable = !TextUtils.isEmpty(inputContent) && (isContentChanged || invitationChanged || isUploadFileChanged);
        invalidateOptionsMenu();
    }


    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mOnRequestListener = listener;
        // Permissions are requested when storage or camera is missing. In that branch
        // the given intent is not started, so the file view has to ask again.
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    //判断附件相对原纪要是否有变化
    @Override
    public void onUploadFileChanged(List<UploadFileInfo> result) {
        // With a loaded baseline, a non-null result is converted and compared through
        // ListUtils.isSimepleList, and a mismatch marks a change. A null result counts as a change
        // only if the baseline had files. Without a baseline, any non-empty result counts as a
        // change.
        if (attachmentDTOS != null) {
            if (result != null) {
                isUploadFileChanged = ListUtils.isSimepleList(attachmentDTOS,ListUtils.getMeetingAttachments(result))?false:true;
            } else {
                isUploadFileChanged = attachmentDTOS.size() > 0 ? true : false;
            }
        } else {
            isUploadFileChanged = result != null && result.size() > 0 ? true : false;
        }
        updateCommitStatus();
    }

    private void showNotPermissionDialog(int code) {
        String dialogTitle;
        String[] infoList = new String[]{"编辑", "删除", "创建"};
        // The code minus 1 indexes the titles: update (1) gives index 0, delete (2) gives 1 and
        // create (3) gives 2.
        dialogTitle = infoList[code - UPDATE_MEETING_RECORD_REQUEST] + "失败";

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(dialogTitle);
        dialog.setMessage("你无权执行此操作");
        // Not cancelable, so the button is the only way out. It sets RESULT_OK and closes the
        // screen.
        dialog.setCancelable(false);
        dialog.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    private void showDeleteDialog() {
        // Cancelable confirmation. Only the positive button sends the delete request, and it
        // dismisses the dialog first.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true);
        dialog.setTitle("删除纪要");
        dialog.setMessage("确认删除纪要？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteMeetingRecordRequest();
            }
        });
        dialog.show();
    }


}
