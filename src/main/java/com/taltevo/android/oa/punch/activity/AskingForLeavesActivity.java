/*
 * Collects a leave request (start and end date-times, a category, a reason and optional
 * attachments) and submits it as an absence approval. On creation it fetches the absence
 * categories and shows them as tags with the first one checked. Submitting checks the fields
 * first. It then sends the create call directly, or uploads every attachment first and sends the
 * call once the last upload returns. A successful create sets RESULT_OK, opens the returned
 * flow-case URL when there is one, and closes the screen.
 */
package com.taltevo.android.oa.punch.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.widget.HorizontalTagGroupView;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListApprovalCategoryBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;
import com.taltevo.rest.approval.TimeRange;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class AskingForLeavesActivity extends BaseFragmentActivity implements OnRequest, HorizontalTagGroupView.OnTagListener,
        PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {

    /**
     * IDs given to setId so that onRestComplete and onRestError can tell the two REST calls apart.
     */
    private static final int REST_ID_LIST_APPROVAL_CATEGORY = 1;
    private static final int REST_ID_CREATE_ABSENCE_REQUEST = 2;

    private HorizontalTagGroupView mHorizontalTagGroupView;

    private View mDivider1;
    private TextView mTvStartTime, mTvEndTime;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private FrameLayout mLayoutAttachments;
    private EditAttachments mEditAttachments;

    /**
     * Set only by the pickers: the date text from the format resource plus hour, minute and ":00".
     * Each stays null until picked, and onSubmit rejects a null value.
     */
    private String mStartTime, mEndTime;
    /**
     * Millisecond values that onSubmit parses from the strings; they are sent as the single time
     * range.
     */
    private long mStartTimeLong, mEndTimeLong;
    private String mReason;

    /**
     * Captured once when the screen is created and never updated, so the pickers always open at
     * that moment rather than at an earlier pick.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Stays null until categories load or a tag is checked. It is sent as it stands, so a request
     * made without categories carries null.
     */
    private Long mCategoryId = null;
    private List<HorizontalTagGroupView.Tag> mTags = new ArrayList<HorizontalTagGroupView.Tag>();

    private OnRequestListener onRequestListener;

    /**
     * Number of uploads still outstanding; the create call is sent when it reaches zero.
     */
    private volatile int attacmentCount = 0;
    /**
     * Maps each upload request's ID to the attachment it carries, so a completed upload can
     * recover that attachment's content type.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<Integer, AttachmentDTO>();
    /**
     * Descriptors of finished uploads, sent as the attachment list. The list is cleared at the
     * start of each upload round and on failure.
     */
    private List<AttachmentDescriptor> attachments = new ArrayList<>();

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.start_time_container:
                    selectStartTime();
                    break;
                case R.id.end_time_container:
                    selectEndTime();
                    break;
            }
        }
    };
    /**
     * The caller gets RESULT_OK back only after a request has been created.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForLeavesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asking_for_leaves);

        initViews();
        initListeners();

        // The category fetch starts at once. The tag row stays hidden until the fetch returns at
        // least one category.
        listApprovalCategory();
    }

    private void initViews() {
        mHorizontalTagGroupView = (HorizontalTagGroupView) findViewById(R.id.horizontal_tag_group_view);
        mDivider1 = findViewById(R.id.divider1);
        mHorizontalTagGroupView.setVisibility(View.GONE);
        mDivider1.setVisibility(View.GONE);

        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);

        // The view gets the same list object that the category response later adds to.
        mHorizontalTagGroupView.setTags(mTags);
        mHorizontalTagGroupView.setOnTagListener(this);


        LayoutInflater inflater = LayoutInflater.from(this);
        // 附件控件
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View attachmentView = mEditAttachments.getView(inflater, mLayoutAttachments);
        // 6 dp converted to pixels for the screen density, e.g. 12 px at density 2.
        int padding = WidgetUtils.dp2px(this, 6);
        attachmentView.setPadding(padding, padding, padding, padding);
        mLayoutAttachments.addView(attachmentView);
    }

    private void initListeners() {
        findViewById(R.id.start_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.end_time_container).setOnClickListener(mMildClickListener);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit, e.g. "12" of "50". This watcher only
                // updates the label and does not cut the text.
                mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), String.valueOf(PunchConstants.TEXT_MAX_LENGTH)));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_action_submit:
                onSubmit();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are passed on. A cancelled pick keeps the listener until the
        // next request replaces it.
        if (resultCode == Activity.RESULT_OK) {
            if (onRequestListener != null) {
                onRequestListener.onActivityResult(requestCode, resultCode, data);
                // Cleared after one use so that a later result cannot reach a stale listener.
                onRequestListener = null;
            }
        }
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent data, int requestCode) {
        // Stored before the permission check, so it stays set even when the pick waits on a
        // permission prompt.
        this.onRequestListener = listener;

        // The pick starts if any one of storage, camera or audio permission is granted. Otherwise
        // all four are requested under code 1 and nothing starts now, because the grant callback
        // is empty and the user has to trigger the pick again.
        if (PermissionUtils.hasPermissionForStorage(this)
                || PermissionUtils.hasPermissionForCamera(this)
                || PermissionUtils.hasPermissionForAudio(this)) {
            startActivityForResult(data, requestCode);
        } else {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper handles the result first; only results it does not claim reach the
        // superclass.
        boolean result = PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this);
        if (!result) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void selectStartTime() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                // The time picker opens only while the date picker view is still shown.
                if (view.isShown()) {
                    new TimePickerDialog(AskingForLeavesActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // DatePicker months count from zero, hence the +1: monthOfYear 2 is
                            // March and is passed on as 3.
                            String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                            mTvStartTime.setText(date + " " + PunchUtils.formatTime(hourOfDay) + ":" +  PunchUtils.formatTime(minute));

                            // Seconds are fixed at ":00" so the string holds a full time for
                            // parsing in onSubmit. The label shows only hours and minutes.
                            mStartTime = date + " " + PunchUtils.formatTime(hourOfDay) + ":" +  PunchUtils.formatTime(minute) + ":00";
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void selectEndTime() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                if (view.isShown()) {
                    new TimePickerDialog(AskingForLeavesActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                            mTvEndTime.setText(date + " " + PunchUtils.formatTime(hourOfDay) + ":" +  PunchUtils.formatTime(minute));
                            // Built the same way as the start time, with seconds fixed at ":00"
                            // for parsing in onSubmit.
                            mEndTime = date + " " + PunchUtils.formatTime(hourOfDay) + ":" +  PunchUtils.formatTime(minute) + ":00";
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onSubmit() {
        // Both times are checked before parsing because the parse needs a non-null string.
        if (Utils.isNullString(mStartTime) || Utils.isNullString(mEndTime)) {
            ToastManager.show(this, R.string.punch_leave_time_empty);
            return;
        }

        mStartTimeLong = DateUtils.changeString2DateDetail(mStartTime).getTime();
        mEndTimeLong = DateUtils.changeString2DateDetail(mEndTime).getTime();

        // Equal times are rejected as well, so the end must be strictly after the start.
        if (mStartTimeLong >= mEndTimeLong) {
            ToastManager.show(this, R.string.punch_leave_time_error);
            return;
        }

        mReason = mEditText.getText().toString();
        if (Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_leave_reason_empty);
            return;
        }

        // attachTransaction returns true once it has started uploads. In that case
        // onUploadComplete sends the create call instead.
        if (!attachTransaction()) {
            createAbsenceRequestByScene();
        }
    }

    private void listApprovalCategory() {
        ListApprovalCategoryBySceneCommand cmd = new ListApprovalCategoryBySceneCommand();
        // Both calls use the absence approval type and the current scene token.
        cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
        cmd.setSceneToken(SceneHelper.getToken());

        ListApprovalCategoryBySceneRequest request = new ListApprovalCategoryBySceneRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_APPROVAL_CATEGORY);
        executeRequest(request.call());
    }

    private void createAbsenceRequestByScene() {
        CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
        cmd.setCategoryId(mCategoryId);
        cmd.setReason(mReason);
        List<TimeRange> timeRangeList = new ArrayList<>();
        TimeRange timeRange = new TimeRange();
        timeRange.setFromTime(mStartTimeLong);
        timeRange.setEndTime(mEndTimeLong);
        timeRangeList.add(timeRange);
        cmd.setTimeRangeList(timeRangeList);
        // Empty when nothing is attached; otherwise onUploadComplete has filled it.
        cmd.setAttachmentList(attachments);
        cmd.setContentJson(null);

        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_CREATE_ABSENCE_REQUEST);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_APPROVAL_CATEGORY:
                onListApprovalCategoryResponse(response);
                break;
            case REST_ID_CREATE_ABSENCE_REQUEST:
                // The result is set before finish so the caller receives RESULT_OK whether or not
                // a URL is opened.
                setResult(RESULT_OK);
                CreateApprovalRequestBySceneResponse createResponse = ((ApprovalCreateApprovalRequestBySceneRestResponse)response).getResponse();
                if (createResponse != null) {
                    Router.open(this, createResponse.getFlowCaseUrl());
                }
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restState) {
        switch (request.getId()) {
            case REST_ID_CREATE_ABSENCE_REQUEST:
                switch (errorCode) {
                    // Code 506 on create shows the no-approval-rule message and marks the error as
                    // handled. Every other error returns false.
                    case 506:
                        ToastManager.show(this, R.string.punch_unset_approval_rule);
                        return true;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while a call runs and hides on DONE or QUIT.
        switch (state) {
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



    private void onListApprovalCategoryResponse(RestResponseBase response) {
        ApprovalListApprovalCategoryBySceneRestResponse categoryRestResponse = (ApprovalListApprovalCategoryBySceneRestResponse) response;
        ListApprovalCategoryBySceneResponse categoryResponse = categoryRestResponse.getResponse();
        if (categoryResponse != null) {
            List<ApprovalCategoryDTO> categoryList = categoryResponse.getCategoryList();
            if (categoryList != null && categoryList.size() > 0) {
                // Null entries are skipped. Each tag carries the category's id and name and the
                // whole DTO as JSON.
                for (ApprovalCategoryDTO dto : categoryList) {
                    if (dto == null) {
                        continue;
                    }
                    mTags.add(new HorizontalTagGroupView.Tag(dto.getId(), dto.getCategoryName(), GsonHelper.toJson(dto)));

                    // Runs on every pass, setting the tags again and checking index 0. After the
                    // loop the first category added is checked and its id is in mCategoryId.
                    mHorizontalTagGroupView.setTags(mTags);
                    mHorizontalTagGroupView.checkTag(0);
                    HorizontalTagGroupView.Tag checkTag = (mTags == null || mTags.size() == 0) ? null : mTags.get(0);
                    mCategoryId = (checkTag == null) ? null : checkTag.getId();
                }
                mHorizontalTagGroupView.setVisibility(View.VISIBLE);
                mDivider1.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTagCustomClick() {
    }

    @Override
    public void onTagCheckedChanged(HorizontalTagGroupView.Tag tag) {
        // Each check change replaces the category id that submit sends.
        mCategoryId = tag.getId();
    }

    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> attachments =  mEditAttachments.getAttachments();
        if (attachments == null || attachments.size() == 0) {
            return false;
        }

        // 上传附件
        showProgress(getString(R.string.uploading));

        // Clears state left from any earlier round so that a new submit starts empty.
        this.attachments.clear();
        attacmentCount = attachments.size();
        attachMap.clear();
        UUID uuid = null;
        for (AttachmentDTO dto : attachments) {
            uuid = UUID.randomUUID();
            AttachmentDTO attachmentDTO = dto;
            // The hash of a random UUID serves as both the request ID and the key in attachMap.
            int id = uuid.hashCode();
            attachMap.put(id, attachmentDTO);

            UploadRequest request = new UploadRequest(this, dto.getContentUri(), this);
            request.setId(id);
            // Each upload starts at once. Descriptors are added in the order uploads complete, not
            // the order the attachments were picked.
            request.call();
        }
        return true;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides the progress and returns without changing the count.
        if (response == null) {
            hideProgress();
            return;
        }

        // Completions whose ID is not in the map are ignored, e.g. those that arrive after a
        // failure has cleared it.
        if (attachMap == null || !attachMap.containsKey(request.getId())) {
            return;
        }

        synchronized (this) {
            attacmentCount--;
        }

        AttachmentDescriptor attach = new AttachmentDescriptor();
        attach.setContentType(attachMap.get(request.getId()).getContentType());
        // Both the URI and the URL take the URI the server returned.
        attach.setContentUri(response.getResponse().getUri());
        attach.setContentUrl(response.getResponse().getUri());
        attachments.add(attach);

        // Example: three attachments start the count at 3, and the third completion brings it to 0
        // and sends the create request.
        if (attacmentCount == 0) {
            createAbsenceRequestByScene();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String restState) {
        hideProgress();
        // A failure clears the whole round, so the user must submit again, which uploads every
        // attachment again.
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }

}
