/*
 * Drives one work-report form from loading to submission: it fetches the report template (or an
 * existing report value), lets the user fill it and pick receivers, then creates or updates the
 * report on the server. When the report is new, the form values and receivers are stored in
 * LocalPreferences as a draft and restored on the next open. Submission runs in stages that must
 * all finish first. Sub-forms commit their own uploads and report back through EventBus, and local
 * attachments upload one after another through UploadRequest callbacks. Two counters track this,
 * and the post or update request is sent only once both reach zero.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.WorkReportReciverChooseListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValItemRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.UpdateWorkReportValRequest;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.workReport.GetWorkReportValItemRestResponse;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.sql.Timestamp;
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
 * Implements RestCallback for the template, post and update requests, UploadRestCallback for
 * attachment uploads, Progress.Callback for retrying the blank page, and OnRequest so editor
 * fields can start activities through this fragment.
 */
public class WorkReportWriteReportFragment extends BaseFragment implements OnRequest, Progress.Callback, RestCallback, UploadRestCallback {

    private static final String TAG = "WorkReportWriteReportFragment";
    /**
     * Request code for the contact chooser, handled in onActivityResult separately from the codes
     * that editor fields forward through onRequest.
     */
    private static final int REQUEST_CODE_ADD_CONTACTS = 8888;

    /**
     * The three REST request ids are set on each RestRequestBase and switched on in every
     * RestCallback method to tell the template load apart from a create or an update.
     */
    private static final int REQUEST_GET_WORK_REPORT_VAL_ITEM = 1;
    private static final int REQUEST_POST_WORK_REPORT_VAL = 2;
    private static final int REQUEST_UPDATE_WORK_REPORT_VAL = 3;

    /**
     * Read from the "reportId" argument; a value of 0 is sent to the server as null.
     */
    private Long mReportId;

    /**
     * Null or 0 means a new report: the draft is saved and restored, and submitting posts instead
     * of updating. A positive value means an existing report value, which is updated and whose
     * receivers come from the server.
     */
    private Long mReportValId;

    /**
     * Taken from the template response and sent back unchanged in the post, the update and the
     * broadcast event.
     */
    private Byte mReportType;

    private Progress mProgress;
    private FrameLayout mContainer;
    private FragmentActivity mActivity;
    private LinearLayout mContentContainer;

    private TextView mTvReprotDate;
    private TextView mTvReprotTip;
    private LinearLayout mLlWorkReportWriteReportContainer;
    private RelativeLayout mRlWorkReportWriteReportChooseContact;
    private NoScrollGridView mNsgvWorkReportWriteReportContactList;
    private TextView mTvWorkReportWriteReportSubmit;

    private WorkReportReciverChooseListAdapter mWorkReportReciverChooseListAdapter;

    /*   审批编辑器    */
    private ApprovalEditor mApprovalEditor;

    /*****************************提交请求********************************/
    private OnRequest.OnRequestListener mOnRequestListener;

    /**
     * Last template response; updateUI reads it and does nothing while it is null.
     */
    private WorkReportValDTO workReportValDTO;

    /**
     * Number of attachments still to be resolved in the current submit. attachTransaction sets and
     * lowers it, and onUploadComplete lowers it again; submission needs it at 0.
     */
    private int mAttachmentCount = 0;
    /*
     *  UploadRequestId->AttachmentDto
     */
    private HashMap<Integer,AttachmentDTO> mAttachMap = new HashMap<>();



    /***********************************附件 文件上传拼装所需数据*****************************************/
    private List<ApprovalActivity.AttachmentInfo> mAttachments = new ArrayList<>();
    /**
     * Local file name for each upload request id, kept because the upload response supplies only
     * the server uri and url.
     */
    private Map<Integer , String> mFileNames = new HashMap<>();
    /**
     * First server uri returned for an image or file attachment in the current submit, reset to
     * null by attachTransaction.
     */
    private String mPostUri = null;
    /**
     * Number of sub-forms whose commit started an upload and has not yet reported back through
     * AttachmentUploadSuccessEvent; submission waits until it reaches 0.
     */
    private int subFormCount = 0;
    /************************************************************/


    private boolean needSave = true;
    /**
     * Chosen receivers, shared by the adapter, the draft storage and getReceiverId. It is filled
     * from the draft, from the chooser result, or from the server when editing.
     */
    private List<Contact> mContactList = new ArrayList<>();

    /**
     * Defaults to the workbench organization, replaced in parseArgument only by a positive
     * "organizationId" argument.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Report time sent with the submission. It starts as the time this fragment was created and is
     * replaced by the server's report time when that is positive.
     */
    private long reportTimeTime =  System.currentTimeMillis();
    /**
     * Page title, overridden first by the "displayName" argument and then by a non-empty title
     * from the server.
     */
    private String mTitle = "工作汇报";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity is cached here because onDestroyView, the requests and the uploads all use
        // it after this point.
        mActivity = getActivity();
        // The registration check guards against registering twice, since EventBus rejects a
        // duplicate register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_workreport_write_report, null);
    }

    @Override
    public void onDestroyView() {
        // Drafts are kept only for new reports, because an existing report value is reloaded from
        // the server each time.
        if(mReportValId==null||mReportValId==0) {
            // The receiver list goes under the same key plus "contacts" and is saved whatever
            // needSave holds. The form values are saved only while needSave is true; after a
            // successful submit they are overwritten with an empty string, which initData treats
            // as no draft.
            LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey() + "contacts", GsonHelper.toJson(mContactList));
            if (needSave) {
                String json = GsonHelper.toJson(mApprovalEditor.getFormValues());
                LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey(), json);
            } else {
                LocalPreferences.saveString(mActivity, getWorkReportValItemApiKey(), "");
            }
        }
        // Unregistering here stops AttachmentUploadSuccessEvent from reaching a fragment whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 释放处理的缓冲池
        DataPoolHelper.unRegister(mActivity.toString());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. initViews sets the title from the parsed arguments, initListener
        // needs the adapter created in initViews, and initData uses the ids and the adapter.
        parseArgument();

        initViews();

        initListener();

        initData();
    }

    /**
     * With no arguments every field keeps its default. Bundle.getLong returns 0 for a missing key,
     * so a report opened without "reportValId" is treated as new.
     */
    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mReportId = bundle.getLong("reportId");
            mReportValId = bundle.getLong("reportValId");
            mTitle = bundle.getString("displayName", mTitle);
            long orgId = bundle.getLong("organizationId", 0);
            mOrganizationId = orgId > 0 ? orgId : mOrganizationId;
        }
    }

    /**
     * Progress takes over the container so the form content is hidden until the template request
     * reports success.
     */
    private void initViews() {
        mContainer = (FrameLayout)findViewById(R.id.container);
        mContentContainer = (LinearLayout)findViewById(R.id.content_container);

        mTvReprotDate = (TextView)findViewById(R.id.tv_oa_workreport_report_date);
        mTvReprotTip = (TextView)findViewById(R.id.tv_oa_workreport_tip);
        mLlWorkReportWriteReportContainer = (LinearLayout)findViewById(R.id.linear_workreport_write_report_container);
        mRlWorkReportWriteReportChooseContact = (RelativeLayout)findViewById(R.id.relative_workreport_write_report_choose_contact);
        mNsgvWorkReportWriteReportContactList = (NoScrollGridView) findViewById(R.id.nsgv_workreport_write_report_contact_list);
        mTvWorkReportWriteReportSubmit = (TextView) findViewById(R.id.tv_workreport_write_report_submit);

        mProgress = new Progress(mActivity, this);
        mProgress.attach(mContainer, mContentContainer);

        mWorkReportReciverChooseListAdapter = new WorkReportReciverChooseListAdapter();
        mNsgvWorkReportWriteReportContactList.setAdapter(mWorkReportReciverChooseListAdapter);

        setTitle(mTitle);
    }

    /**
     * MildClickListener wraps the submit tap; confirm does all the checking and starts the staged
     * submission.
     */
    private void initListener() {
        mTvWorkReportWriteReportSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                confirm();
            }
        });

        mWorkReportReciverChooseListAdapter.setOnAddContactsClickListener(new WorkReportReciverChooseListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                // The ids of the receivers already chosen are passed to the multi-choose screen;
                // its answer arrives in onActivityResult under REQUEST_CODE_ADD_CONTACTS.
                ArrayList<String> contactList = new ArrayList<>();
                for (Contact contact : mContactList) {
                    contactList.add(String.valueOf(contact.getId()));
                }
                ContactsMultiChooseActivity.actionActivityForResult(WorkReportWriteReportFragment.this, null, REQUEST_CODE_ADD_CONTACTS, ContactsMultiChooseActivity.ChooseMode.MULTI.getCode(), true, contactList, mOrganizationId);

            }
        });
    }

    private void initData() {
        // The editor must exist before any draft values are handed to it and before the template
        // response inflates fields into it.
        mApprovalEditor = new ApprovalEditor(mActivity, 5, null, null);

        // The draft is restored only for a new report. If the key was never saved, getString
        // returns "", Gson returns null for empty input, and the null check leaves the list empty.
        if(mReportValId==null||mReportValId<=0) {
            String json = LocalPreferences.getString(mActivity, getWorkReportValItemApiKey() + "contacts", "");
            Gson gson = GsonHelper.newGson();
            List<Contact> contactList = gson.fromJson(json, new TypeToken<ArrayList<Contact>>(){}.getType());
            if (contactList != null) {
                mContactList.addAll(contactList);
            }
            mWorkReportReciverChooseListAdapter.setContactList(mContactList);
            mWorkReportReciverChooseListAdapter.notifyDataSetChanged();
            // Form values are stored as a flat JSON map from String to String, the same shape that
            // onDestroyView writes from getFormValues.
            json = LocalPreferences.getString(mActivity, getWorkReportValItemApiKey(), "");
            if (!TextUtils.isEmpty(json)) {
                Map<String, String> values = gson.fromJson(json, new TypeToken<HashMap<String, String>>(){}.getType());
                mApprovalEditor.setFormValues(values);
            }
        }
        // The template is requested in every case, both to show the form and, for an existing
        // report, to bring its saved values and receivers.
        getWorkReportValItem();
    }

    /**
     * Builds the same command as getWorkReportValItem only to take the request's API key, so each
     * report id and report value id pair gets its own draft slot in LocalPreferences.
     */
    private String getWorkReportValItemApiKey() {
        WorkReportValIdCommand cmd = new WorkReportValIdCommand();
        cmd.setReportId(mReportId==0?null:mReportId);
        cmd.setReportValId(mReportValId==0?null:mReportValId);
        cmd.setOriginFieldFlag((byte)1);
        GetWorkReportValItemRequest request = new GetWorkReportValItemRequest(TaltevoApp.getContext(), cmd);
        return request.getApiKey();
    }

    /**
     * 获取工作汇报template
     */
    private void getWorkReportValItem() {
        // Loads the template or the existing value, with origin field flag 1. The result is
        // handled in onRestComplete, and failures go to onRestError or to the QUIT state.
        WorkReportValIdCommand cmd = new WorkReportValIdCommand();
        cmd.setReportId(mReportId==0?null:mReportId);
        cmd.setReportValId(mReportValId==0?null:mReportValId);
        cmd.setOriginFieldFlag((byte)1);
        GetWorkReportValItemRequest request = new GetWorkReportValItemRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_GET_WORK_REPORT_VAL_ITEM);
        executeRequest(request.call());
    }

    /*
     * 新建汇报
     */
    private void postWorkReportVal() {
        // Creates a new report value with the receivers' user ids, the report time, the type from
        // the template and the serialized form values. The success branch opens the detail screen
        // and closes this one.
        PostWorkReportValCommand cmd = new PostWorkReportValCommand();
        cmd.setReportId(mReportId==0?null:mReportId);
        cmd.setReportValId(mReportValId==0?null:mReportValId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setReceiverIds(getReceiverId());
        cmd.setReportTime(reportTimeTime);
        cmd.setReportType(mReportType);
        cmd.setValues(getFormInput());
        PostWorkReportValRequest request = new PostWorkReportValRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_POST_WORK_REPORT_VAL);
        executeRequest(request.call());
    }

    /**
     * 更新汇报
     */
    private void updateWorkReportVal(){
        // Builds the same command as postWorkReportVal, but sends it through the update request so
        // that success skips the detail screen.
        PostWorkReportValCommand cmd = new PostWorkReportValCommand();
        cmd.setReportId(mReportId==0?null:mReportId);
        cmd.setReportValId(mReportValId==0?null:mReportValId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setReceiverIds(getReceiverId());
        cmd.setReportTime(reportTimeTime);
        cmd.setReportType(mReportType);
        cmd.setValues(getFormInput());
        UpdateWorkReportValRequest request = new UpdateWorkReportValRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_UPDATE_WORK_REPORT_VAL);
        executeRequest(request.call());
    }

    /**
     * A non-null, non-zero report value id selects the update; otherwise a new value is posted.
     * The three places that end a submission all call this.
     */
    private void submitWorkReportVal(){
        if (mReportValId!=null&&mReportValId!=0) {
            updateWorkReportVal();
        } else {
            postWorkReportVal();
        }

    }

    /**
     * Each branch is picked by the id set when the request was built. The callback is cleared
     * afterwards so the finished request holds no reference to this fragment.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                // The layout is cleared before inflating so a retry after an error does not add
                // the fields a second time.
                workReportValDTO = ((GetWorkReportValItemRestResponse)response).getResponse();
                mLlWorkReportWriteReportContainer.removeAllViews();
                mApprovalEditor.inflateLayout(mLlWorkReportWriteReportContainer, workReportValDTO==null?null : workReportValDTO.getValues(), this);
                // A null response still inflates an empty layout and leaves the report type null.
                // The page then shows its empty state, because no values means nothing to edit.
                mReportType = workReportValDTO==null?null : workReportValDTO.getReportType();
                updateUI();
                if (workReportValDTO == null || workReportValDTO.getValues() == null || workReportValDTO.getValues().size()==0) {
                    mProgress.loadingSuccessButEmpty();
                }else{
                    mProgress.loadingSuccess();
                }
                break;
            case REQUEST_POST_WORK_REPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "提交成功");
                // Clearing needSave makes onDestroyView wipe the stored form draft, but not the
                // stored receivers, once this activity finishes.
                needSave = false;
                WorkReportValDTO postWorkReportValResponse = ((PostWorkReportValRestResponse)response).getResponse();
                // The new report's detail screen is opened from the response before this activity
                // finishes, and the event carries true to mark a newly created report.
                WorkReportDetailActivity.actionActivity(mActivity, mOrganizationId, postWorkReportValResponse, new ArrayList<>(), null, 2);
                // 发送事件
                WorkReportWriteReportEvent event = new WorkReportWriteReportEvent(true);
                event.setReportId(mReportId);
                event.setReportValId(mReportValId);
                event.setReportType(mReportType);
                EventBus.getDefault().post(event);
                mActivity.finish();
                break;
            case REQUEST_UPDATE_WORK_REPORT_VAL:
                hideProgress();
                ToastManager.show(mActivity, "提交成功");
                needSave = false;
                // 发送事件
                WorkReportWriteReportEvent updateEvent = new WorkReportWriteReportEvent(false);
                updateEvent.setReportId(mReportId);
                updateEvent.setReportValId(mReportValId);
                updateEvent.setReportType(mReportType);
                EventBus.getDefault().post(updateEvent);
                mActivity.finish();
                break;
            default:
                break;
        }
        // Returning true tells the request framework the response was handled here.
        request.setRestCallback(null);
        return true;
    }

    /**
     * Fills the header from the template response. An empty deadline text hides the tip; otherwise
     * the deadline is inserted into a sentence and colored with sdk_color_020.
     */
    private void updateUI(){
        if (workReportValDTO==null){
            return;
        }
        String reportTime = Utils.isNullString(workReportValDTO.getReportTimeText())?"":workReportValDTO.getReportTimeText();
        String validText = Utils.isNullString(workReportValDTO.getValidText())?"":workReportValDTO.getValidText();
        String title = Utils.isNullString(workReportValDTO.getTitle())? mTitle:workReportValDTO.getTitle();
        if (Utils.isNullString(validText)) {
            mTvReprotTip.setVisibility(View.GONE);
        } else {
            SpanUtils utils = new SpanUtils();
            utils.append("将于").append(validText).setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020)).append("截止提交，请合理安排时间。");
            mTvReprotTip.setText(utils.create());
            mTvReprotTip.setVisibility(View.VISIBLE);
        }
        mTvReprotDate.setText(reportTime);

        mTitle = title;
        setTitle(mTitle);

        // A missing or non-positive server time leaves reportTimeTime at its earlier value, which
        // is the fragment's creation time for a new report.
        Timestamp reportTimestamp = workReportValDTO.getReportTime();
        if(reportTimestamp!=null) {
            reportTimeTime = reportTimestamp.getTime()>0?reportTimestamp.getTime():reportTimeTime;
        }
        // Only an existing report value replaces the receiver list with the server's. A new report
        // keeps the receivers restored from its draft.
        if(mReportValId!=null&&mReportValId>0){
            List<SceneContactDTO> receiverIds = workReportValDTO.getReceivers();
            mContactList.clear();
            mContactList.addAll(Contact.toContacts(receiverIds));
            mWorkReportReciverChooseListAdapter.setContactList(mContactList);
            mWorkReportReciverChooseListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Parses a string to an int, falling back to 1. Null or empty input becomes "1", so the result
     * is 1. A string that does not parse also leaves 1: "12" gives 12, "abc" gives 1.
     */
    private int getIntegerByStr(String str) {
        int result = 1;
        if (Utils.isNullString(str)) {
            str = String.valueOf(result);
        }
        try {
            result = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Template errors become blank-page states, each known code with its own icon and message.
     * Code 10005 shows an empty state with the server's description, and any other code shows a
     * toast plus a retryable network error.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()){
            case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                switch (errorCode) {
                    case 10001:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "汇报未启用，无法编辑", null);
                        break;
                    case 10002:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "该汇报已被作者删除", null);
                        break;
                    case 10003:
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon, "您无权查看该汇报", null);
                        break;
                    case 10005:
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, null);
                        break;
                    default:
                        ToastManager.show(getContext(), errorDescription);
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                }
                break;
            case REQUEST_POST_WORK_REPORT_VAL:
            case REQUEST_UPDATE_WORK_REPORT_VAL:
                hideProgress();
                // For a create or an update, code 10004 opens the deadline dialog instead of the
                // plain toast. In every case the submit progress is hidden first.
                if (10004 == errorCode) {
                    showCanNotPostDialog();
                } else {
                    ToastManager.show(getContext(), errorDescription);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * QUIT ends a request without a response. The template load turns into a retryable error page
     * and a submission shows a failure toast. Only the template load shows a loading state while
     * RUNNING.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getResources().getString(R.string.workreport_request_error), getResources().getString(R.string.workreport_request_retry));
                        break;
                    case REQUEST_POST_WORK_REPORT_VAL:
                    case REQUEST_UPDATE_WORK_REPORT_VAL:
                        hideProgress();
                        ToastManager.show(mActivity, "提交失败");
                        break;
                        default:
                            break;
                    }
                break;
            case RUNNING:
                switch (request.getId()) {
                    case REQUEST_GET_WORK_REPORT_VAL_ITEM:
                        mProgress.loading();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a cancelable dialog with a single dismiss button and no action attached. The form
     * stays on screen so the user can copy its content.
     */
    private void showCanNotPostDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setTitle("无法提交");
        builder.setMessage("已超出截止时间，请自行保存汇报内容，退出界面后将清空内容");
        builder.setNegativeButton("知道了", null);
        builder.show();
    }

    /**************************************************Progress****************************************************************/
    @Override
    public void todoAfterNetworkBlocked() {
        // Both retry hooks reload the template. The empty state has no retry action.
        getWorkReportValItem();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        getWorkReportValItem();
    }

    /**
     * Editor fields start their pickers through here. The listener is kept so that the next
     * activity result without the contacts code is passed back to it.
     */
    @Override
    public void onRequest(OnRequest.OnRequestListener requestListener, Intent intent, int code) {
        mOnRequestListener = requestListener;

        // Permissions are requested only when both storage and camera are missing, and the intent
        // is then not started in this call. With either permission present, the activity starts
        // right away.
        if (!PermissionUtils.hasPermissionForStorage(mActivity) && !PermissionUtils.hasPermissionForCamera(mActivity)) {
            PermissionUtils.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else {
            startActivityForResult(intent, code);
        }
    }

    /**
     * Results are routed in a fixed order: the contact chooser first, then a pending editor
     * listener (used once, then cleared), then the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADD_CONTACTS) {
            if (data != null) {
                String contactChoose = data.getStringExtra("key_contact_choose_list");
                if (!TextUtils.isEmpty(contactChoose)) {
                    Gson gson = GsonHelper.newGson();
                    List<Contact> contactList = gson.fromJson(contactChoose, new TypeToken<ArrayList<Contact>>(){}.getType());
                    // Returned contacts are appended to the current list; nothing already in it is
                    // removed.
                    mContactList.addAll(contactList);
                    mWorkReportReciverChooseListAdapter.setContactList(mContactList);
                    mWorkReportReciverChooseListAdapter.notifyDataSetChanged();
                }
            }
        } else if(mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 确定提交
     */
    private void confirm(){
        // Submission needs at least one receiver and a form that passes checkValid; a failed check
        // leaves the form unchanged.
        if (mContactList==null||mContactList.size()<=0){
            ToastManager.show(mActivity, "请设置接收人");
            return;
        }
        if (mApprovalEditor.checkValid()) {
            showProgress("提交中");
            // Each sub-form's commit returns true when it has started an upload. Those uploads
            // report back through AttachmentUploadSuccessEvent, which lowers subFormCount.
            List<SubFormView> subFormViewList = mApprovalEditor.getSubFormViews();
            subFormCount = 0;
            for (SubFormView subFormView : subFormViewList) {
                boolean isUpload = subFormView.commit();
                if (isUpload) {
                    subFormCount++;
                }
            }
            // 附件上传
            if (!attachTransaction() && subFormCount == 0) {
                submitWorkReportVal();
            }
        }
    }

    /**
     * Resets all upload state, then collects the attachments of every attachment editor. Items
     * that already have a content URL go straight into mAttachments. The rest become queued
     * UploadRequests keyed by a random id. Returns true if at least one upload was queued.
     */
    private boolean attachTransaction() {
        List<Boolean> resultList = new ArrayList<>();
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        // Example: one editor with two local images and one remote image. The count rises by 3,
        // falls to 2 for the remote one, and two uploads are queued, so the method returns true.
        int attachmentCount = mApprovalEditor.getEditAttachmentses().size();
        for (int i = 0; i < attachmentCount; i++) {
            ArrayList<AttachmentDTO> attachments = mApprovalEditor.getEditAttachmentses().get(i).getAttachments();
            if(CollectionUtils.isNotEmpty(attachments)) {
                mAttachmentCount += attachments.size();
                for(AttachmentDTO dto : attachments) {
                    // A random id links each upload callback back to its DTO and file name. A
                    // callback whose id is not in mAttachMap is ignored.
                    int id = UUID.randomUUID().hashCode();
                    String url = dto.getContentUrl();
                    String uri = dto.getContentUri();
                    if (!TextUtils.isEmpty(url)) { // 网络图片,无需上传
                        // A URL means the item is already stored on the server, so it is counted
                        // and then uncounted at once and keeps its existing uri, url and file
                        // name.
                        synchronized (this){
                            mAttachmentCount--;
                        }
                        ApprovalActivity.AttachmentInfo info = new ApprovalActivity.AttachmentInfo();
                        info.targetFieldName = dto.getMetadata();
                        info.contentType = dto.getContentType();
                        info.file.setUri(dto.getContentUri());
                        info.file.setFileName(dto.getFileName());
                        info.url = dto.getContentUrl();
                        mAttachments.add(info);
                        resultList.add(false);
                    } else {
                        // Compression is switched on before the request is queued. The local path
                        // also gives the file name that is sent with the server uri.
                        UploadRequest uploadRequest = new UploadRequest(mActivity, uri, this);
                        uploadRequest.setNeedCompress(true);
                        uploadRequest.setId(id);

                        mAttachMap.put(id, dto);
                        File file = new File(uri);
                        String fileName = file.getName();
                        mFileNames.put(id, fileName);
                        mUploadRequestList.add(uploadRequest);
                        resultList.add(true);
                    }
                }
                // After each non-empty editor, the head of the shared queue is started if one
                // remains. Each completion in onUploadComplete then starts the next, so uploads
                // move through the queue in order.
                if (mUploadRequestList.size() > 0) {
                    UploadRequest request = mUploadRequestList.remove(0);
                    request.call();
                }
            } else {
                resultList.add(false);
            }
        }
        return resultList.contains(true);
    }

    /**
     * FIFO queue of uploads not yet started. It is filled by attachTransaction and drained one at
     * a time as uploads complete.
     */
    private List<UploadRequest> mUploadRequestList = new ArrayList<>();

    /**
     * Records one finished upload. It starts the next queued upload, lowers the pending count, and
     * adds an AttachmentInfo with the server uri and url and the original file name, whose target
     * field comes from the DTO metadata.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if(mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            if (mUploadRequestList.size() > 0) {
                UploadRequest requestUp = mUploadRequestList.remove(0);
                requestUp.call();
            }
            synchronized (this){
                mAttachmentCount--;
            }

            ApprovalActivity.AttachmentInfo info = new ApprovalActivity.AttachmentInfo();
            info.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            info.contentType = mAttachMap.get(request.getId()).getContentType();
            info.file.setUri(response.getResponse().getUri());
            info.file.setFileName(mFileNames.get(request.getId()));
            info.url = response.getResponse().getUrl();
            mAttachments.add(info);

            // 判断是否是文件或者图片
            boolean isFileOrImg = mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode())
                    || mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode());

            // Only the first image or file uri of the submit is kept; later uploads leave mPostUri
            // unchanged.
            if (mPostUri == null && isFileOrImg) {
                mPostUri = response.getResponse().getUri();
            }

            // Example: with 2 uploads and no pending sub-forms, the first completion leaves the
            // count at 1; the second brings it to 0 and sends the report.
            if (mAttachmentCount == 0 && subFormCount == 0) {
                submitWorkReportVal();
            }
        }
    }

    /**
     * A failed upload hides the progress and shows a toast. The queue is not advanced, so
     * remaining uploads stay unsent until the next confirm clears them.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String hint) {
        commitFail();
    }

    /**
     * Delivered on the main thread. Each success from a sub-form upload lowers subFormCount; a
     * failure ends the submit through commitFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        // Events that arrive while the host is finishing are dropped, so a late callback cannot
        // submit from a closing screen.
        if(event == null || isFinishing()) {
            return;
        }

        if(event.isSuccess) {
            synchronized (this){
                subFormCount--;
            }
            if (mAttachmentCount == 0 && subFormCount == 0) {
                submitWorkReportVal();
            }
        }else {
            commitFail();
        }
    }

    /**
     * Shared failure ending for uploads: hides the submit progress and asks the user to retry. The
     * form content stays as it is.
     */
    private void commitFail() {
        hideProgress();
        ToastManager.show(mActivity, "提交失败,请稍后重试.");
    }

    /**
     * 根据EditView 内容拼接值
     *
     */
    private List<PostApprovalFormItem> getFormInput() {
        // Each editor view is turned into a field item. Most types take the field name and type
        // from the GeneralFormFieldDTO JSON in the view's tag and the value from getString. View
        // types not listed here add nothing.
        if (mApprovalEditor == null) {
            return new ArrayList<>();
        }
        List<EditView> editViewList = mApprovalEditor.getEditViews();
        List<PostApprovalFormItem> values = new ArrayList<>();
        int cnt = editViewList.size();
        for (int i = 0; i < cnt; i++) {
            EditView editView = editViewList.get(i);
            if (editView instanceof EditNumberInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditNumberInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(dto.getFieldType());
                values.add(item);
            } else if (editView instanceof EditNewDateTimePicker) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditNewDateTimePicker) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(dto.getFieldType());
                values.add(item);
            } else if (editView instanceof EditPickerInput) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditPickerInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(dto.getFieldType());
                values.add(item);
            }else if(editView instanceof SubFormView){
                SubFormView editSubForm = (SubFormView) editView;
                // A sub-form with no forms is left out. Otherwise its forms are wrapped in
                // PostApprovalFormSubformValue and sent as a JSON string.
                if(editSubForm.getForms()!=null) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(editSubForm.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(dto.getFieldName());

                    PostApprovalFormSubformValue subFormValue = new PostApprovalFormSubformValue();
                    subFormValue.setForms(editSubForm.getForms());
                    String data = GsonHelper.toJson(subFormValue);
                    item.setFieldValue(data);
                    item.setFieldType(dto.getFieldType());
                    values.add(item);
                }
            }else if (editView instanceof EditTextInput) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditTextInput) editView).getTag(), GeneralFormFieldDTO.class);
                    String fieldName = dto.getFieldName();

                    // 无字段名的输入项不提交
                    if (fieldName != null) {
                        // Text inputs whose tag has no field name are the only items this method
                        // skips for that reason; the other types are sent even with a null name.
                        PostApprovalFormItem item = new PostApprovalFormItem();
                        item.setFieldName(fieldName);
                        item.setFieldValue(editView.getString());
                        item.setFieldType(dto.getFieldType());
                        values.add(item);
                    }
            } else if (editView instanceof EditTextMultiLineInput) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditTextMultiLineInput) editView).getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(dto.getFieldName());
                    item.setFieldValue(editView.getString());
                    item.setFieldType(dto.getFieldType());
                    values.add(item);
            } else if (editView instanceof EditAttachments) {
                    // Builds the image value from mAttachments rather than from the view itself,
                    // so it includes only what attachTransaction and onUploadComplete gathered in
                    // this submit. Items are matched to this field by their metadata equal to the
                    // editor's tag name.
                    String tagName = ((EditAttachments) editView).getTagName();
                    PostApprovalFormImageValue imageValue = new PostApprovalFormImageValue();
                    imageValue.setUris(new ArrayList<String>());
                    imageValue.setUrls(new ArrayList<String>());
                    imageValue.setImageNames(new ArrayList<String>());
                    for (ApprovalActivity.AttachmentInfo info : mAttachments) {

                        // Items without a content type, or aimed at another field, are skipped.
                        // Among the matches only IMAGE items are added.
                        if(TextUtils.isEmpty(info.contentType)) continue;
                        if(!info.targetFieldName.equals(tagName)) continue;
                        switch (FieldContentType.fromCode(info.contentType)) {
                            case IMAGE:
                                PostApprovalFormFileDTO file = info.file;
                                // Nulls become empty strings so the url, uri and name lists stay
                                // the same length and index-aligned.
                                String url = (info.url == null) ? "" : info.url;
                                String uri = (file.getUri() == null) ? "" : file.getUri();
                                String imageName = (file.getFileName() == null) ? "" : file.getFileName();

                                imageValue.getUrls().add(url);
                                imageValue.getUris().add(uri);
                                imageValue.getImageNames().add(imageName);

                                break;
                            default:
                                break;
                        }
                    }
                    // The field type is always IMAGE here, not read from a tag, and an editor with
                    // no matching items still sends three empty lists.
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(tagName);
                    item.setFieldValue(GsonHelper.toJson(imageValue));
                    item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                    values.add(item);
            }else if(editView instanceof EditFile){
                // File fields take their data from the EditFile's own upload list, not from
                // mAttachments. Names and uris go into the files list, and urls into a parallel
                // list with the same order.
                String tagName = ((EditFile) editView).getTagName();

                PostApprovalFormFileValue fileValue = new PostApprovalFormFileValue();
                fileValue.setFiles(new ArrayList<PostApprovalFormFileDTO>());
                fileValue.setUrls(new ArrayList<String>());

                List<UploadFileInfo> uploadFileInfos = ((EditFile) editView).getUploadFileInfoList();
                for(UploadFileInfo uploadFileInfo : uploadFileInfos){
                    PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                    file.setFileName(uploadFileInfo.getFileName());
                    file.setUri(uploadFileInfo.getUri());
                    fileValue.getFiles().add(file);
                    fileValue.getUrls().add(uploadFileInfo.getUrl());
                }

                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(fileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());
                values.add(item);
            }else if (editView instanceof EditEnterpriseContact) {
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditEnterpriseContact) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(dto.getFieldType());
                values.add(item);
            }else if (editView instanceof EditMultiSelectView){
                GeneralFormFieldDTO dto = GsonHelper.fromJson(((EditMultiSelectView) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(dto.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(dto.getFieldType());
                values.add(item);
            }
        }
        return values;
    }

    /**
     * Collects each receiver's user id, not the contact id used to preselect the chooser, in list
     * order. An empty list returns an empty result.
     */
    public List<Long> getReceiverId(){
        List<Long> receiverId = new ArrayList<>();
        if(mContactList!=null) {
            for (Contact contact : mContactList) {
                receiverId.add(contact.getUserId());
            }
        }
        return receiverId;
    }
}
