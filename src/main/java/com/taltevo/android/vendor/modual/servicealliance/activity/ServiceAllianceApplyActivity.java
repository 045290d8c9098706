/*
 * Shows an application form for a service-alliance entry that is passed in as JSON, builds the
 * form from a template fetched from the server, then submits it. onCreate parses the entry and
 * requests the template, and onComplete routes responses to onRequestComplete, where id 1000
 * builds text, image and file editors into mContentLayout. A confirm click runs upload(), which
 * validates every editor and either commits at once or starts image uploads through
 * attachTransaction. Each upload reply in onUploadComplete decrements mAttachmentCount and calls
 * commit at zero, and the reply with id 999 opens the success screen. isLoading, mAttachMap,
 * mAttachments and mAttachmentCount are shared across these callbacks and reset on failure.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.FieldDTO;
import com.taltevo.rest.user.FieldType;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.user.RequestTemplateDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Editors call back through OnRequest to launch pickers, PermissionListener receives permission
 * outcomes, and UploadRestCallback receives each attachment upload result.
 */
public class ServiceAllianceApplyActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener, UploadRestCallback {
    private static final String TAG = ServiceAllianceApplyActivity.class.getSimpleName();
    /**
     * Holds the ServiceAllianceDTO serialized as JSON; parseArguments reads it back with
     * GsonHelper.
     */
    private static final String EXTRA_NAME_DATA = "data";
    /**
     * A long that is read in parseArguments and forwarded unchanged to addCustomRequest.
     */
    private static final String EXTRA_NAME_TYPE = "type";

    private SubmitTextView mTvConfirm;

    private EditTextInput mEditText;
    private EditFile mEditFile;
    private EditGapLine mEditGapLine;
    private EditAttachments mEditAttachments;
    private EditVerticalDivider mEditVerticalDivider;

    private ServiceAllianceDTO mServiceAllianceDTO;
    private long mType;

    /**
     * Set when a submit starts and cleared on success, upload failure, a null upload response, a
     * non-template error or a QUIT state, so the confirm button cannot start a second submit
     * meanwhile.
     */
    private boolean isLoading;

    private LinearLayout mContentLayout;

    /**
     * 编辑器
     */
    private PostEditorOfDefault mEditor;
    /**
     * 附件个数
     */
    private int mAttachmentCount = 0;
    /**
     * 附件缓存
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Descriptors sent with the submit: uploaded images are added in onUploadComplete, and
     * file-editor entries are added in commit; cleared at the start of every attachTransaction and
     * on upload failure.
     */
    private List<RequestAttachmentsDTO> mAttachments = new ArrayList<>();
    /**
     * 封面uri
     */
    private String mPostUri = null;

    /**
     * These three lists keep template order and are the only source for validation in upload and
     * value collection in commit.
     */
    private List<EditTextInput> editTexts = new ArrayList<>();
    private List<EditAttachments> editAttachmentses = new ArrayList<>();
    private List<EditFile> editFiles = new ArrayList<>();


    /**
     * data must be the JSON of a ServiceAllianceDTO, because parseArguments and loadData
     * dereference the parsed object without a null check.
     */
    public static void actionActivity(Context context, String data, long type) {
        Intent intent = new Intent(context, ServiceAllianceApplyActivity.class);
        intent.putExtra(EXTRA_NAME_DATA, data);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_alliance_apply);

        // initView must run before initListener, which attaches the listener to mTvConfirm.
        initView();

        initListener();

        // Arguments are parsed before loadData, which reads the template type from
        // mServiceAllianceDTO.
        parseArguments();

        loadData();
    }

    private void initView() {
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);

        mEditor = new PostEditorOfDefault(this);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(mMildClickListener);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        String serviceAllianceDTOJson = intent.getStringExtra(EXTRA_NAME_DATA);
        mServiceAllianceDTO = GsonHelper.fromJson(serviceAllianceDTOJson, ServiceAllianceDTO.class);
        // Falls back to 0 when the caller gave no type.
        mType = intent.getLongExtra(EXTRA_NAME_TYPE, 0);
    }

    private void loadData() {
        // The reply comes back through mHandler.onComplete to onRequestComplete under request id
        // 1000.
        mHandler.getCustomRequestTemplate(mServiceAllianceDTO.getTemplateType());
    }

    /**
     * Checks text, then image, then file editors and returns at the first one whose checkValid
     * fails, leaving the loading state untouched.
     */
    private void upload() {
        for (EditTextInput item : editTexts) {
            if (!item.checkValid()) {
                return;
            }
        }

        for (EditAttachments item : editAttachmentses) {
            if (!item.checkValid()) {
                return;
            }
        }

        for (EditFile item : editFiles) {
            if (!item.checkValid()) {
                return;
            }
        }

        showProgress(getString(R.string.uploading));
        // State 2 marks the button as loading; state 1 is restored on every exit path.
        mTvConfirm.updateState(2); // loading
        isLoading = true;

        //判断是否有附件需要上传
        if (!attachTransaction()) {
            // Runs only when no image upload was started; otherwise onUploadComplete calls commit
            // after the last upload response.
            commit();
        }
    }

    /**
     * Builds the JSON object by hand from non-empty text fields, each value being the field's form
     * value. NUMBER and DECIMAL values are written unquoted, the others as JSON strings.
     */
    private void commit() {
        // Example: a NUMBER field "count" holding 3 and a STRING field "note" holding hi produce
        // {"count":3,"note":"hi"}; with every field empty the result is {}.
        StringBuilder mAppealContent = new StringBuilder();
        mAppealContent.append("{");

        for (int i = 0, size = editTexts.size(); i < size; i++) {
            EditTextInput editText = editTexts.get(i);
            if (!TextUtils.isEmpty(editText.getString())) {
                // The tag is parsed back into a FieldDTO to recover the field's name and type.
                FieldDTO fieldDTO = GsonHelper.fromJson(editText.getTag(), FieldDTO.class);

                if (FieldType.NUMBER.getCode().equals(fieldDTO.getFieldType()) ||
                        FieldType.DECIMAL.getCode().equals(fieldDTO.getFieldType())) {
                    // The typed value goes in unquoted; the NUMBER and DECIMAL input types set
                    // while building the form limit what can be typed.
                    mAppealContent.append("\"" + fieldDTO.getFieldName() + "\":" + editText.getString() + ",");
                } else {
                    // the value is serialized so that quotes and backslashes are escaped
                    mAppealContent.append("\"" + fieldDTO.getFieldName() + "\":" + GsonHelper.toJson(editText.getString()) + ",");
                }
            }
        }

        // Each written pair ends with a comma, so the last comma found is the one after the final
        // pair and is removed before closing the object.
        if (mAppealContent.toString().contains(",")) {
            mAppealContent.deleteCharAt(mAppealContent.lastIndexOf(","));
        }

        mAppealContent.append("}");

        // File editors are not uploaded here; each entry of their upload info list becomes a FILE
        // descriptor targeting the editor's metadata, which is the field display name.
        for (int m = 0, msize = editFiles.size(); m < msize; m++) {
            EditFile editFile = editFiles.get(m);
            for (UploadFileInfo item : editFile.getUploadFileInfoList()) {
                RequestAttachmentsDTO requestAttachmentsDTO = new RequestAttachmentsDTO();
                requestAttachmentsDTO.setFileName(item.getFileName());
                requestAttachmentsDTO.setContentType(FieldContentType.FILE.getCode());
                requestAttachmentsDTO.setTargetFieldName(editFile.getMetaData());
                requestAttachmentsDTO.setContentUri(item.getUri());
                mAttachments.add(requestAttachmentsDTO);
            }
        }

        // The reply arrives in onRequestComplete as id 999, and a failure goes to
        // mHandler.onError.
        mHandler.addCustomRequest(mAppealContent.toString(), mServiceAllianceDTO.getTemplateType(),
                "community", mServiceAllianceDTO.getOwnerId(), mType,
                mServiceAllianceDTO.getCategoryId(), EntityHelper.getEntityContextId(),
                mServiceAllianceDTO.getId(), mAttachments);
    }

    /**
     * Responses are dispatched by request id; any other id is ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 1000:
                RequestTemplateDTO requestTemplateDTO = ((GetCustomRequestTemplateRestResponse)response).getResponse();

                // The title is set from the template even when it has no fields.
                if (requestTemplateDTO != null) {
                    setTitle(requestTemplateDTO.getButtonTitle());
                }

                if (requestTemplateDTO != null && CollectionUtils.isNotEmpty(requestTemplateDTO.getDtos())) {

                    List<FieldDTO> dtos = requestTemplateDTO.getDtos();

                    // The field index i becomes the first constructor argument of each text
                    // editor.
                    for (int i = 0, size = dtos.size(); i < size; i++) {
                        FieldDTO item = dtos.get(i);
                        String fieldContentType = item.getFieldContentType();

                        // Fields with an empty content type produce no editor.
                        if (!TextUtils.isEmpty(fieldContentType)) {
                            switch (FieldContentType.fromCode(fieldContentType)) {
                                case TEXT:
                                    String title = "";
                                    String hint;
                                    // With no dynamic flag or a flag of 0, the field description
                                    // is the title and the hint stays empty; otherwise the
                                    // description is a key filled from the cached user, and the
                                    // hint repeats the title.
                                    if (item.getDynamicFlag() == null || item.getDynamicFlag() == 0) {
                                        title = item.getFieldDesc();
                                        hint = "";
                                    } else {
                                        // Example: a dynamic field with description mobile and
                                        // cached phones ["123","456"] gets title and hint "123";
                                        // organizationName and unknown keys leave both empty.
                                        switch (item.getFieldDesc()) {
                                            case "userName":
                                                if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
                                                    title = UserCacheSupport.get(this).getNickName();
                                                }
                                                break;
                                            case "mobile":
                                                if (UserCacheSupport.get(this) != null && CollectionUtils.isNotEmpty(UserCacheSupport.get(this).getPhones())) {
                                                    title = UserCacheSupport.get(this).getPhones().get(0);
                                                }
                                                break;
                                            case "organizationName":
                                                title = "";
                                                break;
                                            default:
                                                break;
                                        }
                                        hint = title;
                                    }

                                    // The whole field is passed as JSON, which commit later parses
                                    // back as the editor's tag.
                                    mEditText = new EditTextInput(i, GsonHelper.toJson(item), item.getFieldName(),
                                            item.getFieldDisplayName(), title, hint, isRequired(item.getRequiredFlag()));
                                    mEditText.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditText);
                                    mContentLayout.addView(mEditText.getView(LayoutInflater.from(this), mContentLayout));
                                    editTexts.add(mEditText);

                                    String fieldType = item.getFieldType();
                                    if (!TextUtils.isEmpty(fieldType)) {
                                        // Any field type not listed keeps the default input type.
                                        switch (FieldType.fromCode(fieldType)) {
                                            case NUMBER:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                                break;
                                            case DECIMAL:
                                                mEditText.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
                                                break;
                                            case DATETIME:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_DATETIME);
                                                break;
                                            case STRING:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                break;
                                        }
                                    }

                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                    break;
                                case IMAGE:
                                    mEditGapLine = new EditGapLine(null, StaticUtils.dpToPixel(10), false, false);
                                    mEditor.addEditView(mEditGapLine);
                                    mEditGapLine.getView(LayoutInflater.from(this), mContentLayout);

                                    // Audio is disabled, so the editor offers only image
                                    // attachments; title and metadata both take the field display
                                    // name.
                                    mEditAttachments = new EditAttachments("attachments", true, isRequired(item.getRequiredFlag()));
                                    mEditAttachments.setAudioEnable(false);
                                    mEditAttachments.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditAttachments);
                                    mContentLayout.addView(mEditAttachments.getView(LayoutInflater.from(this), mContentLayout));
                                    mEditAttachments.setTitle(item.getFieldDisplayName());
                                    mEditAttachments.setMetaData(item.getFieldDisplayName());
                                    editAttachmentses.add(mEditAttachments);

                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                    break;
                                case FILE:
                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);

                                    // For files the divider comes before the editor, while images
                                    // get a gap line before and a divider after.
                                    mEditFile = new EditFile("category_file", true, isRequired(item.getRequiredFlag()));
                                    mEditFile.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditFile);
                                    mContentLayout.addView(mEditFile.getView(LayoutInflater.from(this), mContentLayout));
                                    mEditFile.setTitle(item.getFieldDisplayName());
                                    mEditFile.setMetaData(item.getFieldDisplayName());
                                    editFiles.add(mEditFile);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                }
                break;
            case 999:
                // Ends the loading state before showing the success screen and closing this form.
                hideProgress();
                isLoading = false;
                ToastManager.showToastShort(this, "上传成功!");
                mTvConfirm.updateState(1); // stop loading state

                ServiceAllianceApplySuccessActivity.actionActivity(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequest(OnRequestListener mOnRequestListener, Intent intent, int requestCode) {
        // The editor's listener is kept so onActivityResult can hand the picker result back to it.
        this.mOnRequestListener = mOnRequestListener;
        if (PermissionUtils.hasPermissionForStorage(this)
                || PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            // When neither storage nor camera permission is held, the intent is not started; all
            // three permissions are requested with code 1 and the outcome reaches
            // onPermissionGranted or onPermissionDenied.
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        }
    }


    /**
     * Returns true when at least one upload was started. mAttachMap and mAttachmentCount are reset
     * once, then cover the uploads of every image editor.
     */
    private boolean attachTransaction() {

        // One entry per image editor: false when it has no attachments, true once its uploads are
        // started.
        List<Boolean> list = new ArrayList();
        mAttachments.clear();

        mPostUri = null;
        mAttachMap.clear();
        mAttachmentCount = 0;

        for (int i = 0, size = editAttachmentses.size(); i < size; i++) {
            EditAttachments item = editAttachmentses.get(i);

            ArrayList<AttachmentDTO> attachments = item.getAttachments();
            if (CollectionUtils.isNotEmpty(attachments)) {
                mAttachmentCount += attachments.size();
            } else {
                list.add(false);
                continue;
            }

            for (AttachmentDTO attachment : attachments) {
                // A random UUID's hash is both the request id and the map key, which
                // onUploadComplete uses to match responses.
                int key = UUID.randomUUID().hashCode();
                mAttachMap.put(key, attachment);
                UploadRequest uploadRequest = new UploadRequest(this, attachment.getContentUri(), this);
                // Compression follows the setting of the editor that owns the attachment.
                uploadRequest.setNeedCompress(item.isNeedCompress());
                uploadRequest.setId(key);
                uploadRequest.call();
            }

            list.add(true);
        }

        // True as soon as any image editor started an upload.
        if (list.contains(true)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the waiting editor once, then the listener is cleared so later
        // results fall through to super.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: the positive button finishes the activity and the negative
        // one only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse restResponse) {
        // A null response ends the loading state without a toast and without touching the
        // counters.
        if(restResponse == null) {
            hideProgress();
            mTvConfirm.updateState(1);
            isLoading = false;
            return;
        }

        // Responses whose id is not in the map, such as those from before a failure, are
        // ignored.
        if (mAttachMap == null || !mAttachMap.containsKey(request.getId())) {
            return;
        }

        // Only the decrement is locked; the map reads and list additions below are not.
        synchronized (this) {
            mAttachmentCount--;
        }

        RequestAttachmentsDTO requestAttachmentsDTO = new RequestAttachmentsDTO();
        // The descriptor takes field name and content type from the original attachment and its
        // URL from the upload response.
        requestAttachmentsDTO.setTargetFieldName(mAttachMap.get(request.getId()).getMetadata());
        requestAttachmentsDTO.setContentType(mAttachMap.get(request.getId()).getContentType());
        requestAttachmentsDTO.setContentUri(restResponse.getResponse().getUrl());
        mAttachments.add(requestAttachmentsDTO);

        // Example: uploads of an image and then a file with both preferred types keep the image's
        // URI, because mPostUri is set only while still null.
        boolean preferred = mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode())
                || mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode());

        if (mPostUri == null && preferred) {
            mPostUri = restResponse.getResponse().getUri();
            ELog.e(TAG, "mPostUri = " + mPostUri);
        }

        // With three uploads the count goes 3, 2, 1, 0, so commit runs on the third matched
        // response.
        if (mAttachmentCount == 0) {
            commit();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorNo) {
        // Clearing mAttachMap makes the containsKey check in onUploadComplete drop later responses
        // from the same batch.
        hideProgress();
        mTvConfirm.updateState(1);
        isLoading = false;

        mAttachMap.clear();
        mAttachments.clear();
        mAttachmentCount = 0;
        mPostUri = null;

        ToastManager.showToastShort(this, R.string.upload_failed);
    }


    /**
     * 必选 or 非必选
     */
    private boolean isRequired(Byte flag) {
        boolean isRequired = false;
        if (null != flag) {
            switch (TrueOrFalseFlag.fromCode(flag)) {
                case TRUE:
                    isRequired = true;
                    break;
            }
        }
        return isRequired;
    }

    /**
     * Set in onRequest and cleared in onActivityResult after one delivery.
     */
    private OnRequestListener mOnRequestListener;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Falls back to super only when PermissionUtils does not handle the result.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (mEditAttachments != null) {
            mEditAttachments.onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    //==================================================================================
    //***********************************  service  *************************************
    //==================================================================================
    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int reuestCode) {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed template load (id 1000) is silent and leaves the form empty; any other
            // failure ends the loading state and shows a failure toast.
            if(request.getId() != 1000) {
                hideProgress();
                mTvConfirm.updateState(1);
                isLoading = false;
                ToastManager.showToastShort(ServiceAllianceApplyActivity.this, "上传失败!");
            }
            return false;
        }

        @Override
        public void call(Request request) {
            // Requests run through the activity's executeRequest.
            ServiceAllianceApplyActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                // A request reaching QUIT ends the loading state just like an error.
                case QUIT:
                    hideProgress();
                    mTvConfirm.updateState(1);
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

    };

    //==================================================================================
    //***********************************  listener  *************************************
    //==================================================================================
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    // While a submit is in progress, a further click only shows the progress
                    // dialog again instead of starting another upload.
                    if (isLoading) {
                        showProgress(getString(R.string.uploading));
                    } else {
                        upload();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
