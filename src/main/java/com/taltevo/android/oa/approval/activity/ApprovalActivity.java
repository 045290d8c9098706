/*
 * Hosts a dynamic approval form. It reads the launch extras into source, owner and form ids, loads
 * the form template from a local cache and the server, and has ApprovalEditor build the field
 * views into the content layout. On submit it validates the form, lets each sub-form commit, and
 * uploads pending attachments one after another. Upload callbacks and EventBus events lower the
 * counters mAttachmentCount and subFormCount, and commit() posts every field value once both reach
 * 0. One REST callback dispatches on request id to handle template loads, the post result and a
 * reminder fetched at start. Entered values are written back to the cache on every pause unless a
 * submit or a confirmed discard cleared needSave.
 */
package com.taltevo.android.oa.approval.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.ApprovalCache;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.DimissionApproval;
import com.taltevo.android.oa.approval.RegularizationApproval;
import com.taltevo.android.oa.approval.event.ApprovalCommitSuccessEvent;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.rest.GetFormFieldsConfigRequest;
import com.taltevo.android.oa.approval.rest.GetGeneralFormByOriginIdAndVersion;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.oa.approval.rest.GetGeneralFormValRequest;
import com.taltevo.android.oa.approval.rest.GetTemplateBySourceIdRequest;
import com.taltevo.android.oa.approval.rest.PostGeneralFormRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.RouterActionData;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.GetFormFieldsConfigCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormByOriginIdAndVersionCommand;
import com.taltevo.rest.general_approval.GetGeneralFormValCommand;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;
import com.taltevo.rest.user.FieldContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Route parameters approvalId and sourceId arrive as long extras. parseArguments reads them
 * through its approvalId branch, where approvalId becomes the source id and sourceId becomes the
 * business id.
 */
@Router(longParams = {"approvalId", "sourceId"}, value = "approval/create")
public class ApprovalActivity extends BaseFragmentActivity implements OnRequest, UiSceneView.OnUiSceneRetryListener, RestCallback, UploadRestCallback {

    // Source and target type sent with the flow case id by the fields-config, origin-and-version
    // and form-value requests. The template-by-source and post requests send mSourceType instead.
    public static final String REQUEST_SOURCE_TYPE = "EhFlowCases";

    // Request ids route the callbacks in onRestComplete and onRestError. All three template
    // loaders share this id, so their replies end in the same handler.
    private static final int REST_ID_GET_TEMPLATE_BY_APPROVAL_ID = 1000;

    private static final int REST_ID_POST_APPROVAL_FORM = 1001;

    // Id of the reminder request sent at start. Its reply may open a dialog, and its errors are
    // swallowed.
    private static final int CECHK_ARCHIVES_APPROVAL = 1002;

    private static final int REST_ID_GENERAL_FORM_VAL = 1003;

    // Bundle keys read in parseArguments. The form-config keys are read only when
    // formFieldsConfigId or formOriginId is present.
    public static final String KEY_META_OBJECT= "metaObject";
    public static final String KEY_ORGANIZATION_ID = "OrganizationId";
    public static final String KEY_APPROVAL_ID = "approvalId";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_FORM_VERSION = "formVersion";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_SOURCE_ID = "sourceId";
    public static final String KEY_FORM_ORIGINID = "formOriginId";
    public static final String KEY_FORM_FIELDS_CONFIG = "formFieldsConfigId";
    public static final String KEY_OWNER_ID = "ownerId";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";

    private ApprovalEditor mApprovalEditor;
    private LinearLayout mContentLayout;
    private FrameLayout mContentContainer;
    private SubmitTextView mTvConfirm;
    private UiSceneView mUiSceneView;

    private FrameLayout mContainer;
    private TextView mTvUnsupport;
    private LinearLayout mLlConfirmContainer;

    private Activity mActivity;
    private Bundle mBundle;
    private String mActionBarTitle;
    // JSON string from the metaObject extra. Lease values are parsed out of it at start, and the
    // whole string is sent verbatim as the CUSTOM_DATA text value.
    private String mMetaObject;
    // Ids start at 0, which the loaders treat as absent. getTemplateBySourceId(Long, Boolean)
    // picks a loader by checking which of mFormFieldsConfigId and mFormOriginId is non-zero.
    private Long mOwnerId = 0L;
    private Long mSourceId = 0L;
    private Long mFormVersion = 0L;
    private Long mFormOriginId = 0L;
    private Long mFormFieldsConfigId = 0L;
    private String mSourceType;
    private String mOwnerType;
    // Read from the flowCaseId extra only when no approvalId is given. When positive it is added
    // to the template and post commands, and it is always the source id for the config-based
    // loaders.
    private long mFlowCaseId;
    private Long mModuleId = 0L;
    private String mModuleType = "";
    // Set from the sourceId extra only when approvalId is present. When positive it replaces the
    // text of a SOURCE_ID field in getFormInput.
    private Long mBizId = 0L;

    // Uploads still outstanding in the current submit. attachTransaction adds each field's
    // attachment count and subtracts those already uploaded, and onUploadComplete subtracts one
    // per finished upload. The form is posted when this and subFormCount are both 0.
    private int mAttachmentCount = 0;
    // Maps each upload request id, a random UUID hash, to the attachment it uploads, so
    // onUploadComplete can recover that attachment's field name and content type.
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    // Attachments collected for this submit, whether uploaded now or already remote. getFormInput
    // groups them by targetFieldName into image values.
    private List<AttachmentInfo> mAttachments = new ArrayList<>();
    // Local file name for each upload id, taken from the last path segment of the content uri
    // before the upload starts.
    private Map<Integer, String> mFileNames = new HashMap<>();
    // Uri of the first finished image or file upload of this submit. Reset to null by every
    // attachTransaction.
    private String mPostUri = null;

    // Sub-forms whose commit() returned true and have not yet reported through
    // AttachmentUploadSuccessEvent. Reset to 0 at each valid submit.
    private int subFormCount = 0;


    // One attachment ready to post: the form field it belongs to, its content type, its remote
    // url, and its uri and file name.
    public static class AttachmentInfo {
        public String targetFieldName;
        public String contentType;
        public String url;
        public PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
    }

    // Created on the first submit and reused afterwards. confirm shows it and hideSubmitDialog
    // dismisses it.
    private ProgressDialog mProgressDialog;

    // Starts the form screen with the caller's extras unchanged. The route's long and string
    // parameters are the ones parseArguments reads in its branch without approvalId.
    @Router(longParams = {"sourceId", "ownerId"}, stringParams = {"sourceType", "ownerType", "displayName", "metaObject"}, value = "form/create")
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Same as actionActivity but waits for a result. RESULT_OK is set only after a successful
    // post.
    public static void actionActivityForResult(int requestCode, Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    // Builds a general-approval bundle in which the organization id is both owner id and source
    // id. approvalFormOriginId is stored as the flowCaseId extra and becomes mFlowCaseId.
    public static void actionActivityForResult(int requestCode, Activity activity, long organizationId, String displayName, long approvalFormOriginId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_OWNER_ID, organizationId);
        bundle.putLong(KEY_SOURCE_ID, organizationId);
        bundle.putString(KEY_SOURCE_TYPE, GeneralFormSourceType.GENERAL_APPROVE.getCode());
        bundle.putString(KEY_OWNER_TYPE, EntityType.ORGANIZATIONS.getCode());
        bundle.putString(KEY_DISPLAY_NAME, displayName);
        bundle.putLong("flowCaseId",approvalFormOriginId);
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);

        // Registration must happen before any submit so that onAttachmentUploadSuccess receives
        // sub-form events. The guard prevents a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: initViews builds ApprovalEditor from mSourceType and mBundle set by
        // parseArguments, and initData hands values to that editor.
        parseArguments();
        initViews();
        initListeners();
        initData();
    }

    private void initData() {
        // Cached values share the template's cache key, which is computed without sending a
        // request. They go to the editor before the template loads so the inflated fields can show
        // them. The template load and the reminder request start afterwards.
        mFormValues = ApprovalCache.queryFormValues(mActivity, getTemplateBySourceId(
                mFormFieldsConfigId, true));
        mApprovalEditor.setFormValues(mFormValues);
        //1.从缓存中获取，有则显示
        getCustomRequestTemplate();
        getGeneralFormReminderRequest();
    }

    private void parseArguments() {
        mActivity = this;
        mBundle = getIntent().getExtras();

        // When neither key is present the config ids stay 0, and mOrganizationId keeps the
        // workbench org id from its field initializer.
        if (mBundle.get(KEY_FORM_FIELDS_CONFIG) != null || mBundle.get(KEY_FORM_ORIGINID) != null) {
            mFormFieldsConfigId = mBundle.getLong(KEY_FORM_FIELDS_CONFIG,0);
            mFormVersion = mBundle.getLong(KEY_FORM_VERSION,0);
            mFormOriginId = mBundle.getLong(KEY_FORM_ORIGINID,0);
            mModuleId = mBundle.getLong(KEY_MODULE_ID,0);
            mModuleType = mBundle.getString(KEY_MODULE_TYPE,"");
            mOrganizationId = mBundle.getLong(KEY_ORGANIZATION_ID,0);

        }

        // An approvalId extra means a general approval: its value is the source id and sourceId is
        // kept as mBizId. Owner id and type, the title and the meta object stay unset and are
        // filled by the defaults below.
        if (mBundle.get(KEY_APPROVAL_ID) != null) {
            mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();
            mSourceId = mBundle.getLong(KEY_APPROVAL_ID, 0);
            mBizId = mBundle.getLong(KEY_SOURCE_ID, 0);
        } else {
            mSourceType = mBundle.getString(KEY_SOURCE_TYPE);
            mOwnerId = mBundle.getLong(KEY_OWNER_ID, 0);
            mOwnerType = mBundle.getString(KEY_OWNER_TYPE);
            mSourceId = mBundle.getLong(KEY_SOURCE_ID, 0);
            mActionBarTitle = mBundle.getString(KEY_DISPLAY_NAME);
            mMetaObject = mBundle.getString(KEY_META_OBJECT);
            mFlowCaseId = mBundle.getLong("flowCaseId");
            // Three lease values are read from the meta object by data-source code and saved
            // through BuildingUtil. optString gives an empty string for missing keys. A parse
            // failure is only logged, and setup continues.
            if(!Utils.isNullString(mMetaObject)){
                try {
                    JSONObject json=new JSONObject(mMetaObject);
                    String leaseProjectName = json.optString(GeneralFormDataSourceType.LEASE_PROJECT_NAME.getCode());
                    String leasePromotionBuilding = json.optString(GeneralFormDataSourceType.LEASE_PROMOTION_BUILDING.getCode());
                    String leasePromotionApartment = json.optString(GeneralFormDataSourceType.LEASE_PROMOTION_APARTMENT.getCode());
                    //应招租流程中传入项目、楼栋和房源以构造表单填充数据
                    BuildingUtil.saveLeaseProjectName(this,leaseProjectName);
                    BuildingUtil.saveBuildingName(this,leasePromotionBuilding);
                    BuildingUtil.saveApartmentName(this,leasePromotionApartment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // A missing or empty source type falls back to general approval.
        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode()
                : mSourceType;

        // 一些参数是需要计算后赋值的 如 mOwnerId
        Long id = mSourceType.equals(GeneralFormSourceType.GENERAL_APPROVE.getCode()) ? mOrganizationId
                : CommunityHelper.getCommunityId();

        // A positive ownerId extra wins. Otherwise a general-approval form uses mOrganizationId
        // and any other form uses the current community id, with a null id giving 0. Example: no
        // sourceType and no ownerId extra, org id 42 → general approval, mOwnerId 42.
        mOwnerId = mOwnerId > 0
                ? mOwnerId
                : (id == null ? 0 : id);

        // Owner type defaults to organizations.
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;
    }

    private void initViews() {
        // Home presses are handled in onOptionsItemMildSelected, which routes them through onBack.
        setSupportHomeButtonFinish(false);
        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mLlConfirmContainer = (LinearLayout) findViewById(R.id.confirm_container);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);
        mTvUnsupport = (TextView) findViewById(R.id.tv_unsupport);

        // The editor gets the source type and the raw extras bundle. It builds and holds every
        // field view that getFormInput, checkValid and onBack later read.
        mApprovalEditor = new ApprovalEditor(this, 5, mSourceType, mBundle);

        // UiSceneView wraps the content container and switches it between the loading, failed,
        // empty and content states. Its retry reloads the template.
        mUiSceneView = new UiSceneView(mActivity, mContentContainer);
        mContainer.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);
    }

    @Override
    public void onUiSceneRetry() {
        // Retry reloads only the template. The reminder request is not sent again.
        getCustomRequestTemplate();
    }

    private void initListeners() {
        // Clicks go through MildClickListener, which dispatches on view id.
        mLlConfirmContainer.setOnClickListener(mMildClickListener);
        mTvUnsupport.setOnClickListener(mMildClickListener);
    }

    // Set by onRequest for the single activity result an editor field asked for. onActivityResult
    // hands that result over once and clears the listener. Results arriving while it is null go to
    // the superclass.
    private OnRequestListener mOnRequestListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBack();
                break;
            default:
                handled = false;
                break;
        }
        return handled || super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // With no field views built yet the screen closes at once. While the editor reports
        // isShow(), back does nothing.
        if (mApprovalEditor.getSize() == 0) {
            finish();
            return;

        } else if (mApprovalEditor.isShow()) {
            return;
        }

        // When the server reported an empty configuration there is no form to lose, so the screen
        // just finishes.
        if (mUiSceneView.getCurrentUiScene() == UiSceneView.UiScene.EMPTY) {// 无表单配置
            finish();

        } else {
            // Only a non-empty form asks before leaving. Confirming clears needSave so onPause
            // caches an empty value map instead of the edits.
            boolean empty = mApprovalEditor.isEmpty();
            if (!empty) {//已经有编辑过的内容
                new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt_dialog_title)
                        .setMessage(R.string.dialog_msg_give_up_edit)
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //不需要保存数据到缓存
                                needSave = false;
                                finish();
                            }
                        })
                        .create()
                        .show();
            } else {
                finish();
            }
        }
    }

    // Last loaded template, from the cache or the server. It is kept so that a 10035 post error
    // can rebuild the layout and a successful post can read its module id.
    private GeneralFormDTO generalFormDTO;
    // Decides what onPause caches: true stores the current values, false stores an empty map.
    // Cleared after a successful post, a confirmed discard, or when the single-button dialog is
    // dismissed.
    private boolean needSave = true;
    // Set when the activity object is created, before onCreate. parseArguments may overwrite it
    // from the OrganizationId extra.
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    private void getGeneralFormReminderRequest() {
        // Asks the server for a reminder about this form. onRestComplete shows it in a dialog when
        // the returned flag is non-zero, and onRestError ignores any failure.
        GeneralFormReminderCommand command = new GeneralFormReminderCommand();
        command.setSourceId(mSourceId);
        command.setNamespaceId(999918);
        command.setCurrentOrganizationId(mOrganizationId);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setSourceType(mSourceType);
        GetGeneralFormReminderRequest request = new GetGeneralFormReminderRequest(this, command);
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getCustomRequestTemplate() {
        //loading
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        generalFormDTO = ApprovalCache.queryTemplate(mActivity, getTemplateBySourceId(mFormFieldsConfigId, true));

        //如果没有网络，加载本地数据
        if (!NetHelper.isNetworkConnected(mActivity)) {
            //有缓存
            if (generalFormDTO != null && generalFormDTO.getFormFields() != null) {
                inflateLayout(generalFormDTO);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            }
        } else {
            getTemplateBySourceId(mFormFieldsConfigId, false);
        }
    }

    // Picks one of three loaders in priority order: fields config id, then form origin id, then
    // source lookup. With getApiKeyOnly true it only builds the request and returns its api key,
    // which serves as the cache key. With false it sends the request and returns an empty string.
    // Example: config id 0, origin id 7 → origin-and-version request.
    private String getTemplateBySourceId(Long formFieldsConfigId, Boolean getApiKeyOnly) {
        String key = "";
        if (formFieldsConfigId != 0) {
            key = getFormFieldsConfig(getApiKeyOnly);
        } else if (mFormOriginId != 0) {
            key = getGeneralFormByOriginIdAndVersion(getApiKeyOnly);
        } else {
            key = getTemplateBySourceId(getApiKeyOnly);
        }

        return key;
    }

    private String getTemplateBySourceId(Boolean getApiKeyOnly) {
        // Looks up the template by owner and source. A positive mFlowCaseId is also sent as
        // valuesOfFlowCaseId.
        GetTemplateBySourceIdCommand command = new GetTemplateBySourceIdCommand();
        command.setNamespaceId(999918);
        command.setOwnerType(mOwnerType);
        command.setOwnerId(mOwnerId);
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        if (mFlowCaseId > 0) {
            command.setValuesOfFlowCaseId(mFlowCaseId);
        }
        GetTemplateBySourceIdRequest request = new GetTemplateBySourceIdRequest(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        // A cache lookup needs only the api key, so the request is built but not executed in this
        // mode.
        if (getApiKeyOnly) {
            return request.getApiKey();
        } else {
            executeRequest(request.call());
        }
        return "";
    }

    private String getGeneralFormByOriginIdAndVersion(Boolean getApiKeyOnly) {
        // Loads one form version by origin id, with the flow case id as source under
        // REQUEST_SOURCE_TYPE.
        GetGeneralFormByOriginIdAndVersionCommand command = new GetGeneralFormByOriginIdAndVersionCommand();
        command.setFormOriginId(mFormOriginId);
        command.setFormVersion(mFormVersion);
        command.setSourceId(mFlowCaseId);
        command.setSourceType(REQUEST_SOURCE_TYPE);
        GetGeneralFormByOriginIdAndVersion request = new GetGeneralFormByOriginIdAndVersion(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        if (getApiKeyOnly) {
            return request.getApiKey();
        } else {
            executeRequest(request.call());
        }
        return "";
    }

    private String getFormFieldsConfig(Boolean getApiKeyOnly) {
        // Loads the form by fields config id. onRestComplete reads its reply with the same
        // response type as the other loaders.
        GetFormFieldsConfigCommand command = new GetFormFieldsConfigCommand();
        command.setFormFieldsConfigId(mFormFieldsConfigId);
        command.setSourceType(REQUEST_SOURCE_TYPE);
        command.setSourceId(mFlowCaseId);
        GetFormFieldsConfigRequest request = new GetFormFieldsConfigRequest(this, command);
        request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        request.setRestCallback(this);
        if (getApiKeyOnly) {
            return request.getApiKey();
        } else {
            executeRequest(request.call());
        }
        return "";
    }

    private void getGeneralFormVal() {
        // Requests stored values for the flow case, with the flow case as both source and target
        // under REQUEST_SOURCE_TYPE. onRestComplete does nothing with a success.
        GetGeneralFormValCommand command = new GetGeneralFormValCommand();
        command.setNamespaceId(999918);
        command.setCurrentOrganizationId(mOrganizationId);
        command.setModuleId(mModuleId);
        command.setModuleType(mModuleType);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setSourceType(REQUEST_SOURCE_TYPE);
        command.setSourceId(mFlowCaseId);
        command.setTargetId(mFlowCaseId);
        command.setTargetType(REQUEST_SOURCE_TYPE);
        GetGeneralFormValRequest request = new GetGeneralFormValRequest(this, command);
        request.setId(REST_ID_GENERAL_FORM_VAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_container:
                    // Focus moves off the current field and the keyboard closes before confirm()
                    // reads the field values.
                    mTvConfirm.requestFocus();
                    hideSoftInputFromWindow();
                    confirm();
                    break;
            }
        }
    };

    /** 提交申请 */
    private void confirm() {
        // State 2 is set while a submit runs. Every failure path and the post response set state 1
        // again.
        mTvConfirm.updateState(2);
        showSubmitDialog();
        // Invalid input ends here and restores the button and dialog. For valid input, each
        // sub-form whose commit() returns true counts as one pending event. The counter is reset
        // first because onAttachmentUploadSuccess decrements it.
        if (mApprovalEditor.checkValid()) {
            List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
            subFormCount = 0;
            for (SubFormView subFormView : subFormViews) {
                if (subFormView.commit()) {
                    subFormCount++;
                }
            }

            // attachTransaction() runs on every valid submit because it is the left operand. The
            // form is posted now only if no upload and no sub-form is pending. Otherwise
            // onUploadComplete or onAttachmentUploadSuccess calls commit() once both counters
            // reach 0.
            if (attachTransaction() || subFormCount != 0) {
                // 回调中处理
            } else {
                commit();
            }
        } else {
            mTvConfirm.updateState(1);
            hideSubmitDialog();
        }
    }

    // Uploads not yet started. Each finished upload starts the next one from the head of this
    // queue.
    private List<UploadRequest> mUploadRequestList = new ArrayList<>();

    private boolean attachTransaction() {
        // Rebuilds all attachment state for this submit. Returns true when at least one upload was
        // queued, meaning commit() must wait for callbacks. results gets one entry per attachment
        // and a false for each field without attachments.
        List<Boolean> results = new ArrayList<>();
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;

        // Each field's whole attachment count is added first, and attachments that are already
        // uploaded are subtracted right away. Example: a field with 3 attachments, 1 of which has
        // a url → 3, then 2 pending.
        for (int i = 0, size = mApprovalEditor.getEditAttachmentses().size(); i < size; i++) {
            EditAttachments field = (EditAttachments) mApprovalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> attachmentDtos = field.getAttachments();

            if (CollectionUtils.isNotEmpty(attachmentDtos)) {
                mAttachmentCount += attachmentDtos.size();
                for (AttachmentDTO dto : attachmentDtos) {

                    // The request id is a random UUID's hash. It keys mAttachMap and mFileNames so
                    // the upload callback can find its attachment.
                    int contentUrlHashCode = UUID.randomUUID().hashCode();
                    String contentUrl = dto.getContentUrl();
                    String contentUri = dto.getContentUri();

                    // An attachment that already has a content url is reused as it is, without an
                    // upload.
                    if (!TextUtils.isEmpty(contentUrl)) {
                        synchronized (this) {
                            mAttachmentCount--;
                        }
                        AttachmentInfo attachmentInfo = new AttachmentInfo();
                        attachmentInfo.targetFieldName = dto.getMetadata();
                        attachmentInfo.contentType = dto.getContentType();
                        attachmentInfo.file.setUri(dto.getContentUri());
                        attachmentInfo.file.setFileName(dto.getFileName());
                        attachmentInfo.url = dto.getContentUrl();
                        mAttachments.add(attachmentInfo);
                        results.add(false);
                    } else {
                        // Otherwise the local content uri is uploaded, compressed if the field
                        // asks for compression.
                        UploadRequest uploadRequest = new UploadRequest(this, contentUri, this);
                        uploadRequest.setNeedCompress(field.isNeedCompress());
                        uploadRequest.setId(contentUrlHashCode);
                        mAttachMap.put((contentUrlHashCode), dto);
                        File file = new File(contentUri);
                        mFileNames.put(contentUrlHashCode, file.getName());

                        mUploadRequestList.add(uploadRequest);
                        results.add(true);
                    }
                }
                // After each field the head of the queue is started. The remaining requests are
                // started from onUploadComplete.
                if (mUploadRequestList.size() > 0) {
                    mUploadRequestList.remove(0).call();
                }
            } else {
                results.add(false);
            }
        }
        return results.contains(true);
    }

    private void commit() {
        // Posts every field value. flowCaseId and formFieldsConfigId are sent only when positive.
        // getFormInput reads mAttachments, so this must run after all uploads have finished.
        PostGeneralFormValCommand command = new PostGeneralFormValCommand();
        command.setNamespaceId(999918);
        command.setOwnerType(mOwnerType);
        command.setOwnerId(mOwnerId);
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        command.setCurrentOrganizationId(mOrganizationId);
        if (mFlowCaseId > 0) {
            command.setFlowCaseId(mFlowCaseId);
        }
        if(mFormFieldsConfigId > 0) {
            command.setFormFieldsConfigId(mFormFieldsConfigId);
        }
        command.setValues(getFormInput());

        PostGeneralFormRequest request = new PostGeneralFormRequest(this, command);
        request.setId(REST_ID_POST_APPROVAL_FORM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private List<PostApprovalFormItem> getFormInput() {
        // Turns each editor view into a PostApprovalFormItem. Most view types follow one pattern:
        // the view's tag holds the field DTO as JSON, which gives the name and type, and
        // getString() gives the value. Views of types not listed add nothing, and the first
        // matching instanceof branch wins.
        List<PostApprovalFormItem> val = new ArrayList<>();
        List<EditView> editViews = mApprovalEditor.getEditViews();
        for (int i = 0, size = editViews.size(); i < size; i++) {
            EditNumberInput f;
            EditView field = editViews.get(i);
            if (field instanceof EditNumberInput) {
                f = (EditNumberInput) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(f.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditNewDateTimePicker) {
                EditNewDateTimePicker p = (EditNewDateTimePicker) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditPickerInput) {
                EditPickerInput p = (EditPickerInput) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof SubFormView) {
                SubFormView p = (SubFormView) field;
                // A sub-form whose forms are null adds no item. Otherwise its forms are wrapped in
                // a subform value and serialized to JSON.
                if (p.getForms() != null) {
                    GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(tag.getFieldName());
                    PostApprovalFormSubformValue formSubformValue = new PostApprovalFormSubformValue();
                    formSubformValue.setForms(p.getForms());
                    item.setFieldValue(GsonHelper.toJson(formSubformValue));
                    item.setFieldType(tag.getFieldType());
                    val.add(item);
                }
            } else if (field instanceof EditTextInput) {
                EditTextInput text = (EditTextInput) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(text.getTag(), GeneralFormFieldDTO.class);
                String fieldName = tag.getFieldName();
                // Text fields whose DTO has no field name are dropped.
                if (fieldName != null) {
                    PostApprovalFormItem item = new PostApprovalFormItem();

                    // The SOURCE_ID match ignores case. When mBizId is positive it replaces the
                    // view's text and is sent as a JSON text value.
                    if (GeneralFormDataSourceType.SOURCE_ID.getCode().equalsIgnoreCase(fieldName) && mBizId > 0) {
                        item.setFieldName(fieldName);
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(mBizId + "");
                        item.setFieldValue(GsonHelper.toJson(value));
                        item.setFieldType(tag.getFieldType());

                    } else if (GeneralFormDataSourceType.CUSTOM_DATA.getCode().equalsIgnoreCase(fieldName)) {
                        // A CUSTOM_DATA field sends mMetaObject as JSON text, and its type is
                        // forced to single-line text whatever the view holds.
                        item.setFieldName(GeneralFormDataSourceType.CUSTOM_DATA.getCode());
                        item.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(mMetaObject);
                        item.setFieldValue(GsonHelper.toJson(value));
                    } else {
                        // Other text fields send the view's own string and the DTO's type.
                        item.setFieldName(fieldName);
                        item.setFieldValue(field.getString());
                        item.setFieldType(tag.getFieldType());
                    }
                    val.add(item);
                }
            } else if (field instanceof EditTextMultiLineInput) {
                EditTextMultiLineInput text = (EditTextMultiLineInput) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(text.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditAttachments) {
                EditAttachments editAttachments = (EditAttachments) field;
                // Attachment fields are named by tag name and filled from mAttachments, not from
                // the view. Only entries for this field with a non-empty IMAGE content type are
                // added. A null url, uri or name becomes an empty string, so the three lists stay
                // the same length. The item type is always IMAGE.
                String targetFieldName = editAttachments.getTagName();
                PostApprovalFormImageValue imageVal = new PostApprovalFormImageValue();
                imageVal.setUris(new ArrayList<String>());
                imageVal.setUrls(new ArrayList<String>());
                imageVal.setImageNames(new ArrayList<String>());
                for (AttachmentInfo attachment : mAttachments) {
                    if (TextUtils.isEmpty(attachment.contentType)) {
                        continue;
                    }
                    if (!attachment.targetFieldName.equals(targetFieldName)) {
                        continue;
                    }
                    switch (FieldContentType.fromCode(attachment.contentType)) {
                        case IMAGE:
                            PostApprovalFormFileDTO file = attachment.file;
                            String url = attachment.url == null ? "" : attachment.url;
                            String uri = file.getUri() == null ? "" : file.getUri();
                            String fileName = file.getFileName() == null ? "" : file.getFileName();
                            imageVal.getUrls().add(url);
                            imageVal.getUris().add(uri);
                            imageVal.getImageNames().add(fileName);
                            break;
                        default:
                            break;
                    }
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(targetFieldName);
                item.setFieldValue(GsonHelper.toJson(imageVal));
                item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                val.add(item);
            } else if (field instanceof EditFile) {
                EditFile editFile = (EditFile) field;
                // File fields send each uploaded file's name and uri in files and its url in urls,
                // index by index. The item type is always FILE.
                String targetFieldName = editFile.getTagName();
                PostApprovalFormFileValue fileValue = new PostApprovalFormFileValue();
                fileValue.setFiles(new ArrayList<>());
                fileValue.setUrls(new ArrayList<>());
                List<UploadFileInfo> files = editFile.getUploadFileInfoList();
                for (UploadFileInfo file : files) {
                    PostApprovalFormFileDTO postApprovalFormFileDTO = new PostApprovalFormFileDTO();
                    postApprovalFormFileDTO.setFileName(file.getFileName());
                    postApprovalFormFileDTO.setUri(file.getUri());
                    fileValue.getFiles().add(postApprovalFormFileDTO);
                    fileValue.getUrls().add(file.getUrl());
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(targetFieldName);
                item.setFieldValue(GsonHelper.toJson(fileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());
                val.add(item);
            } else if (field instanceof EditEnterpriseContact) {
                EditEnterpriseContact p = (EditEnterpriseContact) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditAskForLeave) {
                EditAskForLeave p = (EditAskForLeave) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditOvertimeApproval) {
                EditOvertimeApproval p = (EditOvertimeApproval) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            }else if (field instanceof EditAttendanceApproval) {
                EditAttendanceApproval p = (EditAttendanceApproval) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            }  else if (field instanceof EditPunchException) {
                EditPunchException p = (EditPunchException) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof RegularizationApproval){
                RegularizationApproval p = (RegularizationApproval) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof DimissionApproval){
                DimissionApproval p = (DimissionApproval) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            } else if (field instanceof EditMultiSelectView){
                EditMultiSelectView p = (EditMultiSelectView) field;
                GeneralFormFieldDTO tag = GsonHelper.fromJson(p.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tag.getFieldName());
                item.setFieldValue(field.getString());
                item.setFieldType(tag.getFieldType());
                val.add(item);
            }
        }
        return val;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every request's success lands here and is split by request id.
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                if (request instanceof GetTemplateBySourceIdRequest) {
                    generalFormDTO = ((GetTemplateBySourceIdRestResponse) response).getResponse();
                } else if (request instanceof GetGeneralFormByOriginIdAndVersion) {
                    generalFormDTO = ((GetTemplateBySourceIdRestResponse) response).getResponse();
                } else if (request instanceof GetFormFieldsConfigRequest) {
                    generalFormDTO = ((GetTemplateBySourceIdRestResponse) response).getResponse();
                }
                // The template is cached under the active loader's api key, together with the
                // values read at start, and then inflated.
                ApprovalCache.update(mActivity, getTemplateBySourceId(mFormFieldsConfigId, true), generalFormDTO, mFormValues);
                inflateLayout(generalFormDTO);
                break;
            case REST_ID_POST_APPROVAL_FORM:
                // The button and the dialog are restored before the reply is examined.
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                PostGeneralFormDTO respRes = ((PostGeneralFormRestResponse) response).getResponse();
                // A null reply counts as success: caching of edits is turned off, listeners get
                // ApprovalCommitSuccessEvent with the owner id, and the screen returns RESULT_OK.
                if(respRes == null){
                    needSave = false;
                    EventBus.getDefault().post(new ApprovalCommitSuccessEvent(mOwnerId));
                    setResult(RESULT_OK);
                    finish();
                }else{
                    List<PostApprovalFormItem> forms = respRes.getValues();
                    // Otherwise the returned values are searched for CUSTOM_DATA, and the screen
                    // toasts success and finishes only when one is found. A router url in that
                    // value is opened. Without one, a value mentioning flowCaseId opens the
                    // workflow detail for that case as applicant, with module 0 when the template
                    // has none.
                    for (PostApprovalFormItem form : forms) {
                        if (form.getFieldName().equals(GeneralFormDataSourceType.CUSTOM_DATA.getCode())) {
                            RouterActionData data = GsonHelper.fromJson(form.getFieldValue(), RouterActionData.class);
                            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                                com.taltevo.android.router.Router.open(this, data.getUrl());
                            }else {
                                if(form.getFieldValue().contains("flowCaseId")){
                                    try {
                                        JSONObject jsonObject = new JSONObject(form.getFieldValue());
                                        String flowCaseId = jsonObject.optString("flowCaseId");
                                        long moduleId = generalFormDTO.getModuleId() == null ? 0l : generalFormDTO.getModuleId();
                                        com.taltevo.android.router.Router.open(mActivity, "zl://workflow/detail?flowCaseId=" + flowCaseId
                                                + "&moduleId=" + moduleId + "&flowUserType=" + FlowUserType.APPLIER.getCode());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            ToastManager.show(this, "提交成功！");
                            needSave = false;
                            EventBus.getDefault().post(new ApprovalCommitSuccessEvent(mOwnerId));
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
                break;
            // A success of the form-value request is not acted on.
            case REST_ID_GENERAL_FORM_VAL:
                break;
            case CECHK_ARCHIVES_APPROVAL:
                if(response instanceof GetGeneralFormReminderRestResponse){
                    GeneralFormReminderDTO generalFormReminderDTO = ((GetGeneralFormReminderRestResponse) response).getResponse();
                    if(generalFormReminderDTO != null){
                        // A null flag counts as 0. Any other value shows the title and content,
                        // with null shown as empty, in the two-button dialog whose cancel button
                        // closes the screen.
                        if((generalFormReminderDTO.getFlag() == null ? (byte)0 : generalFormReminderDTO.getFlag()) != 0){
                            showDialog((TextUtils.isEmpty(generalFormReminderDTO.getTitle()) ? "" : generalFormReminderDTO.getTitle()),
                                    TextUtils.isEmpty(generalFormReminderDTO.getContent()) ? "" : generalFormReminderDTO.getContent());
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void inflateLayout(GeneralFormDTO generalFormDTO) {
        // No template or no fields gives the failed state. Otherwise the editor builds views into
        // mContentLayout. A false result shows the unsupported notice, but the screen still
        // switches to its content state.
        if (generalFormDTO == null || generalFormDTO.getFormFields() == null) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        } else {
            if (!mApprovalEditor.inflateLayout(mContentLayout, generalFormDTO == null ? null : generalFormDTO.getFormFields(), this)) {
                mTvUnsupport.setVisibility(View.VISIBLE);// 不支持此类型表单控件
            }
            int index = mApprovalEditor.getTitleSize();
            mApprovalEditor.setTitleSize(index);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String error) {
        // A template error sets the failed state and falls through into default, where code 10001
        // turns it into the empty state. The return is false for these ids and true for the post
        // and reminder requests.
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            default:
                if (errorCode == 10001) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
                return false;
            case REST_ID_POST_APPROVAL_FORM:
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                // 20001 and 20002 show the server's message in the single-button dialog, whose
                // dismissal ends the screen, and post ApprovalListChangedEvent.
                if (errorCode == 20001 || errorCode == 20002) {
                    mTvConfirm.updateState(1);
                    hideSubmitDialog();
                    showDialog("无法申请",error,"知道了");
                    EventBus.getDefault().post(new ApprovalListChangedEvent());
                }else if(errorCode == 10035) {
                    Map<String, String> formValues = mApprovalEditor.getFormValues();
                    mContentLayout.removeAllViews();
                    mApprovalEditor.clear();
                    mApprovalEditor.setFormValues(formValues);
                    inflateLayout(generalFormDTO);
                    ToastManager.showToastLong(this, "假期余额不足");
                }else if (errorCode == 10034) {
                    ToastManager.showToastLong(this, "该请假类型未开启");
                } else {
                    commitFail(error);
                }
                return true;
            // Reminder errors are ignored with no message.
            case CECHK_ARCHIVES_APPROVAL:
                return true;
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A post request that reaches the QUIT state is reported as a failed submit with the
        // generic message. Other states and requests are ignored.
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_POST_APPROVAL_FORM:
                        commitFail(null);
                        break;
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Only uploads of the current submit are found in mAttachMap, and others are ignored. The
        // next queued upload starts before this one is recorded.
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            if (mUploadRequestList.size() > 0) {
                mUploadRequestList.remove(0).call();
            }

            synchronized (this) {
                mAttachmentCount--;
            }

            // The finished upload becomes an AttachmentInfo with the source DTO's field and
            // content type, the server's uri and url, and the local file name.
            AttachmentInfo attachmentInfo = new AttachmentInfo();
            attachmentInfo.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            attachmentInfo.contentType = mAttachMap.get(request.getId()).getContentType();
            attachmentInfo.file.setUri(response.getResponse().getUri());
            attachmentInfo.file.setFileName(mFileNames.get(request.getId()));
            attachmentInfo.url = response.getResponse().getUrl();
            mAttachments.add(attachmentInfo);

            // mPostUri keeps only the first image or file uri.
            boolean isMediaRequest = (mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode()) ||
                    mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode()));
            if (mPostUri == null && isMediaRequest) {
                mPostUri = response.getResponse().getUri();
            }

            // The last upload posts the form only if every sub-form has also reported. Otherwise
            // the last sub-form event posts it.
            if (mAttachmentCount == 0 && subFormCount == 0) {
                commit();// 上传附件完成，提交资料
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // A failed upload resets the submit state. Queued uploads stay unstarted, since only
        // onUploadComplete and attachTransaction start them.
        commitFail(null);
    }

    // Values read from the cache in initData, written back with each freshly loaded template.
    private Map<String, String> mFormValues;

    @Override
    protected void onDestroy() {
        // Cancels pending requests filed under this activity's toString() key, then drops the
        // EventBus and data-pool registrations tied to this instance.
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DataPoolHelper.unRegister(mActivity.toString());
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // Editor fields call this to open a picker, and the listener is kept for onActivityResult.
        // If storage or camera permission is already granted the intent starts. Otherwise the
        // three permissions are requested, and the intent is not started in this call.
        mOnRequestListener = listener;
        if (PermissionUtils.hasPermissionForStorage(this)
                || PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        // Delivered on the main thread. Each successful sub-form event lowers subFormCount, and
        // the form is posted when it and mAttachmentCount both reach 0. An unsuccessful event
        // resets the submit state.
        if (event != null && !isFinishing() && event.isSuccess) {
            synchronized (this) {
                subFormCount--;
            }
            if (mAttachmentCount == 0 && subFormCount == 0) {
                commit();// 上传附件完成，提交资料
            }
        } else if (!event.isSuccess) {
            commitFail(null);
        }
    }

    public void commitFail(String error) {
        // Restores the button and dialog, then toasts the error, or a generic retry message when
        // the error is null or empty.
        mTvConfirm.updateState(1);
        hideSubmitDialog();
        ToastManager.show(mActivity, Utils.isNullString(error) ? "提交失败,请稍后重试。" : error);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInputFromWindow();
        // The cache key comes from the same loader choice used for loading. The stored template is
        // read again and written back with either the current values or an empty map, so a
        // discarded or submitted form is not refilled next time.
        String key = getTemplateBySourceId(mFormFieldsConfigId, true);
        if (needSave) {
            Map<String, String> formValues = mApprovalEditor.getFormValues();
            ApprovalCache.update(mActivity, key, ApprovalCache.queryTemplate(mActivity, key), formValues);
        } else {
            ApprovalCache.update(mActivity, key, ApprovalCache.queryTemplate(mActivity, key), new HashMap<String, String>());
        }
    }

    private void showSubmitDialog() {
        //显示ProgressDialog
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.setCanceledOnTouchOutside(false);// 不可取消
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideSubmitDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private Dialog showDialog(String title, String message){
        // Non-cancelable reminder dialog. The negative button closes the screen, and the positive
        // one only dismisses the dialog and leaves the form open.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder
                .setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        return builder.show();
    }

    private Dialog showDialog(String title, String message, String txt){
        // Single-button, non-cancelable dialog. Dismissing it clears needSave and closes the
        // screen, so the cache is not refilled with these values.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder
                .setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton(txt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                needSave = false;
                finish();
            }
        });
        return builder.show();
    }
}
