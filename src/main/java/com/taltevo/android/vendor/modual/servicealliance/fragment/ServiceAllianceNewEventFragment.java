/*
 * Builds a form for creating an event under one flow case and submits it through a
 * ServiceAllianceHandler. Title and details are typed in separate input screens, the provider is
 * picked from a chooser list, and attachments are managed by FileUploadActivity; each returns
 * through onActivityResult into fields such as mTitleStr, mContentStr, mChosedProviderId and
 * mUploadFileInfoList. The handler's callbacks are routed by request id: 1002 delivers the
 * provider list, which is cached in mProviders and opens the chooser, and 1003 answers the
 * submission, after which the host activity finishes with RESULT_OK. The setup in onViewCreated
 * must run before the click and result handlers, since they use the views found there.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.fragment.DefaultMultiLineInputFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.FileListAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.ExtraEventAttachmentDTO;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceProvidersRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceProviderDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新建事件
 */
public class ServiceAllianceNewEventFragment extends BaseFragment implements DateTimePickerDialog.OnConfirmClickedListener {

    /**
     * Bundle key under which actionActivityForResult stores the flow case id and parseArgument
     * reads it.
     */
    private static final String KEY_FLOW_CASE_ID = "flow_case_id";

    /**
     * Flow case id from the arguments, 0 if the key is absent; it is sent with both the provider
     * list request and the submission.
     */
    private long mFlowCaseId;

    private TextView mTitleTv, mTimeTv, mProviderTv,mContentTv;
    private EditText mParticipantEt, mAddressEt;
    private View mSwitchDivider;
    private SwitchCompat mApplySwitch,mEmailSwitch;
    private TextView mUploadTv;
    private ListView mUploadItemListView;

    private SubmitTextView mConfirmTv;

    private ServiceAllianceHandler mHandler;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * field the returned Intent fills.
     */
    private static final int REQUEST_CODE_TITLE_INPUT = 0;
    private static final int REQUEST_CODE_CONTENT_INPUT = 1;
    private static final int REQUEST_CODE_CHOOSE_PROVIDER = 2;
    private static final int REQUEST_CODE_UPLOAD_FILE = 3;

    /**
     * Title and details text as returned by the input screens; both must be non-empty for doApply
     * to submit.
     */
    private String mTitleStr, mContentStr;
    /**
     * Provider id from the chooser, 0 until one is picked; doApply looks it up in mProviders to
     * find the name that is sent along with it.
     */
    private long mChosedProviderId;
    private DateTimePickerDialog mDateTimePickerDialog;
    /**
     * Initial date for the picker dialog; replaced by the dialog's calendar on each confirm.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Event time in epoch milliseconds, set to the current time by initData and overwritten by
     * onConfirmClicked.
     */
    private long mTimeStamp;
    /**
     * Null until the upload screen returns a list; after that it holds the whole list that screen
     * returned.
     */
    private List<UploadFileInfo> mUploadFileInfoList;
    private FileListAdapter mFileListAdapter;
    /**
     * Null means not yet fetched; any list, even an empty one, is reused by later clicks without a
     * new request.
     */
    private List<ServiceAllianceProviderDTO> mProviders;

    /**
     * Starts the host activity with the title "新建事件" and the flow case id; the result reaches the
     * caller under request code 0, the value of REQUEST_CODE_TITLE_INPUT.
     */
    public static void actionActivityForResult(Activity activity, long flowCaseId) {
        Bundle args = new Bundle();
        args.putString("displayName", "新建事件");
        args.putLong(KEY_FLOW_CASE_ID, flowCaseId);

        FragmentLaunch.launchForResult(activity, ServiceAllianceNewEventFragment.class.getName(), args, REQUEST_CODE_TITLE_INPUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id before any view exists, so the click handlers can use mFlowCaseId.
        parseArgument();
        // Adjust-pan keeps the window size and shifts the content so the focused field stays above
        // the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_alliance_new_event, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the handler must exist before clicks can send requests, initListener
        // needs the views found by initView, and initData writes to mTimeTv.
        initHandler();
        initView();
        initListener();
        initData();
    }

    private void initHandler() {
        // Adapts the handler's callbacks to this fragment: requests run through executeRequest,
        // and results and errors go to onRequestComplete and onRequestError. The progress and
        // state hooks are left empty because progress is shown here by showDialog and by the
        // submit button's state.
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public void call(Request request) {
                ServiceAllianceNewEventFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase restResponse) {
                onRequestComplete(request, restResponse);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                onRequestError(request, errorCode, errorMessage);
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        mFlowCaseId = bundle.getLong(KEY_FLOW_CASE_ID);
    }

    private void initView() {
        mConfirmTv = (SubmitTextView) findViewById(R.id.new_event_confirm_tv);

        // The form is inflated as a header of the attachment list view, so form fields and
        // attachment rows scroll as one list.
        mUploadItemListView = (ListView) findViewById(R.id.new_event_accessory_item_list_view);
        // Starts empty; onActivityResult pushes the uploaded file list in through
        // updateUploadFiles.
        mFileListAdapter = new FileListAdapter(getActivity(), new ArrayList<UploadFileInfo>(),true);
        mUploadItemListView.setAdapter(mFileListAdapter);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_service_alliance_new_event, null);
        mUploadItemListView.addHeaderView(view);

        // These views live in the header, so they are looked up on the header view rather than on
        // the fragment root.
        mTitleTv = (TextView) view.findViewById(R.id.new_event_title_et);
        mTimeTv = (TextView) view.findViewById(R.id.new_event_time_tv);
        mParticipantEt = (EditText) view.findViewById(R.id.new_event_participant_et);
        mAddressEt = (EditText) view.findViewById(R.id.new_event_address_et);
        mProviderTv = (TextView) view.findViewById(R.id.new_event_provider_et);
        mContentTv = (TextView) view.findViewById(R.id.new_event_content_et);
        mSwitchDivider = (View) view.findViewById(R.id.new_event_divider_1);
        mApplySwitch = (SwitchCompat) view.findViewById(R.id.new_event_apply_switch);
        mEmailSwitch = (SwitchCompat) view.findViewById(R.id.new_event_email_switch);
        mUploadTv = (TextView) view.findViewById(R.id.new_event_upload_tv);
        setTitle(mActionBarTitle);
    }

    private void initListener() {

        // All tappable fields share one MildClickListener, which dispatches on the view id.
        // Participants and address are plain EditTexts read only at submit, so they get no
        // listener.
        mTitleTv.setOnClickListener(mMildClickListener);
        mTimeTv.setOnClickListener(mMildClickListener);
        mProviderTv.setOnClickListener(mMildClickListener);
        mContentTv.setOnClickListener(mMildClickListener);
        mUploadTv.setOnClickListener(mMildClickListener);
        mConfirmTv.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // Defaults the event time to now, so a submission made without opening the picker still
        // carries a time.
        mTimeStamp = System.currentTimeMillis();
        mTimeTv.setText(DateUtils.changeDate2String3(new Date(mTimeStamp)));
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.new_event_title_et:
                    // Opens the multi-line input prefilled with the current title, with
                    // Integer.MAX_VALUE as the length argument; the text comes back under "result"
                    // for REQUEST_CODE_TITLE_INPUT.
                    intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), "事件主题", Integer.MAX_VALUE, "请输入事件主题", mTitleStr,true);
                    startActivityForResult(intent, REQUEST_CODE_TITLE_INPUT);
                    break;
                case R.id.new_event_time_tv:
                    // The dialog is built once with mCalendar and then reused, so later opens keep
                    // the last picked date.
                    if (mDateTimePickerDialog == null) {
                        mDateTimePickerDialog = new DateTimePickerDialog(getActivity(), ServiceAllianceNewEventFragment.this, "", mCalendar);
                    }
                    mDateTimePickerDialog.show();
                    break;
                case R.id.new_event_provider_et:
                    // The first tap shows a progress dialog and requests the list; the 1002
                    // completion caches it and opens the chooser. Later taps open the chooser
                    // directly from the cache.
                    if (mProviders != null) {
                        goGetProviders();
                    } else {
                        showDialog();
                        mHandler.getServiceAllianceProviders(mFlowCaseId);
                    }
                    break;
                case R.id.new_event_content_et:
                    intent = DefaultMultiLineInputFragment.buildIntent(getActivity(), "事件详情", Integer.MAX_VALUE, "请输入事件详情", mContentStr,true);
                    startActivityForResult(intent, REQUEST_CODE_CONTENT_INPUT);
                    break;
                case R.id.new_event_upload_tv:
                    BusinessUploadInfo businessUploadInfo = new BusinessUploadInfo();
                    businessUploadInfo.setTitle("上传附件");
                    // The current list is sent as JSON so the upload screen starts with the files
                    // already attached; an empty list is sent on first use.
                    businessUploadInfo.setInfos(mUploadFileInfoList == null ? new ArrayList<UploadFileInfo>() : mUploadFileInfoList);
                    intent = new Intent(getActivity(), FileUploadActivity.class);
                    intent.putExtra("jsonString", GsonHelper.toJson(businessUploadInfo));
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_FILE);
                    break;
                case R.id.new_event_confirm_tv:
                    doApply();
                    break;
            }
        }
    };

    /**
     * Checks title, participants and details in that order and stops at the first empty one with a
     * toast; address, provider, time and attachments are optional. Only after all three pass does
     * it ask for confirmation, because the submitted event cannot be edited.
     */
    private void doApply() {
        if (Utils.isNullString(mTitleStr)) {
            ToastManager.showToastShort(getActivity(), "请输入事件主题");
        } else {
            String participantStr = mParticipantEt.getText().toString().trim();
            if (Utils.isNullString(participantStr)) {
                ToastManager.showToastShort(getActivity(), "请输入参与人员");
            } else {
                if (Utils.isNullString(mContentStr)) {
                    ToastManager.showToastShort(getActivity(), "请输入事件详情");
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("提交后无法修改，确定提交？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ServiceAllianceProviderDTO dto=null;
                                    // Scans the whole list and keeps the last entry whose id
                                    // equals mChosedProviderId; with no provider picked the id is
                                    // 0, so the name and id are sent as null unless some provider
                                    // has id 0.
                                    if(mProviders!=null&&mProviders.size()>0) {
                                        for (ServiceAllianceProviderDTO providerDTO : mProviders) {
                                            if (providerDTO != null && providerDTO.getId().equals(mChosedProviderId)) {
                                                dto = providerDTO;
                                            }
                                        }
                                    }
                                    Long providerId = null;
                                    String providerName=null;
                                    if(dto!=null){
                                        providerId = dto.getId();
                                        providerName = dto.getName();
                                    }

                                    // Stays null when no files are attached, so the request
                                    // carries no list rather than an empty one.
                                    List<ExtraEventAttachmentDTO> extraEventAttachmentList= null;
                                    if(mUploadFileInfoList!=null&&mUploadFileInfoList.size()>0){
                                        extraEventAttachmentList = new ArrayList<>();
                                        for(UploadFileInfo uploadFileInfo:mUploadFileInfoList){
                                            ExtraEventAttachmentDTO dto1 = new ExtraEventAttachmentDTO();
                                            // File type comes from the file name through
                                            // FileUtils.getExtension; the other fields are copied
                                            // one to one from the upload info.
                                            dto1.setFileType(FileUtils.getExtension(uploadFileInfo.getFileName()));
                                            dto1.setFileUri(uploadFileInfo.getUri());
                                            dto1.setFileUrl(uploadFileInfo.getUrl());
                                            dto1.setFileName(uploadFileInfo.getFileName());
                                            dto1.setFileSize(uploadFileInfo.getSize());
                                            extraEventAttachmentList.add(dto1);
                                        }
                                    }
                                    // 2: loading state
                                    mConfirmTv.updateState(2);
                                    // Switch states are sent as bytes, 1 when checked and 0
                                    // otherwise. The button's loading state 2 is set back to 1 by
                                    // the id 1003 branches of onRequestComplete and
                                    // onRequestError.
                                    mHandler.applyExtraAllianceEvent(mFlowCaseId, mTitleStr, mTimeStamp, participantStr, mAddressEt.getText().toString().trim(), mContentStr, providerName, providerId, (byte) (mApplySwitch.isChecked() ? 1 : 0),(byte) (mEmailSwitch.isChecked() ? 1 : 0), extraEventAttachmentList);
                                }
                            })
                            .create();
                    alertDialog.show();
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TITLE_INPUT:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        mTitleTv.setText(result);
                        // Stored as returned, so an emptied title clears mTitleStr and doApply
                        // will then refuse to submit.
                        mTitleStr = result;
                    }
                    break;
                case REQUEST_CODE_CONTENT_INPUT:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (!Utils.isNullString(result)) {
                            // Only a "已填" marker is shown, not the text itself; an empty result
                            // clears both the label and mContentStr.
                            mContentTv.setText("已填");
                            mContentStr = result;
                        }else {
                            mContentTv.setText(null);
                            mContentStr = "";
                        }
                    }
                    break;
                case REQUEST_CODE_CHOOSE_PROVIDER:
                    if (data != null) {
                        // Defaults to 0 when the chooser returns no id, the same value as nothing
                        // picked.
                        long id = data.getLongExtra("key_result_id", 0L);
                        mChosedProviderId = id;
                        String result = data.getStringExtra("key_result_string");
                        mProviderTv.setText(result);
                    }
                    break;
                case REQUEST_CODE_UPLOAD_FILE:
                    if (data != null) {
                        String jsonString = data.getStringExtra("jsonString");
                        if (!Utils.isNullString(jsonString)) {
                            // The returned JSON replaces the whole list, including removals made
                            // on the upload screen; an empty string keeps the previous list.
                            mUploadFileInfoList = GsonHelper.newGson().fromJson(jsonString, new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
                            mFileListAdapter.updateUploadFiles(mUploadFileInfoList);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onConfirmClicked() {
        // Keeps the dialog's calendar so mTimeStamp and the shown text both match the picked date
        // and time.
        mCalendar = mDateTimePickerDialog.getCalendar();
        long timeStamp = mCalendar.getTimeInMillis();
        mTimeStamp = timeStamp;
        mTimeTv.setText(DateUtils.changeDate2String3(new Date(timeStamp)));
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Id 1002 answers the provider list request and 1003 the submission.
        switch (request.getId()) {
            case 1002:
                hideDialog();
                ListServiceAllianceProvidersResponse listServiceAllianceProvidersResponse = ((ListServiceAllianceProvidersRestResponse) response).getResponse();
                // With a null response the progress dialog still closes but the chooser does not
                // open, and mProviders stays null, so the next tap requests the list again.
                if (listServiceAllianceProvidersResponse != null) {
                    mProviders = listServiceAllianceProvidersResponse.getProviders();
                    goGetProviders();
                }
                break;
            case 1003:
                // Restores the submit button from the loading state set in doApply, then returns
                // RESULT_OK to the activity that launched this screen and closes it.
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), "操作成功");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }

    private void onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()) {
            case 1002:
                // The list stays unfetched, so tapping the provider field again retries the
                // request.
                hideDialog();
                ToastManager.show(getActivity(), "操作失败,请重试.");
                break;
            case 1003:
                // Restores the button so the user can submit again; all entered fields are kept.
                mConfirmTv.updateState(1);
                hideDialog();
                ToastManager.show(getActivity(), "操作失败,请重试.");
                break;
        }
    }

    private void showDialog() {
        // Built lazily once and reused; outside taps and the back key cannot close it, so only
        // hideDialog does.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideDialog() {
        // Does nothing if the dialog was never built, as when a submission fails before any
        // provider request.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void goGetProviders() {
        // Maps each provider to a chooser item of name and id; with a null or empty list the
        // chooser still opens, with an empty list and the "暂无服务商" text. The picked item's id and
        // name return under REQUEST_CODE_CHOOSE_PROVIDER.
        ArrayList<SimpleStringChooseFragment.Item> itemList = new ArrayList<>();
        if(mProviders!=null&&mProviders.size()>0){
            for(ServiceAllianceProviderDTO dto:mProviders){
                SimpleStringChooseFragment.Item item = new SimpleStringChooseFragment.Item();
                item.string=dto.getName();
                item.id=dto.getId();
                itemList.add(item);
            }
        }
        SimpleStringChooseFragment.actionActivity(ServiceAllianceNewEventFragment.this,"选择服务商","暂无服务商",itemList,REQUEST_CODE_CHOOSE_PROVIDER);
    }

}
