/*
 * Loads a server-defined general form, renders it as editable fields, and sends the user's answers
 * back either as a final submission or as a draft. onCreate reads the launch extras, then
 * getFormFieldsRequest picks one of three fetch requests. Every REST reply comes back to
 * mRestCallBack, which switches on the request id to fill the module and id fields, inflate the
 * layout through FormLayoutController and attach the button layout. Submitting or saving a draft
 * first uploads pending images one at a time through mUploadRestCallback, then builds the post
 * command from the controller's inputs. isSavingDraft, mAttachmentUriUrlMaps and
 * mUploadRequestList carry state between these steps.
 */
package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.custom.ActivityCallback;
import com.taltevo.android.modual.form.custom.OnRequestForResultListener;
import com.taltevo.android.modual.form.custom.button.BasePostFormButtonLayout;
import com.taltevo.android.modual.form.custom.button.PostFormButtonLayoutMapping;
import com.taltevo.android.modual.form.custom.post.BasePostFormHandler;
import com.taltevo.android.modual.form.custom.post.PostFormCallbackMapping;
import com.taltevo.android.modual.form.rest.CheckGeneralFormLimitRequest;
import com.taltevo.android.modual.form.rest.GetGeneralFormByIdRequest;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.modual.form.rest.PostGeneralFormDraftValuesRequest;
import com.taltevo.android.modual.form.rest.PostGeneralFormValuesRequest;
import com.taltevo.android.modual.form.rest.ReplaceGeneralFormRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.bean.PunchFormV2Parameter;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog;
import com.taltevo.android.sdk.widget.panel.dialog.OnActionPanelItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.rest.GetCurrentNodeFormRequest;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.GetCurrentNodeFormFieldsCommand;
import com.taltevo.rest.flow.GetCurrentNodeFormRestResponse;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitCommand;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitResponse;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitRestResponse;
import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormSupportDraftType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormByIdWithBusinessDataRestResponse;
import com.taltevo.rest.generalformv2.GetGeneralFormDraftValueCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesRestResponse;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesRestResponse;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormCommand;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the form controller's listener, the UiProgress retry callback and the button layout's
 * submit callback, so those collaborators drive the screen through the interface methods
 * implemented below.
 */
public class FormEditActivity extends BaseFragmentActivity implements FormLayoutController.OnFormListener, UiProgress.Callback, BasePostFormButtonLayout.OnPostGeneralFormValuesCallback {
    /**
     * Request ids are set on each outgoing request with setId, and the three REST callbacks read
     * request.getId() to tell the replies apart, so each value must stay distinct.
     */
    public static final int REST_GET_FORM = 0;
    public static final int REST_GET_FORM_VALUE = 1;
    public static final int REST_POST_FORM = 2;
    public static final int REST_GET_CURRENT_NODE_FORM = 3;
    public static final int REST_POST_FORM_DRAFT = 4;
    public static final int REST_REPLACE_FORM = 5;

    public static final int REST_CHECK_FORM_LIMIT = 6;

    /**
     * Filled from the intent, then overwritten by each form or form-value reply; both post
     * commands send mFormId and mFormValueId only when they are non-null and non-zero.
     */
    public Long mFormId;
    public Long mModuleId;
    public String mModuleType;
    public Long mFormValueId;
    public Long mOrganizationId;
    /**
     * Keeps the launch-time form id: unlike mFormId it is never overwritten by a reply, so
     * replaceForm and getGeneralFormValue still send the id the screen was opened with.
     */
    public Long mReplaceFormId;//若mFormId存在,则mReplaceFormId=mFormId
    public Byte mFormReplaceType;
    public String mBusinessData;
    /**
     * Set to 1 only by actionActivityForResult; getGeneralFormValue requests the latest form
     * version unless this is 1.
     */
    public Byte mFlowFormFlag;
    /**
     * A non-zero value routes loading to the current workflow node form, and adds the case id and
     * mFormRouteType to both the submit and the draft command.
     */
    public Long mFlowCaseId;
    public Byte mFormRouteType;

    public UiProgress mProgress;
    public ScrollView mScrollView;
    public BasePostFormButtonLayout mPostFormButtonLayout;
    public View mLayoutUpdateFormTip;
    public TextView mTvUpdateForm;

    public FormLayoutController mFormLayoutController;
    /**
     * Field definitions from the last form reply, passed to inflateLayout; updateFormValueDTO
     * clears the list before refilling it, while the two form-fetch replies only append.
     */
    public List<GeneralFormFieldDTO> mComponents = new ArrayList<>();
    public Byte mSupportDraftType;//是否支持保存草稿箱
    /**
     * Chooses how the upload chain ends: true posts a draft, false submits. saveDraft sets it,
     * while submit and both draft reply paths reset it.
     */
    public boolean isSavingDraft = false;//当前是否在保存草稿箱

    /**
     * Maps a local image path to its uploaded result. Entries survive a failed submit, so a retry
     * skips images already uploaded; the map is cleared only after a successful post.
     */
    public Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();
    /**
     * Pending uploads, run one at a time: the head is removed and started, and each completion
     * removes and starts the next.
     */
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();

    public BasePostFormHandler mPostFormHandler;//用于处理表单提交成功和失败之后的逻辑
    /**
     * Set by mActivityCallback.requestForResult and consulted in onActivityResult after the form
     * controller declines a result; cleared in onDestroy.
     */
    public OnRequestForResultListener mOnRequestForResultListener;

    /**
     * Once true, isCanSaveDraft returns false, so a back press leaves without offering a draft.
     */
    public boolean isPostFormSuc;//是否表单提交成功

    /**
     * Starts a fresh edit of one form; with no formValueId or flowCaseId extra, parseArguments
     * reads both as 0 and the screen fetches by formId.
     */
    public static void actionActivity(Context context, long formId, String displayName, String businessData) {
        Intent intent = new Intent();
        intent.setClass(context, FormEditActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra("formId", formId);
        intent.putExtra("businessData", businessData);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context) {
        new ZlInputDialog(context)
                .setTitle("请输入FormId：")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setClass(context, FormEditActivity.class);
                    // Non-numeric input leaves formId at 0, which still launches the screen and
                    // requests form id 0.
                    long formId = 0L;
                    try {
                        formId = Long.parseLong(dialog.getContent());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("formId", formId);
                    context.startActivity(intent);
                }).show();
    }

    public static void actionActivityForResult(int requestCode, Activity activity, Long formId, Long formValueId, String displayName, Long sourceId) {
        Intent intent = new Intent(activity, FormEditActivity.class);
        if (displayName != null) {
            intent.putExtra("displayName", displayName);
        }
        // formId is put only when positive; otherwise parseArguments reads the missing key as 0.
        if (formId != null && formId > 0) {
            intent.putExtra("formId", formId);
        }
        if (formValueId != null) {
            intent.putExtra("formValueId", formValueId);
        }
        // Marks the launch as a flow form, which stops getGeneralFormValue from requesting the
        // latest version.
        intent.putExtra("flowFormFlag", (byte)1);

        PunchFormV2Parameter parameter = new PunchFormV2Parameter();
        if (sourceId != null) {
            parameter.setSourceId(sourceId);
        }
        // The parameter is serialized even when sourceId is null, so businessData is always
        // present on this path.
        intent.putExtra("businessData", GsonHelper.toJson(parameter));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_edit);
        // Runs before the fetch, because getFormFieldsRequest chooses its request from the ids
        // parsed here.
        parseArguments();
        initViews();

        // The controller must exist before the fetch is sent, because every form reply inflates
        // its layout through it.
        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);

        getFormFieldsRequest();
    }

    @Override
    public void onDestroy() {
        // No null check is needed: onCreate always creates the controller and updateFormValueDTO
        // only replaces it with a new one.
        mFormLayoutController.onDestroy();
        if (mPostFormHandler != null) {
            mPostFormHandler.onDestroy();
            mPostFormHandler = null;
        }
        if (mPostFormButtonLayout != null) {
            mPostFormButtonLayout.onDestroy();
            mPostFormButtonLayout = null;
        }
        mOnRequestForResultListener = null;
        super.onDestroy();
    }

    private void parseArguments() {
        // With no extras every id stays null, which getFormFieldsRequest treats like 0, falling
        // through to getGeneralFormById with a null form id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFormId = bundle.getLong("formId");
            mReplaceFormId = mFormId;
            // Missing long and byte keys read as 0, so absent formValueId, flowCaseId and
            // formRouteType become 0 and are skipped by the non-zero checks.
            mFormValueId = bundle.getLong("formValueId", 0L);
            mBusinessData = bundle.getString("businessData");
            mFlowFormFlag = bundle.getByte("flowFormFlag", (byte) 0);
            mFlowCaseId = bundle.getLong("flowCaseId");
            mFormRouteType = bundle.getByte("formRouteType");
        }
    }

    private void initViews() {
        if (Utils.isNullString(mActionBarTitle)) {
            setTitle("表单编辑");
        } else {
            setTitle(mActionBarTitle);
        }
        setSupportHomeButtonFinish(false);
        mScrollView = findViewById(R.id.scrollView);
        mLayoutUpdateFormTip = findViewById(R.id.layout_update_form_tip);
        mTvUpdateForm = findViewById(R.id.tv_update_form);
        initTvUpdateForm();

        FrameLayout layout_root = findViewById(R.id.layout_root);
        RelativeLayout layout_content = findViewById(R.id.layout_content);
        mProgress = new UiProgress(this, this);
        mProgress.attach(layout_root, layout_content);
        mProgress.loading();
    }

    private void initButtonLayout() {
        // Built once through the mapping from module id and type, which are only known after a
        // form reply; later calls reuse it and only re-attach its view. The mapping may return
        // null, so every use checks for it.
        if (mPostFormButtonLayout == null) {
            mPostFormButtonLayout = PostFormButtonLayoutMapping.getMapping()
                    .getPostFormButtonLayout(
                            this,
                            mFormLayoutController,
                             mModuleId,
                             mModuleType,
                             mBusinessData,
                             this,
                             mActivityCallback);
        }
        if (mPostFormButtonLayout != null && mPostFormButtonLayout.getView() != null) {
          FrameLayout layout_button = findViewById(R.id.layout_button);
          // Clearing first keeps a repeated call, such as after a form replace, from stacking a
          // second button view.
          layout_button.removeAllViews();
          layout_button.addView(mPostFormButtonLayout.getView());
        }

    }

    private void initPostFormHandler() {
        // Created lazily on the first post or draft reply, because the mapping also depends on the
        // module id and type taken from the form reply.
        if (mPostFormHandler == null) {
            mPostFormHandler = PostFormCallbackMapping.getMapping().getPostFormHandler(this,
                     mModuleId,
                     mModuleType,
                    mActivityCallback);
        }
    }

    private void initTvUpdateForm() {
        // The tip title is HTML; LinkMovementMethod is required for clickable spans to receive
        // taps, and the transparent highlight colour hides the tap highlight.
        mTvUpdateForm.setText(Html.fromHtml(getString(R.string.form_update_tip_title)));
        mTvUpdateForm.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUpdateForm.setHighlightColor(getResources().getColor(android.R.color.transparent));
        CharSequence charSequence = mTvUpdateForm.getText();
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannable = (Spannable) mTvUpdateForm.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
            // clearSpans drops every span from the copy, including any non-link HTML styling; only
            // the ranges of the original URLSpans get a span back, an inner UrlSpan that opens the
            // update confirmation instead of following a link.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                UrlSpan urlSpanCustom = new UrlSpan();
                style.setSpan(urlSpanCustom, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvUpdateForm.setText(style);
        }
    }

    /**
     * Handles replies for every request this activity sends; each branch is chosen by the id set
     * before the request was executed.
     */
    public RestCallback mRestCallBack = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            int key = request.getId();
            switch (key) {
                case REST_GET_FORM: {
                    // A null body shows the API error state; an empty field list shows the empty
                    // state and returns early, leaving the organization and ids unset and skipping
                    // the limit check.
                    GeneralFormDTO generalForm = ((GetGeneralFormByIdWithBusinessDataRestResponse) response).getResponse();
                    if (generalForm != null) {
                        mModuleId = generalForm.getModuleId();
                        mModuleType = generalForm.getModuleType();
                        //表单组件不能为空
                        if (CollectionUtils.isEmpty(generalForm.getFormFields())) {
                            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
                            return true;
                        }
                        mOrganizationId = generalForm.getOrganizationId();
                        mFormId = generalForm.getId();
                        mFormValueId = generalForm.getFormValueId();
                        // Appended rather than replaced; the list starts empty from its field
                        // initializer.
                        mComponents.addAll(generalForm.getFormFields());

                        mSupportDraftType = generalForm.getSupportDraftType();

                        FormLayoutController.Config config = new FormLayoutController.Config();
                        config.isEditMode = true;
                        // Only layout type 1 gives a vertical viewer; a null type counts as not
                        // vertical.
                        config.isVerticalViewer = generalForm.getEditLayoutType() != null && generalForm.getEditLayoutType() == (byte) 1;
                        config.orgId = generalForm.getOrganizationId();
                        mScrollView.addView(mFormLayoutController.inflateLayout(mComponents, config));

                        //按钮布局
                        initButtonLayout();

                        if (mPostFormButtonLayout != null) {
                            // Button state is 1 when checkRequireInput passes and 0 otherwise, so
                            // the submit button starts out matching the required fields of the
                            // freshly inflated form.
                            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
                        }

                        mProgress.loadingSuccess();

                        //检查表单提交的次数
                        checkFormLimitRequest(generalForm.getOwnerId(), generalForm.getOwnerType(), generalForm.getProjectId(), generalForm.getProjectType());
                    } else {
                        mProgress.apiError();
                    }
                }
                break;
                case REST_GET_FORM_VALUE: {
                    GeneralFormValueDTO generalFormValue = ((GetGeneralFormValueByIdRestResponse) response).getResponse();
                    if (generalFormValue != null) {
                        updateFormValueDTO(generalFormValue);
                    } else {
                        mProgress.apiError();
                    }
                }
                break;
                case REST_POST_FORM:{
                    // Success clears the uploaded-attachment map and records the post, which also
                    // disables draft saving on back press; the lazily built handler then decides
                    // what the screen does next.
                    hideProgress();
                    setPostFormValuesSuccess(true);
                    if (mPostFormButtonLayout != null) {
                      mPostFormButtonLayout.updateBtnSubmit(1);
                    }
                    mAttachmentUriUrlMaps.clear();
                    GeneralFormValueDTO generalFormValueDTO = ((PostGeneralFormValuesRestResponse) response).getResponse();
                    initPostFormHandler();
                    if (mPostFormHandler != null) {
                        mPostFormHandler.onPostFormSuccess(generalFormValueDTO);
                    }
                }
                break;
                case REST_GET_CURRENT_NODE_FORM: {
                    // Same steps as the fresh-form branch, except that the vertical-layout flag is
                    // never set and no submission-limit check is sent.
                    GeneralFormDTO generalForm = ((GetCurrentNodeFormRestResponse) response).getResponse();
                    if (generalForm != null) {
                        mModuleId = generalForm.getModuleId();
                        mModuleType = generalForm.getModuleType();

                        //表单组件不能为空
                        if (CollectionUtils.isEmpty(generalForm.getFormFields())) {
                            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
                            return true;
                        }
                        mOrganizationId = generalForm.getOrganizationId();
                        mFormId = generalForm.getId();
                        mFormValueId = generalForm.getFormValueId();
                        mComponents.addAll(generalForm.getFormFields());

                        mSupportDraftType = generalForm.getSupportDraftType();

                        FormLayoutController.Config config = new FormLayoutController.Config();
                        config.isEditMode = true;
                        config.orgId = generalForm.getOrganizationId();
                        mScrollView.addView(mFormLayoutController.inflateLayout(mComponents, config));

                        //按钮布局
                        initButtonLayout();

                        if (mPostFormButtonLayout != null) {
                            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
                        }

                        mProgress.loadingSuccess();
                    } else {
                        mProgress.apiError();
                    }
                }
                break;
                case REST_POST_FORM_DRAFT: {
                    // Reset before handing off so that a later upload completion submits rather
                    // than saving another draft.
                    isSavingDraft = false;
                    GeneralFormValueDTO generalFormValueDTO = ((PostGeneralFormDraftValuesRestResponse) response).getResponse();
                    initPostFormHandler();
                    if (mPostFormHandler != null) {
                        mPostFormHandler.onPostFormDraftSuccess(generalFormValueDTO);
                    }
                }
                break;
                case REST_REPLACE_FORM: {
                    GeneralFormValueDTO generalFormValueDTO = ((ReplaceGeneralFormRestResponse) response).getResponse();
                    // A replace reply rebuilds the whole form from the returned value; a null body
                    // shows the failure tip and keeps the old form on screen.
                    if (generalFormValueDTO != null) {
                        updateFormValueDTO(generalFormValueDTO);
                    } else {
                        replaceFormFailed();
                    }
                }
                break;
                case REST_CHECK_FORM_LIMIT: {
                    CheckGeneralFormLimitResponse checkGeneralFormLimitResponse = ((CheckGeneralFormLimitRestResponse) response).getResponse();
                    // The dialog appears only when the flag decodes to TRUE. It cannot be
                    // cancelled, so its only button closes the screen, and the server's content
                    // and title replace the fixed text when present.
                    if (checkGeneralFormLimitResponse != null && TrueOrFalseFlag.fromCode(checkGeneralFormLimitResponse.getFlag()) == TrueOrFalseFlag.TRUE) {
                        AlertDialog alertDialog = new AlertDialog.Builder(FormEditActivity.this)
                                .setMessage(Utils.isNullString(checkGeneralFormLimitResponse.getContent()) ? "当前提交次数已达上限" : checkGeneralFormLimitResponse.getContent())
                                .setCancelable(false)
                                .setPositiveButton(R.string.forum_know, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isFinishing()) {
                                            finish();
                                        }
                                    }
                                }).create();
                        if (!Utils.isNullString(checkGeneralFormLimitResponse.getTitle())) {
                            alertDialog.setTitle(checkGeneralFormLimitResponse.getTitle());
                        }
                        alertDialog.show();
                    }
                }
                break;
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
            int key = request.getId();
            switch (key) {
                case REST_GET_FORM: {
                    mProgress.apiError();
                }
                return false;
                case REST_GET_FORM_VALUE: {
                    mProgress.apiError();
                }
                return false;
                case REST_POST_FORM: {
                    // The button goes back to state 1 and the success flag to false so the user
                    // can resubmit; the attachment map is kept, so already-uploaded images are not
                    // sent again.
                    if (mPostFormButtonLayout != null) {
                      mPostFormButtonLayout.updateBtnSubmit(1);
                    }
                    setPostFormValuesSuccess(false);
                    hideProgress();
                    initPostFormHandler();
                    if (mPostFormHandler != null) {
                        mPostFormHandler.onPostFormError(errorCode, errorMessage);
                        return true;
                    }
                }
                return false;
                case REST_GET_CURRENT_NODE_FORM: {
                    mProgress.apiError();
                }
                return false;
                case REST_POST_FORM_DRAFT: {
                    isSavingDraft = false;
                    initPostFormHandler();
                    if (mPostFormHandler != null) {
                        mPostFormHandler.onPostFormDraftError(errorCode, errorMessage);
                        return true;
                    }
                }
                return false;
                case REST_REPLACE_FORM: {
                    // Hides the loading overlay and shows the failure tip while the previous form
                    // stays on screen.
                    replaceFormFailed();
                }
                return true;
            }
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            int key = request.getId();
            switch (key) {
                case REST_GET_FORM: {
                    switch (state) {
                        case DONE:
                            break;
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_GET_FORM_VALUE: {
                    switch (state) {
                        case DONE:
                            break;
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_POST_FORM: {
                    switch (state) {
                        case DONE:
                            hideProgress();
                            if (mPostFormButtonLayout != null) {
                              mPostFormButtonLayout.updateBtnSubmit(1);
                            }
                            break;
                        case RUNNING:
                            // While a submit runs the button gets state 2; DONE, QUIT, success and
                            // error all put it back to 1.
                            showProgress();
                            if (mPostFormButtonLayout != null) {
                              mPostFormButtonLayout.updateBtnSubmit(2);
                            }
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            hideProgress();
                            if (mPostFormButtonLayout != null) {
                              mPostFormButtonLayout.updateBtnSubmit(1);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_GET_CURRENT_NODE_FORM: {
                    switch (state) {
                        case DONE:
                            break;
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            mProgress.networkblocked();
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_POST_FORM_DRAFT: {
                    switch (state) {
                        case DONE:
                            hideProgress();
                            break;
                        case RUNNING:
                            showProgress();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            hideProgress();
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_REPLACE_FORM: {
                    switch (state) {
                        case DONE:
                            break;
                        case RUNNING:
                            mProgress.loading();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            // Quitting a replace is handled like a failed replace, restoring the
                            // form view that RUNNING covered with the loading state.
                            replaceFormFailed();
                            break;
                        default:
                            break;
                    }
                }
                break;
                case REST_CHECK_FORM_LIMIT: {
                    switch (state) {
                        case DONE:
                            hideProgress();
                            break;
                        case RUNNING:
                            // The limit check shows progress over the already rendered form, since
                            // it is only sent after loadingSuccess.
                            showProgress();
                            break;
                        case CLOSE:
                            break;
                        case PROCESS:
                            break;
                        case QUIT:
                            hideProgress();
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
        }
    };

    /**
     * Drives the sequential upload chain started by uploadAttachments. Example: with three waiting
     * images of which one is already in mAttachmentUriUrlMaps, two are queued; the first starts at
     * once, its completion starts the second, and the second's completion finds the queue empty
     * and goes on to post.
     */
    public UploadRestCallback mUploadRestCallback = new UploadRestCallback() {
        @Override
        public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
            // A null result is not stored, so that image is queued again on the next submit or
            // draft attempt.
            if (response.getResponse() != null) {
                mAttachmentUriUrlMaps.put(request.getKey(), response.getResponse());
            }

            boolean isEmpty = CollectionUtils.isEmpty(mUploadRequestList);

            if (!isEmpty) {
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                if (uploadRequest != null) {
                    uploadRequest.call();
                }
            } else {
                // The controller receives the full path-to-upload map before the command is built,
                // because getInputs and getDraftDataInputs are read right after.
                mFormLayoutController.setAttachmentUriUrlMaps(mAttachmentUriUrlMaps);

                if (isSavingDraft) {
                    postGeneralFormDraftValues();
                } else {
                    if (mPostFormButtonLayout != null) {
                      mPostFormButtonLayout.postGeneralFormValues(getPostGeneralFormValuesCommand());
                    }
                }
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, String message) {
            // Ends the chain: requests still queued are not started and nothing is posted, so the
            // user has to submit or save again.
            hideProgress();
            ToastManager.show(FormEditActivity.this, "图片上传失败，请重试！");
        }
    };

    /**
     * Handed to the button layout and the post handler so they can start activities for results,
     * toggle progress, and run or cancel requests through this activity.
     */
    public ActivityCallback mActivityCallback = new ActivityCallback() {
        @Override
        public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
            // Only one listener is kept; a second requestForResult replaces the first.
            mOnRequestForResultListener = listener;
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void progressShow(String value) {
            showProgress(value);
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }
    };

    /**
     * 请求表单详情和表单值
     */
    private void getFormFieldsRequest() {
        // Priority is flow case, then existing form value, then plain form id; the retry callbacks
        // call this again with the same ids.
        if (mFlowCaseId != null && !mFlowCaseId.equals(0L)) {
            //有flowCaseId时,利用flowCaseId取当前节点的表单
            getCurrentNodeForm();
        } else if (mFormValueId != null && !mFormValueId.equals(0L)) {
            getGeneralFormValue();
        } else {
            getGeneralFormById();
        }
    }

    private void getCurrentNodeForm() {
        GetCurrentNodeFormFieldsCommand command = new GetCurrentNodeFormFieldsCommand();
        command.setFlowCaseId(mFlowCaseId);
        GetCurrentNodeFormRequest request = new GetCurrentNodeFormRequest(this, command);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_CURRENT_NODE_FORM);
        executeRequest(request.call());
    }

    private void getGeneralFormById() {
        GetGeneralFormDraftValueCommand command = new GetGeneralFormDraftValueCommand();
        command.setFormId(mFormId);
        command.setBusinessData(mBusinessData);
        command.setBusinessVariableFillFlag((byte)1);
        GetGeneralFormByIdRequest request = new GetGeneralFormByIdRequest(this, command);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_FORM);
        executeRequest(request.call());
    }

    private void getGeneralFormValue() {
        GetGeneralFormValueByIdCommand command = new GetGeneralFormValueByIdCommand();
        command.setFormValueId(mFormValueId);
        command.setBusinessData(mBusinessData);
        command.setBusinessVariableFillFlag((byte)1);
        if (mReplaceFormId != null && !mReplaceFormId.equals(0L)) {
            command.setFormId(mReplaceFormId);
        }
        // Example: launched by actionActivityForResult the flag is 1 and no latest-version flag is
        // sent; launched any other way it reads as 0 and the latest-version flag is set to 1.
        if (mFlowFormFlag == null || mFlowFormFlag != (byte) 1) {
            command.setLatestVersionFlag((byte) 1);
        }
        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(this, command);
        request.setRestCallback(mRestCallBack);
        request.setId(REST_GET_FORM_VALUE);
        executeRequest(request.call());
    }

    /**
     * Rebuilt from current state on every submit; fields come from the controller after any
     * uploads have set its attachment map, and formRouteType is sent only together with a non-zero
     * flow case id.
     */
    private PostGeneralFormValuesCommand getPostGeneralFormValuesCommand() {
        PostGeneralFormValuesCommand postCommand = new PostGeneralFormValuesCommand();
        if (mFormId != null && !mFormId.equals(0L)) {
            postCommand.setFormId(mFormId);
        }
        if (mFormValueId != null && !mFormValueId.equals(0L)) {
            postCommand.setFormValueId(mFormValueId);
        }
        if (mFlowCaseId != null && !mFlowCaseId.equals(0L)) {
            postCommand.setFlowCaseId(mFlowCaseId);
            postCommand.setFormRouteType(mFormRouteType);
        }
        postCommand.setBusinessData(mBusinessData);
        postCommand.setFormFields(mFormLayoutController.getInputs());
        postCommand.setModuleId(mModuleId);
        postCommand.setModuleType(mModuleType);
        postCommand.setOrganizationId(mOrganizationId);
        return postCommand;
    }

    /**
     * Sends the launch-time form id with the current value id; the reply replaces every field,
     * discarding what was entered, as the confirmation panel warns.
     */
    private void replaceForm() {
        ReplaceGeneralFormCommand command = new ReplaceGeneralFormCommand();
        if (mReplaceFormId != null && !mReplaceFormId.equals(0L)) {
            command.setFormId(mReplaceFormId);
        }
        if (mFormValueId != null && !mFormValueId.equals(0L)) {
            command.setFormValueId(mFormValueId);
        }
        command.setBusinessData(mBusinessData);
        command.setBusinessVariableFillFlag((byte)1);
        ReplaceGeneralFormRequest request = new ReplaceGeneralFormRequest(this, command);
        request.setId(REST_REPLACE_FORM);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    /**
     * Shared by the form-value and replace replies. The replace tip is shown or hidden before the
     * empty check, so it follows the reply even when no fields come back.
     */
    private void updateFormValueDTO(@NonNull GeneralFormValueDTO generalFormValueDTO) {
        mModuleId = generalFormValueDTO.getModuleId();
        mModuleType = generalFormValueDTO.getModuleType();
        mFormReplaceType = generalFormValueDTO.getFormReplaceType();
        if (TrueOrFalseFlag.fromCode(mFormReplaceType) == TrueOrFalseFlag.TRUE) {
            mLayoutUpdateFormTip.setVisibility(View.VISIBLE);
        } else {
            mLayoutUpdateFormTip.setVisibility(View.GONE);
        }
        //表单组件不能为空
        if (CollectionUtils.isEmpty(generalFormValueDTO.getFormFields())) {
            mProgress.loadingSuccessButEmpty("管理员没有配置表单");
            return;
        }
        mOrganizationId = generalFormValueDTO.getOrganizationId();
        mFormId = generalFormValueDTO.getFormId();
        mFormValueId = generalFormValueDTO.getId();
        mComponents.clear();
        mComponents.addAll(generalFormValueDTO.getFormFields());

        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = true;
        config.isVerticalViewer = (generalFormValueDTO.getEditLayoutType() != null && generalFormValueDTO.getEditLayoutType() == (byte) 1);
        config.orgId = generalFormValueDTO.getOrganizationId();

        // The old controller is destroyed and replaced because its views were just removed; the
        // existing button layout is reused and only re-attached.
        mScrollView.removeAllViews();
        if (mFormLayoutController != null) {
            mFormLayoutController.onDestroy();
            mFormLayoutController = null;
        }
        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);
        mScrollView.addView(mFormLayoutController.inflateLayout(mComponents, config));

        //按钮布局
        initButtonLayout();

        if (mPostFormButtonLayout != null) {
            mPostFormButtonLayout.updateBtnSubmit(mFormLayoutController.checkRequireInput() ? 1 : 0);
        }

        mProgress.loadingSuccess();
    }

    private void replaceFormFailed() {
        // loadingSuccess reveals the content again after a RUNNING state showed loading; the top
        // tip is not pinned.
        mProgress.loadingSuccess();
        TopTip.Param param = new TopTip.Param();
        param.message = "更新失败";
        param.pin = false;
        TopTip.show(this, param);
    }

    private void saveDraft() {
        // Sets isSavingDraft before uploading so the upload chain ends in
        // postGeneralFormDraftValues; with nothing to upload the draft posts immediately.
        if (isCanSaveDraft()) {
            isSavingDraft = true;
            boolean hasUploadRequest = uploadAttachments(mFormLayoutController.getWaitingUploadImages());
            if (!hasUploadRequest) {
                postGeneralFormDraftValues();
            }
        }
    }

    private boolean isCanSaveDraft() {
        GeneralFormSupportDraftType supportDraftType;
        // A null draft type, or one fromCode cannot map, means drafts are off. Drafts are also
        // refused after a successful post and when every input is empty.
        if (mSupportDraftType == null) {
            supportDraftType = GeneralFormSupportDraftType.NO_TOOLTIPS_AND_NO_SAVE;
        } else {
            supportDraftType = GeneralFormSupportDraftType.fromCode(mSupportDraftType);
        }
        boolean isCanSave = !isPostFormSuc && !mFormLayoutController.isEmptyAllInput() && (supportDraftType != null) && (supportDraftType != GeneralFormSupportDraftType.NO_TOOLTIPS_AND_NO_SAVE);
        return isCanSave;
    }

    private void postGeneralFormDraftValues() {
        // Unlike the submit command, this one carries draft inputs from getDraftDataInputs and no
        // business data or organization id.
        PostGeneralFormDraftValuesCommand command = new PostGeneralFormDraftValuesCommand();
        if (mFormId != null && !mFormId.equals(0L)) {
            command.setFormId(mFormId);
        }
        if (mFormValueId != null && !mFormValueId.equals(0L)) {
            command.setFormValueId(mFormValueId);
        }
        if (mFlowCaseId != null && !mFlowCaseId.equals(0L)) {
            command.setFlowCaseId(mFlowCaseId);
            command.setFormRouteType(mFormRouteType);
        }
        command.setFormFields(mFormLayoutController.getDraftDataInputs());
        command.setModuleId(mModuleId);
        command.setModuleType(mModuleType);
        PostGeneralFormDraftValuesRequest request = new PostGeneralFormDraftValuesRequest(this, command);
        request.setId(REST_POST_FORM_DRAFT);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    /**
     * 提交表单值,提交的命令按当前表单重新生成
     */
    @Override
    public void postGeneralFormValues(PostGeneralFormValuesCommand command) {
        // Runs under REST_POST_FORM, so progress, button state and the result reach the
        // REST_POST_FORM branches of mRestCallBack.
        PostGeneralFormValuesRequest request = new PostGeneralFormValuesRequest(this, getPostGeneralFormValuesCommand());
        request.setId(REST_POST_FORM);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }

    @Override
    public void submit() {
        isSavingDraft = false;
        // Validation runs over every field; an invalid form sends nothing.
        if (mFormLayoutController.checkInput(true).isValid) {
            TopTip.dismiss();
            // Uploads come first; when any upload was queued, the chain in mUploadRestCallback
            // hands the command to the button layout after the last one finishes.
            boolean hasUploadRequest = uploadAttachments(mFormLayoutController.getWaitingUploadImages());
            if (!hasUploadRequest && mPostFormButtonLayout != null) {
              mPostFormButtonLayout.postGeneralFormValues(getPostGeneralFormValuesCommand());
            }
        }
    }

    @Override
    public void onRequireInputCheck(boolean isRequire) {
        if (mPostFormButtonLayout != null) {
          mPostFormButtonLayout.onRequireInputCheck(isRequire);
        }
    }

    @Override
    public void todoAfterError() {
        // Repeats the fetch chosen from the current ids; after a failed load no reply has
        // overwritten them, so the same request is sent.
        getFormFieldsRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getFormFieldsRequest();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * 返回是否有上传请求
     */
    private boolean uploadAttachments(List<Image> images) {
        // Skips images without a path and those already uploaded in an earlier attempt; the size
        // limit is lifted to Integer.MAX_VALUE.
        for (Image image: images) {
            if (!Utils.isNullString(image.urlPath) && !mAttachmentUriUrlMaps.containsKey(image.urlPath)) {
                UploadRequest uploadRequest = new UploadRequest(this, image.urlPath, mUploadRestCallback);
                uploadRequest.setNeedCompress(image.needCompress);
                uploadRequest.setLimitSize(Integer.MAX_VALUE);
                uploadRequest.setKey(image.urlPath);
                mUploadRequestList.add(uploadRequest);
            }
        }
        // Returns true when the chain has started, telling the caller not to post yet; false means
        // nothing needed uploading and the caller posts right away.
        if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
            showProgress("正在上传文件");
            UploadRequest uploadRequest = mUploadRequestList.remove(0);
            uploadRequest.call();
            return true;
        }
        return false;
    }

    @Override
    public void setPostFormValuesSuccess(boolean isPostFormSuc) {
        // Stores the flag isCanSaveDraft reads; on success the path map is cleared so a later
        // submission uploads its images again.
        this.isPostFormSuc = isPostFormSuc;
        if (isPostFormSuc) {
            mAttachmentUriUrlMaps.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // The form controller gets the first chance to consume the back press.
        if (mFormLayoutController.onBackPressed()) {
            return;
        }
        if (isCanSaveDraft()) {
            // isCanSaveDraft has already ruled out a null or unmapped type, so mSupportDraftType
            // is non-null and fromCode returns a value here.
            GeneralFormSupportDraftType supportDraftType = GeneralFormSupportDraftType.fromCode(mSupportDraftType);
            switch (supportDraftType) {
                case HAS_TOOLTIPS_AND_ASK_TO_SAVE: {
                    final AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage("将此次编辑保留？")
                            .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saving does not close the screen by itself; the post handler
                                    // decides what follows the draft reply.
                                    saveDraft();
                                }
                            })
                            .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Leaves without saving by calling the superclass directly,
                                    // bypassing this override's draft check.
                                    FormEditActivity.super.onBackPressed();
                                }
                            }).create();
                    alertDialog.show();
                }
                break;
                case NO_TOOLTIPS_AND_SAVE_DIRECTLY: {
                    saveDraft();
                }
                break;
                // Any other draft type consumes the press and the screen stays open.
                default:
                    //do nothing
                    break;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Toolbar home runs the same back logic, so the draft prompt applies there too.
                onBackPressed();
            }
            return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the form controller first, then to the listener registered through
        // mActivityCallback, and only then to the superclass.
        if (mFormLayoutController.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (mOnRequestForResultListener != null && mOnRequestForResultListener.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to the form controller first; the superclass sees only those it
        // declines.
        if (mFormLayoutController.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Replaces the HTML link in the update tip; its constructor is private, so only code in this
     * activity creates it.
     */
    public class UrlSpan extends ClickableSpan {
        private UrlSpan() {}

        @Override
        public void onClick(View widget) {
            new ActionPanelDialog.Builder(FormEditActivity.this)
                    .setConfirmTypeItem(ActionPanelDialog.createConfirmTypeItem("更新", ActionPanelDialog.Item.OperationStyle.WARN))
                    .setTitle("更新将删除已填写的内容，确定更新吗？")
                    .setDismissAfterClick(true)
                    .setItemClickListener(new OnActionPanelItemClickListener() {
                        @Override
                        public void onMildClick(ActionPanelDialog.Item item) {
                            // Confirming sends the replace request, whose reply rebuilds the form
                            // and drops the values already entered.
                            replaceForm();
                        }
                    })
                    .show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Coloured text without an underline overrides the default link look.
            ds.setColor(getResources().getColor(R.color.sdk_color_099));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Sent only from the fresh-form reply, after mModuleId, mModuleType and mOrganizationId were
     * set from it; the namespace comes from the app's base config.
     */
    private void checkFormLimitRequest(Long ownerId, String ownerType, Long projectId, String projectType) {
        CheckGeneralFormLimitCommand command = new CheckGeneralFormLimitCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setBusinessData(mBusinessData);
        command.setModuleId(mModuleId);
        command.setModuleType(mModuleType);
        command.setOrganizationId(mOrganizationId);
        command.setOwnerId(ownerId);
        command.setOwnerType(ownerType);
        command.setProjectId(projectId);
        command.setProjectType(projectType);
        CheckGeneralFormLimitRequest request = new CheckGeneralFormLimitRequest(FormEditActivity.this, command);
        request.setId(REST_CHECK_FORM_LIMIT);
        request.setRestCallback(mRestCallBack);
        executeRequest(request.call());
    }
}
