/*
 * Collects an overtime request (a date from a date picker, an hour length from a duration dialog,
 * a reason of up to 50 characters shown in a counter, and optional attachments) and submits it as
 * an overtime approval. onSubmit checks the fields in order. If attachments exist, it uploads each
 * one, and onUploadComplete counts them down and calls createApproval once after the last
 * succeeds. With no attachments it calls createApproval directly. On success the activity sets
 * RESULT_OK, opens the returned flow case URL and finishes. The attachment editor starts pickers
 * through onRequest, and their results come back through onActivityResult.
 */
package com.taltevo.android.oa.punch.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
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

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.widget.OverworkDurationPickerDialog;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The activity serves as the attachment editor's request host, its own permission listener, the
 * REST callback for the create request and the upload callback for every attachment.
 */
public class AskingForOverworkActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener, RestCallback, UploadRestCallback {

    private TextView mTvDateTime;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private TextView mTvHourLength;

    /**
     * Read only to seed the date picker, so the picker always opens on the day this activity was
     * created, not on the last chosen date.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Set by onRequest and cleared after one OK result has been forwarded, so a later result with
     * no new request goes nowhere.
     */
    private OnRequestListener onRequestListener;

    /**
     * Tagged on the create request so onRestComplete can tell it apart from other requests.
     */
    private static final int REST_ID_CREATE = 1;

    /**
     * Null until the user confirms a date; onSubmit refuses to submit while it is null.
     */
    private Calendar mOverworkCalendar;
    /**
     * Boxed so that null means no duration has been chosen yet.
     */
    private Double mHourLength;
    /**
     * Captured at submit time so createApproval, which may run later after the uploads, sends the
     * text as it was when submit was pressed.
     */
    private String mReason;
    private FrameLayout mLayoutAttachments;
    private EditAttachments mEditAttachments;
    //附件计数
    private volatile int attacmentCount = 0;
    //附件HashMap
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    //附件List
    private List<AttachmentDescriptor> attachments = new ArrayList<>();

    /**
     * The caller receives RESULT_OK with this request code only after an approval has been
     * created.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForOverworkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asking_for_overwork);
        initViews();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                onSubmit();
                break;
            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }
        return handle;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are forwarded; a cancelled picker leaves the stored listener in place.
        if (resultCode == RESULT_OK) {
            if (null != onRequestListener) {
                onRequestListener.onActivityResult(requestCode, resultCode, data);
                onRequestListener = null;
            }
        }
    }

    private void initViews() {
        mTvDateTime = (TextView) findViewById(R.id.tv_datetime);
        mTvHourLength = (TextView) findViewById(R.id.tv_hourlength);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);

        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);
        // 加载附件组件
        mEditAttachments = new EditAttachments("", false);
        // Audio attachments are turned off for this form.
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View attachView = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);
        // Converts 6dp to pixels for the screen density, so at density 3 each side gets 18px.
        int padding = WidgetUtils.dp2px(this, 6);
        attachView.setPadding(padding, padding, padding, padding);
        mLayoutAttachments.addView(attachView);
    }

    private void initListeners() {
        findViewById(R.id.date_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.hourlength_container).setOnClickListener(mMildClickListener);
        mEditText.addTextChangedListener(mReasonEditTextWatcher);
    }

    private void onSubmit() {
        // The checks run in order (date, duration, reason), and the first failure shows its toast
        // and stops the submit.
        if (null == mOverworkCalendar) {
            ToastManager.show(this, R.string.punch_overwork_date_empty);
            return;
        }

        // A duration of zero is rejected the same way as no duration.
        if (null == mHourLength || 0 == mHourLength) {
            ToastManager.show(this, R.string.punch_overwork_duration_empty);
            return;
        }

        mReason = mEditText.getText().toString();

        if (Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_apply_empty);
            return;
        }

        //附件标识，先上传完所有的附件再进行申请提交
        if (attachTransaction()) {
            // Uploads have started, so onUploadComplete will call createApproval after the last
            // attachment finishes.
            return;
        }
        createApproval();
    }

    private void createApproval() {
        CreateApprovalRequestBySceneCommand command = new CreateApprovalRequestBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setApprovalType(ApprovalType.OVERTIME.getCode());
        command.setReason(mReason);
        // Holds the descriptors that onUploadComplete built from the upload responses.
        command.setAttachmentList(attachments);
        // The calendar comes from Calendar.getInstance and only its year, month and day are
        // changed, so the millis carry the time of day at which it was first created.
        command.setEffectiveDate(mOverworkCalendar.getTimeInMillis());
        command.setHourLength(mHourLength);

        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, command);
        request.setId(REST_ID_CREATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void selectDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Ignores date callbacks that arrive while the picker view is not on screen.
                if (view.isShown()) {
                    if (null == mOverworkCalendar) {
                        mOverworkCalendar = Calendar.getInstance();
                    }
                    // monthOfYear is zero-based, which matches Calendar, so it is passed through
                    // unchanged.
                    mOverworkCalendar.set(year, monthOfYear, dayOfMonth);
                    // Adds one for display; picking March gives monthOfYear 2, which is formatted
                    // from 3.
                    String text = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                    mTvDateTime.setText(text);
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Routes taps on the date row and the duration row to their pickers.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.date_time_container:
                    selectDate();
                    break;
                case R.id.hourlength_container:
                    selectHourLength();
                    break;
            }
        }
    };

    private void selectHourLength() {
        OverworkDurationPickerDialog dialog = new OverworkDurationPickerDialog(this);
        dialog.setOnConfirmListener(new OverworkDurationPickerDialog.OnConfirmListener() {
            @Override
            public void onHourLengthConfirm(double hourLength, String hourLengthText) {
                mHourLength = hourLength;
                // String.valueOf on the double shows 1.5 as "1.5" and 2.0 as "2.0".
                mTvHourLength.setText(getString(R.string.formater_hour, String.valueOf(mHourLength)));
            }
        });
        // Pre-fills the dialog with the previous choice when there is one.
        if (null != mHourLength)
            dialog.setHourLength(mHourLength);
        dialog.show();
    }

    private TextWatcher mReasonEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the current length against the fixed 50; typing 12 characters passes "12" and
            // "50". It only displays the count and does not cut the text.
            mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(editable.toString().length()), String.valueOf(50)));
        }
    };

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The listener is stored before the permission check, so it is kept even when the intent
        // is not started.
        this.onRequestListener = onRequestListener;
        // Any one of the storage, camera or audio permissions is enough to start the intent;
        // otherwise all four are requested with code 1 and the intent is not started.
        if (PermissionUtils.hasPermissionForStorage(this) || PermissionUtils.hasPermissionForCamera(this) || PermissionUtils.hasPermissionForAudio(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            PermissionUtils.requestPermissions(this, permissions, 1);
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
        // PermissionUtils returns true when it handled the result; anything else falls through to
        // the default handling.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the create request is handled here; any other id returns false.
        switch (request.getId()) {
            case REST_ID_CREATE:
                // The result is set before finish so the caller sees RESULT_OK.
                setResult(RESULT_OK);
                ApprovalCreateApprovalRequestBySceneRestResponse restResponse = (ApprovalCreateApprovalRequestBySceneRestResponse) response;
                CreateApprovalRequestBySceneResponse responseDTO = restResponse.getResponse();
                if (null != responseDTO) {
                    // The flow case page opens only when the response carries a body; the activity
                    // finishes either way.
                    Router.open(this, responseDTO.getFlowCaseUrl());
                }
                this.finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (errorCode) {
            // Error code 506 shows the unset approval rule message and is marked handled; other
            // codes return false and are left to default handling.
            case 506:
                ToastManager.show(this, R.string.punch_unset_approval_rule);
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The spinner shows while a request runs and hides when it is done or quit.
        switch (state) {
            case QUIT:
            case DONE:
                hideProgress();
                break;
            case RUNNING:
                showProgress();
                break;
        }
    }

    /**
     * 是否需要上传附件，如果需要，则上传
     */
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> list = mEditAttachments.getAttachments();
        // A null or empty list returns false, so onSubmit calls createApproval directly.
        if (null == list || 0 == list.size()) {
            return false;
        }
        // This progress message stays up until the create request finishes or an upload fails or
        // returns null.
        showProgress(getString(R.string.uploading));
        attachments.clear();
        // The count is set to the full number of uploads before any of them starts, so completions
        // can count it down to zero.
        attacmentCount = list.size();
        attachMap.clear();
        for (AttachmentDTO dto : list) {
            // A random id keys the map and is tagged on the request, so each completion can find
            // its source attachment and its content type.
            int id = UUID.randomUUID().hashCode();
            attachMap.put(id, dto);
            UploadRequest uploadRequest = new UploadRequest(this, dto.getContentUri(), this);
            uploadRequest.setId(id);
            uploadRequest.call();
        }
        return true;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (null != response) {
            // Responses whose id is no longer in the map, such as those arriving after a failure
            // cleared it, are ignored.
            if (null != attachMap && attachMap.containsKey(request.getId())) {
                synchronized (this) {
                    // The decrement is done while holding the activity's lock.
                    attacmentCount--;
                }
                AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                attachmentDescriptor.setContentType(attachMap.get(request.getId()).getContentType());
                // The returned URI is used for both the content URI and the content URL.
                attachmentDescriptor.setContentUri(response.getResponse().getUri());
                attachmentDescriptor.setContentUrl(response.getResponse().getUri());
                attachments.add(attachmentDescriptor);
                // Only the completion that brings the count to zero triggers the submit, so
                // createApproval runs once per batch.
                if (0 == attacmentCount) { //所有附件都上传完成了，开始提交
                    createApproval();
                }
            }
        } else {
            // A null response hides the progress and does not submit.
            hideProgress();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        // Resets all upload state so the next submit starts a fresh batch; uploads still running
        // later return ids that are no longer in the map and are ignored.
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
