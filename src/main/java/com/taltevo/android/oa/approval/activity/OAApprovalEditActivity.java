/*
 * Lets a user edit the current flow node's forms within an approval case and submit the values
 * together with the chosen flow button. onCreate reads the ids from the launching intent and loads
 * the node's forms and saved values, and the response builds editor rows through ApprovalEditor.
 * On confirm, subforms commit and local attachments upload one at a time, each counted in
 * mPendingCount. When that count reaches zero, commit() gathers every row's value and posts it.
 * Success posts a refresh event, sets RESULT_OK and closes the page, while a failed upload,
 * failure event or post resets the button and dialog.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.oa.approval.rest.CreateOrUpdateGeneralFormValuesWithFlowRequest;
import com.taltevo.android.oa.approval.rest.GetGeneralFormsAndValuesByFlowNodeRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.CreateOrUpdateGeneralFormValuesWithFlowCommand;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeCommand;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeRestResponse;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批中编辑当前表单：取当前节点的表单及已填的值，修改后随流程按钮一起提交。
 */
public class OAApprovalEditActivity extends BaseFragmentActivity implements OnRequest, UiSceneView.OnUiSceneRetryListener, RestCallback, UploadRestCallback {

    /**
     * These request ids tell the shared REST callbacks which call finished: the form load or the
     * final submission.
     */
    private static final int REST_ID_GET_FORMS = 1;
    private static final int REST_ID_POST_VALUES = 2;

    /**
     * These intent extra keys are shared by actionActivityForReuslt and onCreate, and the editor
     * also receives the whole extras bundle.
     */
    private static final String KEY_BUTTON_ID = "buttonId";
    private static final String KEY_NAME = "name";
    private static final String KEY_ORGANIZATION_ID = "organizationId";
    private static final String KEY_FLOW_CASE_ID = "flowCaseId";
    private static final String KEY_STEP_ID = "stepId";
    private static final String KEY_STEP_COUNT = "stepCount";

    /**
     * These ids are filled once in onCreate, and an absent extra reads as 0. Both the load and the
     * submission use them.
     */
    private Long mButtonId;
    private Long mOrganizationId;
    private Long mFlowCaseId;
    private Long mStepId;
    private Long mStepCount;

    private ApprovalEditor mApprovalEditor;
    private LinearLayout mContentLayout;
    private SubmitTextView mTvConfirm;
    private TextView mTvUnsupport;
    private UiSceneView mUiSceneView;
    private ProgressDialog mProgressDialog;
    private OnRequestListener mOnRequestListener;

    /**
     * Counts the work still outstanding before commit() may run: subforms whose commit() returned
     * true, plus attachments waiting to upload. confirm() sets it and only onPendingDone() lowers
     * it.
     */
    private int mPendingCount;
    /**
     * Holds the uploads not yet started. confirm() starts the head, and after that each completed
     * upload starts the next.
     */
    private final List<UploadRequest> mUploadRequestList = new ArrayList<>();
    /**
     * Maps a random upload request id to the attachment it carries, so that onUploadComplete can
     * recover the field name (taken from the metadata) and the file name.
     */
    private final Map<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    // Uploaded or already hosted images per field: field name to url, uri and file name.
    private final Map<String, PostApprovalFormImageValue> mImages = new HashMap<>();
    // The loaded fields by name: an editor row's tag name is its field's name.
    private final Map<String, GeneralFormFieldDTO> mFields = new HashMap<>();

    /**
     * Starts the editor for a result. buttonId and stepCount are not used for loading; they only
     * travel with the final submission.
     */
    public static void actionActivityForReuslt(int requestCode, Activity activity, Long buttonId, String name, Long organizationId,
                                               Long flowCaseId, Long stepId, Long stepCount) {
        Intent intent = new Intent(activity, OAApprovalEditActivity.class);
        intent.putExtra(KEY_BUTTON_ID, buttonId);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(KEY_STEP_ID, stepId);
        intent.putExtra(KEY_STEP_COUNT, stepCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // The activity listens for attachment upload events, which lower the pending counter. The
        // guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        mButtonId = intent.getLongExtra(KEY_BUTTON_ID, 0);
        mOrganizationId = intent.getLongExtra(KEY_ORGANIZATION_ID, 0);
        mFlowCaseId = intent.getLongExtra(KEY_FLOW_CASE_ID, 0);
        mStepId = intent.getLongExtra(KEY_STEP_ID, 0);
        mStepCount = intent.getLongExtra(KEY_STEP_COUNT, 0);
        String name = intent.getStringExtra(KEY_NAME);
        if (!Utils.isNullString(name)) {
            setTitle(name);
        }

        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.content_container);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);
        mTvUnsupport = (TextView) findViewById(R.id.tv_unsupport);
        // Focus moves to the confirm button and the keyboard closes before confirm() runs, so the
        // field being typed in loses focus before the editors are read.
        findViewById(R.id.confirm_container).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mTvConfirm.requestFocus();
                hideSoftInputFromWindow();
                confirm();
            }
        });

        mApprovalEditor = new ApprovalEditor(this, 5, null, intent.getExtras());
        mUiSceneView = new UiSceneView(this, contentContainer);
        container.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);
        loadForms();
    }

    @Override
    public void onUiSceneRetry() {
        loadForms();
    }

    /**
     * Shows the loading scene and asks for the node's forms and saved values. The answer arrives
     * in onRestComplete under REST_ID_GET_FORMS, and a failure arrives in onRestError, which shows
     * the retry scene.
     */
    private void loadForms() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        GetGeneralFormsAndValuesByFlowNodeCommand command = new GetGeneralFormsAndValuesByFlowNodeCommand();
        command.setFlowCaseId(mFlowCaseId);
        command.setFlowNodeId(mStepId);
        command.setCurrentOrganizationId(mOrganizationId);
        GetGeneralFormsAndValuesByFlowNodeRequest request = new GetGeneralFormsAndValuesByFlowNodeRequest(this, command);
        request.setId(REST_ID_GET_FORMS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** The node's forms are edited together; their fields follow one another. */
    private void inflateLayout(List<GeneralFormDTO> forms) {
        // The fields of all forms are flattened into one list in form order. Null forms and null
        // field lists are skipped.
        List<GeneralFormFieldDTO> fields = new ArrayList<>();
        mFields.clear();
        if (forms != null) {
            for (GeneralFormDTO form : forms) {
                if (form != null && form.getFormFields() != null) {
                    fields.addAll(form.getFormFields());
                }
            }
        }
        // A later field with the same name overwrites an earlier one here. getFormInput looks rows
        // up in this map by their tag name.
        for (GeneralFormFieldDTO field : fields) {
            mFields.put(field.getFieldName(), field);
        }
        // With no fields at all, the empty scene is shown and no rows are built.
        if (fields.isEmpty()) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            return;
        }
        // Old rows and editor state are dropped first, so a reload after retry does not stack a
        // second set of rows.
        mContentLayout.removeAllViews();
        mApprovalEditor.clear();
        // When inflateLayout returns false the notice view is shown, but the scene still switches
        // to success and the built rows stay usable.
        if (!mApprovalEditor.inflateLayout(mContentLayout, fields, this)) {
            mTvUnsupport.setVisibility(View.VISIBLE);
        }
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    private void confirm() {
        // Failed validation returns here before any state changes, so nothing is counted or
        // uploaded.
        if (!mApprovalEditor.checkValid()) {
            return;
        }
        // Button state 2 holds while the submission runs. State 1 is restored both on success and
        // in commitFail.
        mTvConfirm.updateState(2);
        showSubmitDialog();
        // Per-submission state is reset before counting, so a second confirm after a failure
        // starts from zero.
        mPendingCount = 0;
        mImages.clear();
        mAttachMap.clear();
        mUploadRequestList.clear();
        for (SubFormView subFormView : mApprovalEditor.getSubFormViews()) {
            // Each subform whose commit() returns true adds one unit. Only onPendingDone lowers
            // the count, and it is reached from an upload completion or a success event.
            if (subFormView.commit()) {
                mPendingCount++;
            }
        }
        for (EditAttachments field : mApprovalEditor.getEditAttachmentses()) {
            ArrayList<AttachmentDTO> attachments = field.getAttachments();
            if (CollectionUtils.isEmpty(attachments)) {
                continue;
            }
            for (AttachmentDTO dto : attachments) {
                // An attachment that already has a url is recorded straight away under its field.
                // One without a url must first be uploaded from its local uri.
                if (!TextUtils.isEmpty(dto.getContentUrl())) {
                    addImage(dto.getMetadata(), dto.getContentUrl(), dto.getContentUri(), dto.getFileName());
                } else {
                    // The id is a hash of a random UUID. It matches the upload's completion back
                    // to this attachment through mAttachMap.
                    int id = UUID.randomUUID().hashCode();
                    UploadRequest uploadRequest = new UploadRequest(this, dto.getContentUri(), this);
                    // Whether to compress is decided by the attachment row, not by each file.
                    uploadRequest.setNeedCompress(field.isNeedCompress());
                    uploadRequest.setId(id);
                    mAttachMap.put(id, dto);
                    mUploadRequestList.add(uploadRequest);
                    mPendingCount++;
                }
            }
        }
        // Uploads run one after another; each completion starts the next.
        if (!mUploadRequestList.isEmpty()) {
            mUploadRequestList.remove(0).call();
        }
        // With nothing pending, the values go out at once. For example, two already hosted images
        // and no subforms leave the count at 0, so commit() runs here.
        if (mPendingCount == 0) {
            commit();
        }
    }

    /**
     * Appends one image to the field's value and creates the three empty lists on first use. Null
     * parts become empty strings, so the lists keep equal length and index i describes the same
     * image in all three.
     */
    private void addImage(String fieldName, String url, String uri, String fileName) {
        PostApprovalFormImageValue value = mImages.get(fieldName);
        if (value == null) {
            value = new PostApprovalFormImageValue();
            value.setUrls(new ArrayList<String>());
            value.setUris(new ArrayList<String>());
            value.setImageNames(new ArrayList<String>());
            mImages.put(fieldName, value);
        }
        value.getUrls().add(url == null ? "" : url);
        value.getUris().add(uri == null ? "" : uri);
        value.getImageNames().add(fileName == null ? "" : fileName);
    }

    /**
     * Called once per finished unit, and the call that brings the count to 0 triggers commit().
     * For example, one subform and two uploads give 3, so the third call submits.
     */
    private void onPendingDone() {
        mPendingCount--;
        if (mPendingCount == 0) {
            commit();
        }
    }

    /**
     * Sends all row values with the flow case, node, button id and step count. The result comes
     * back under REST_ID_POST_VALUES.
     */
    private void commit() {
        CreateOrUpdateGeneralFormValuesWithFlowCommand command = new CreateOrUpdateGeneralFormValuesWithFlowCommand();
        command.setFlowCaseId(mFlowCaseId);
        command.setFlowNodeId(mStepId);
        command.setButtonId(mButtonId);
        command.setStepCount(mStepCount);
        command.setCurrentOrganizationId(mOrganizationId);
        command.setValues(getFormInput());
        CreateOrUpdateGeneralFormValuesWithFlowRequest request = new CreateOrUpdateGeneralFormValuesWithFlowRequest(this, command);
        request.setId(REST_ID_POST_VALUES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Turns each editor row, in row order, into one posted item. Rows are told apart by their
     * editor class, and attachment, file and subform rows send their value as a JSON string.
     */
    private List<PostApprovalFormItem> getFormInput() {
        List<PostApprovalFormItem> values = new ArrayList<>();
        for (EditView field : mApprovalEditor.getEditViews()) {
            PostApprovalFormItem item = new PostApprovalFormItem();
            if (field instanceof EditAttachments) {
                String fieldName = field.getTagName();
                PostApprovalFormImageValue images = mImages.get(fieldName);
                // An attachment row with nothing collected still sends empty url, uri and name
                // lists.
                if (images == null) {
                    images = new PostApprovalFormImageValue();
                    images.setUrls(new ArrayList<String>());
                    images.setUris(new ArrayList<String>());
                    images.setImageNames(new ArrayList<String>());
                }
                item.setFieldName(fieldName);
                item.setFieldValue(GsonHelper.toJson(images));
                item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
            } else if (field instanceof EditFile) {
                PostApprovalFormFileValue fileValue = new PostApprovalFormFileValue();
                fileValue.setFiles(new ArrayList<>());
                fileValue.setUrls(new ArrayList<>());
                // files and urls are parallel lists: entry i in each comes from the same upload
                // info.
                for (UploadFileInfo info : ((EditFile) field).getUploadFileInfoList()) {
                    PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                    file.setFileName(info.getFileName());
                    file.setUri(info.getUri());
                    fileValue.getFiles().add(file);
                    fileValue.getUrls().add(info.getUrl());
                }
                item.setFieldName(field.getTagName());
                item.setFieldValue(GsonHelper.toJson(fileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());
            } else {
                // A row without a loaded field of the same name is left out of the submission.
                GeneralFormFieldDTO tag = mFields.get(field.getTagName());
                if (tag == null) {
                    continue;
                }
                // For these rows the name and type come from the loaded field, not from the row.
                item.setFieldName(tag.getFieldName());
                item.setFieldType(tag.getFieldType());
                if (field instanceof SubFormView) {
                    SubFormView subForm = (SubFormView) field;
                    // A subform with null forms sends nothing for its field.
                    if (subForm.getForms() == null) {
                        continue;
                    }
                    PostApprovalFormSubformValue subformValue = new PostApprovalFormSubformValue();
                    subformValue.setForms(subForm.getForms());
                    item.setFieldValue(GsonHelper.toJson(subformValue));
                } else {
                    item.setFieldValue(field.getString());
                }
            }
            values.add(item);
        }
        return values;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_FORMS:
                // The response list may be null, and inflateLayout treats that as having no
                // fields.
                inflateLayout(((GetGeneralFormsAndValuesByFlowNodeRestResponse) response).getResponse());
                break;
            case REST_ID_POST_VALUES:
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                ToastManager.show(this, "提交成功！");
                // The refresh event carries the case id. It is posted before the result is set and
                // the page finishes.
                EventBus.getDefault().post(new RefreshFlowCaseEvent(mFlowCaseId));
                setResult(RESULT_OK);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String error) {
        // A failed load shows the retry scene and returns false. A failed submission shows the
        // server's error text through commitFail and returns true.
        switch (request.getId()) {
            case REST_ID_GET_FORMS:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            case REST_ID_POST_VALUES:
                commitFail(error);
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the submission is watched here. If it reaches QUIT, that counts as a failure and
        // the default message is shown.
        if (state == RestRequestBase.RestState.QUIT && request.getId() == REST_ID_POST_VALUES) {
            commitFail(null);
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A completion whose id is not in mAttachMap is ignored, so each attachment is counted
        // once at most.
        AttachmentDTO dto = mAttachMap.remove(request.getId());
        if (dto == null) {
            return;
        }
        // The next queued upload starts before this one's result is recorded, which keeps exactly
        // one upload running.
        if (!mUploadRequestList.isEmpty()) {
            mUploadRequestList.remove(0).call();
        }
        // The attachment's metadata serves as the field name. Uploaded images are therefore
        // appended after that field's hosted ones, in the order the uploads complete.
        addImage(dto.getMetadata(), response.getResponse().getUrl(), response.getResponse().getUri(), dto.getFileName());
        onPendingDone();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A failed upload aborts the submission: queued uploads are dropped, and its unit is never
        // taken off the count.
        commitFail(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        // Runs on the main thread and ignores events once the page is finishing. A success
        // finishes one pending unit, and a failure aborts the submission.
        if (event == null || isFinishing()) {
            return;
        }
        if (event.isSuccess) {
            onPendingDone();
        } else {
            commitFail(null);
        }
    }

    /**
     * Drops queued uploads and returns the button and dialog to idle. A null or empty error shows
     * the default retry message.
     */
    private void commitFail(String error) {
        mUploadRequestList.clear();
        mTvConfirm.updateState(1);
        hideSubmitDialog();
        ToastManager.show(this, Utils.isNullString(error) ? "提交失败,请稍后重试。" : error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result goes once to the row that asked for it through onRequest, and the listener is
        // then cleared. Any other result goes to the base class.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // Only one listener is kept, so a second request before a result arrives replaces the
        // first.
        mOnRequestListener = listener;
        startActivityForResult(intent, requestCode);
    }

    /**
     * The dialog is created once and reused. It cannot be cancelled, so it stays up until success
     * or commitFail hides it.
     */
    private void showSubmitDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void hideSubmitDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests under this activity's toString() tag are cancelled before teardown. Afterwards
        // the event subscription and the data pool registration keyed by the same string are
        // released.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DataPoolHelper.unRegister(toString());
    }
}
