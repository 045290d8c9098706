/*
 * Shows an editable work report form, fills it from the server and sends it back as a new report,
 * an update or a draft. After the view is created, parseArgument derives status from the arguments
 * and requestData starts either the template request (id 10006) or the value request (id 10007).
 * onRestComplete then stores mWorkReportValDTO, and updateUI fills the header, the receivers and
 * the FormLayoutController fields. Submit and draft saving both first push pending images through
 * the one-at-a-time upload chain in mUploadRestCallback. Only then does that chain send the post
 * (10008), update (10009) or draft (10010) request, chosen by status and isSavingDraft. The
 * request id routes each response, error and state change through the three RestCallback methods.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseActionBar;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity;
import com.taltevo.android.oa.workreport.adapter.OAWorkReportChooseListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.oa.workreport.rest.ApplyUserReportTemplateRequest;
import com.taltevo.android.oa.workreport.rest.GetWorkReportValItemRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportDraftValRequest;
import com.taltevo.android.oa.workreport.rest.PostWorkReportValRequest;
import com.taltevo.android.oa.workreport.rest.UpdateWorkReportValRequest;
import com.taltevo.android.oa.workreport.utils.WorkReportUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.workReport.ApplyUserReportTemplateCommand;
import com.taltevo.rest.workReport.ApplyUserReportTemplateRestResponse;
import com.taltevo.rest.workReport.GetWorkReportValItemRestResponse;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;
import com.taltevo.rest.workReport.WorkReportValDTO;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the UiProgress retry callback, the form listener that reports required-input changes,
 * and the single RestCallback for every request, which tells its requests apart by id.
 */
public class WorkReportFormV2EditFragment extends BaseFragment implements UiProgress.Callback,
    FormLayoutController.OnFormListener,
    RestCallback {
    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;
    public ObservableScrollView mOsvContainer;
    public UiProgress mProgress;
    public NoScrollGridView mNsgvContactList;
    public LinearLayout mllWorkReportContainer;
    public OAWorkReportChooseListAdapter mAdapter;
    public SubmitMaterialButton mSmbCommit;
    public TextView mTvReprotDate;
    public TextView mTvReportTip;
    public TextView mTvWorkReprotType;

    /**
     * Renders the fields, validates them, collects inputs and holds images waiting for upload. It
     * is created in initViews and used later by back handling, permissions, activity results and
     * onDestroyView, so those assume the view has been created.
     */
    public FormLayoutController mFormLayoutController;

    /**
     * This is only a default. parseArgument overwrites it with the "organizationId" argument when
     * that key is present.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mModelId; //模板任务id 使用模板时必传
    /**
     * Stored as 0 when the argument is absent. Every command except the template one turns 0 into
     * null before sending.
     */
    public Long mReportId; //汇报类别ID
    public Long mReportValId; //不为空编辑提交
    /**
     * Replaced only when updateFormUI gets a non-empty list, so an empty server list keeps the
     * previous components here while the container is still cleared.
     */
    public List<GeneralFormFieldDTO> mComponents = new ArrayList<>();
    /**
     * Upload results keyed by local file path. Entries persist across submit attempts, so on a
     * retry uploadAttachments skips paths that already completed.
     */
    public Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();
    /**
     * FIFO queue: the head is removed and started, and each completion starts the next one from
     * mUploadRestCallback.
     */
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();

    /**
     * Report time in milliseconds, sent in every post, update and draft command. It starts as the
     * current time and is replaced only by a positive server reportTime.
     */
    public long mReportTimeTime = System.currentTimeMillis();

//    是否正在保存草稿
    public boolean isSavingDraft;
//    是否已提交成功
    public boolean isPostFormSuc;

    /**
     * 2 selects the update request and disables drafts on back. 1 asks which values to use when a
     * draft exists. 0 loads the draft directly.
     */
    public int status; // 状态（ 用以更新 ）

    /**
     * Action bar background used while the scroll view is at the top.
     */
    public int mColor001;
    /**
     * Highlight color for the deadline text in the tip.
     */
    public int mColor20;

    /**
     * Built once on first use by showCoverDraftDialog and reused on later back presses.
     */
    public BottomDialog mBottomDialog;

    /**
     * Copied from the loaded DTO and sent with every command and event. It is null until a load
     * completes.
     */
    public Byte mReportType;

    /**
     * Tracks the last applied top state so the action bar changes only on transitions.
     */
    public boolean isScrollTop = true;

    /**
     * Default title, replaced by the "displayName" argument and then by a non-null DTO title.
     */
    public String mTitle = "写汇报";

    /**
     * Last loaded report. It is null until 10006 or 10007 completes, and the draft dialogs and
     * isSaveDraft read it.
     */
    public WorkReportValDTO mWorkReportValDTO;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied
        // against the container.
        return inflater.inflate(R.layout.fragment_workreport_form_v2_edit, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialize();
    }

    private void initialize() {
        // Order matters: initToolbar reads mTitle and requestData reads mModelId, so arguments
        // come first, and listeners need the views that initViews binds.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        // Colors are resolved before the null-arguments return, so they are set even when no
        // arguments were passed.
        mColor001 = getResources().getColor(R.color.sdk_color_001);
        mColor20 = ContextCompat.getColor(ModuleApplication.getContext(),R.color.sdk_color_020);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mOrganizationId = args.getLong("organizationId", mOrganizationId);
        mModelId = args.getLong("modelId", 0);
        mReportId = args.getLong("reportId", 0);
        mReportValId = args.getLong("reportValId", 0);
        mTitle = args.getString("displayName", mTitle);

        // 2: 编辑更新，1: 按模板新建，0: 新建
        if (mReportValId > 0) {
            status = 2;
        } else if (mModelId > 0) {
            status = 1;
        } else {
            status = 0;
        }
    }

    private void initViews() {
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mOsvContainer = (ObservableScrollView) findViewById(R.id.osv_container);
        mTvReprotDate = (TextView) findViewById(R.id.tv_oa_workreport_report_date);
        mTvReportTip = (TextView) findViewById(R.id.tv_oa_workreport_tip);
        mllWorkReportContainer = (LinearLayout) findViewById(R.id.ll_workreport_container);
        mNsgvContactList = (NoScrollGridView) findViewById(R.id.nsgv_contact_list);

        mTvWorkReprotType = (TextView) findViewById(R.id.tv_workreport_type);
        mTvWorkReprotType.setVisibility(View.VISIBLE);

        mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);
        // Starts in the same state updateInputEvent uses for incomplete input, until receivers and
        // required fields are present.
        mSmbCommit.updateState(0);

        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);

        mAdapter = new OAWorkReportChooseListAdapter();
        mNsgvContactList.setAdapter(mAdapter);

        mProgress = new UiProgress(getContext(), this);
        // The progress overlay sits over mllContainer inside mFlContainer and shows loading,
        // empty, error and network states for the two fetch requests only.
        mProgress.attach(mFlContainer,mllContainer);
    }

    private void initToolbar() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseFragmentActivity){
            BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) activity;
            // The home button does not finish the activity directly. onOptionsItemMildSelected
            // sends it through onBackPressed so a draft can be saved first.
            fragmentActivity.setSupportHomeButtonFinish(false);
            BaseActionBar activityActionBar = fragmentActivity.getBaseActionBar();
            if (activityActionBar != null) {
                activityActionBar.setShowDivide(false);
                activityActionBar.setTitle(mTitle);
            }
        }
    }

    private void initData(){
        requestData();
    }

    private void requestData() {
        // A template id means the template request (10006). Otherwise the value request (10007)
        // loads either an existing value or a fresh report by reportId.
        if (mModelId > 0) {
            applyUserReportTemplateRequest();
        } else {
            getWorkReportValItem();
        }
    }

    private void initListener() {
        mSmbCommit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });

        mAdapter.setOnAddContactsClickListener(() -> {
                // Opens the contact picker with the current receivers preselected. The second
                // setRequestCode call replaces 10001 with 10002, the code onActivityResult
                // matches.
                List<OAContactsSelected> contactList = mAdapter.getContactList();
                OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                paramenter.setCanChooseUnSignup(false);
                paramenter.setOrganizationId(mOrganizationId);
                paramenter.setSelectType(2);
                paramenter.setRequestCode(10001);
                paramenter.setPreprocessList(contactList);
                paramenter.setMode(1);
                paramenter.setRequestCode(10002);
                paramenter.setTitle("选择接收人");
                OAContactsSelectActivity.actionActivityForResult(WorkReportFormV2EditFragment.this, paramenter);
        });
        // Removing a receiver may empty the list, so the commit button state is recomputed.
        mAdapter.setOnItemDeleteClickListener(position -> updateInputEvent());

        // Acts only when topOverScrolled differs from isScrollTop. Example: at the top, scrolling
        // down reports false, so isScrollTop becomes false and the title and divider come back;
        // further events while scrolled do nothing.
        mOsvContainer.setOnOverScrolledListener((topOverScrolled, bottomOverScrolled) -> {
            if(!isScrollTop && topOverScrolled){
                isScrollTop = true;
                showActionBarDivider(isScrollTop);
            }else if(isScrollTop && !topOverScrolled){
                isScrollTop = false;
                showActionBarDivider(isScrollTop);
            }
        });
    }

    private void updateInputEvent(){
        // State 1 needs at least one receiver and all required form fields filled; anything else
        // gives 0. Called after loads, receiver changes and form input checks.
        List<OAContactsSelected> contactList = mAdapter.getContactList();
        boolean requireInput = mFormLayoutController.checkRequireInput();
        final int state;
        if (CollectionUtils.isNotEmpty(contactList) && requireInput) {
            state = 1;
        } else {
            state = 0;
        }
        mSmbCommit.updateState(state);
    }

    /**
     * true gives the top look: mColor001 background and an empty title. false restores mTitle and
     * shows the divider. The true branch does not hide the divider itself.
     */
    private void showActionBarDivider(boolean isTopScrollScrolled) {
        BaseActionBar activityActionBar = getBaseActionBar();
        if (activityActionBar != null) {
            if(isTopScrollScrolled){
                activityActionBar.setBackgroundColor(mColor001);
                activityActionBar.setTitle("");
            }else{
                activityActionBar.setTitle(mTitle);
                activityActionBar.setShowDivide(true);
            }
        }
    }

//    提交
    private void submit() {
        // When validation fails nothing is sent.
        if (mFormLayoutController.checkInput(true).isValid) {
            TopTip.dismiss();
            List<Image> waitingUploadImages = mFormLayoutController.getWaitingUploadImages();

            // true means an upload chain started and the callback will send the request after the
            // last upload; false means nothing to upload, so it posts now.
            if (!uploadAttachments(waitingUploadImages)) {
                toPostWorkReportVal();
            }

        } else {
            return;
        }
    }

    private void updateUI(WorkReportValDTO workReportValDTO) {
        if (workReportValDTO == null) {
            return;
        }
        String reportTimeText = workReportValDTO.getReportTimeText();
        String validTimeText = workReportValDTO.getValidText();

        // A null DTO title keeps the current one, which came from the argument or the default.
        mTitle = workReportValDTO.getTitle() == null ? mTitle : workReportValDTO.getTitle();

        // Null or empty texts become "", so the empty check below decides whether the tip shows.
        reportTimeText = Utils.isNullString(reportTimeText) ? "" : reportTimeText;
        validTimeText = Utils.isNullString(validTimeText) ? "" : validTimeText;

        mReportType = workReportValDTO.getReportType();

        mTvWorkReprotType.setText(mTitle);

        // Without a deadline text the tip is hidden. Otherwise the deadline is embedded in the
        // sentence in mColor20.
        if (Utils.isNullString(validTimeText)) {
            mTvReportTip.setVisibility(View.GONE);
        } else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("将于")
                .append(validTimeText)
                .setForegroundColor(mColor20)
                .append("截止提交，请合理安排时间。");
            mTvReportTip.setText(spanUtils.create());
            mTvReportTip.setVisibility(View.VISIBLE);
        }

        mTvReprotDate.setText(reportTimeText);

        Timestamp reportTime = workReportValDTO.getReportTime();
        // A null or non-positive server time keeps the current value of mReportTimeTime.
        if (reportTime != null) {
            mReportTimeTime = reportTime.getTime() > 0 ? reportTime.getTime() : mReportTimeTime;
        }

//        草稿值存在时，按状态决定使用模板还是草稿
        List<WorkReportReceiverDTO> receiverDtos = workReportValDTO.getReceiverDtos();
        List<WorkReportReceiverDTO> draftReceiverDtos = workReportValDTO.getDraftReceiverDtos();
        List<GeneralFormFieldDTO> values = workReportValDTO.getValues_v2();
        List<GeneralFormFieldDTO> draftValuesV2 = workReportValDTO.getDraftValues_v2();
        // With a draft present: status 1 defers to the user's choice and leaves the form unfilled
        // until then, status 0 loads the draft, and status 2 ignores it. Without a draft the
        // regular values are used.
        if (CollectionUtils.isNotEmpty(draftValuesV2)) {
            if (status == 1) {
                showDraftValuesDialog();
            } else if (status == 0) {
                updateFormUI(draftValuesV2);
                updateReceiverUI(draftReceiverDtos);
            } else {
                updateReceiverUI(receiverDtos);
                updateFormUI(values);
            }
        } else {
            updateReceiverUI(receiverDtos);
            updateFormUI(values);
        }
        // Resets the bar to its top look after a load and recomputes the commit button from the
        // filled values.
        showActionBarDivider(true);
        updateInputEvent();
    }

    private void updateReceiverUI(List<WorkReportReceiverDTO> receiverDtos) {
        // Converts the server receivers into picker selections and replaces the adapter's list.
        List<OAContactsSelected> selectedContactsList = WorkReportUtils.getSelectedStaticListByContacts(receiverDtos);
        mAdapter.setContactList(selectedContactsList, false);
    }

    private void updateFormUI(List<GeneralFormFieldDTO> generalFormFieldDTOS) {
        // Always cleared first, so a null or empty list leaves an empty form; the layout is
        // inflated in edit mode for the current organization.
        mllWorkReportContainer.removeAllViews();
        if (CollectionUtils.isNotEmpty(generalFormFieldDTOS)) {
            mComponents.clear();
            mComponents.addAll(generalFormFieldDTOS);
            FormLayoutController.Config config = new FormLayoutController.Config();
            config.isEditMode = true;
            config.isVerticalViewer = false;
            config.orgId = mOrganizationId;
            View acceptanceView = mFormLayoutController.inflateLayout(mComponents, config);
            mllWorkReportContainer.addView(acceptanceView);
        }
    }

    private void showDraftValuesDialog() {
        // Not cancelable, so the user must pick. Both buttons read mWorkReportValDTO when clicked:
        // the positive one loads template values and receivers, the negative one the draft.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
            .setMessage("草稿箱有未提交汇报，是否使用？")
            .setPositiveButton("使用模板", (dialog, which) -> {
                updateFormUI(mWorkReportValDTO.getValues_v2());
                updateReceiverUI(mWorkReportValDTO.getReceiverDtos());
            })
            .setNegativeButton("使用草稿", (dialog, which) -> {
                updateFormUI(mWorkReportValDTO.getDraftValues_v2());
                updateReceiverUI(mWorkReportValDTO.getDraftReceiverDtos());
            })
            .setCancelable(false)
            .create();
        alertDialog.show();
    }

    @Override
    public boolean onBackPressed() {

        // The form controller gets the first chance to consume back, then draft saving. Returning
        // false lets the caller finish the screen.
        if (mFormLayoutController.onBackPressed()) {
            return true;
        }

        if (isSaveDraft()) {
            return true;
        }

        return false;
    }


    private boolean isSaveDraft() {
        // Status 2 never saves a draft. Otherwise, with unsent non-empty input, status 1 with an
        // existing server draft asks whether to overwrite, and any other case saves immediately.
        // Both return true so back is consumed; the activity closes after the draft response or
        // the dialog choice.
        boolean isSaveDraft = false;
        if (status != 2) {
            boolean canSaveDraft = isCanSaveDraft();
            if (canSaveDraft) {
                if (status == 1 && CollectionUtils.isNotEmpty(mWorkReportValDTO.getDraftValues_v2())) {
                    showCoverDraftDialog();
                } else {
                    toSaveDraft();
                }
                isSaveDraft = true;
            }
        }

        return isSaveDraft;
    }

    private boolean isCanSaveDraft() {
        // Example: one filled field and no successful post gives true; an all-empty form or a
        // finished post gives false.
        return !isPostFormSuc && !mFormLayoutController.isEmptyAllInput();
    }

    /**
     * 覆盖草稿
     */
    private void showCoverDraftDialog() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, "保存草稿", 0));
            items.add(new BottomDialogItem(1, "放弃编辑", 1));
            mBottomDialog = new BottomDialog(getContext(), items, item -> {
                // Item id 0 saves the draft, overwriting the server draft. Item id 1 closes
                // without saving.
                switch (item.id) {
                    case 0:
                        toSaveDraft();
                        break;
                    case 1:
                        finishActivity();
                        break;
                }
            });
        }
        mBottomDialog.show();
    }

    private void toSaveDraft() {
        // Set before uploads start so the upload callback ends with the draft request rather than
        // submit.
        isSavingDraft = true;
        List<Image> waitingUploadImages = mFormLayoutController.getWaitingUploadImages();
        if (!uploadAttachments(waitingUploadImages)) {
            postWorkReportDraftValRequest();
        }
    }

    private void showCanNotPostDialog() {
        // Shown when post or update fails with error code 10004. It only informs; the form content
        // stays on screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setTitle("无法提交");
        builder.setMessage("已超出截止时间，请自行保存汇报内容，退出界面后将清空内容");
        builder.setNegativeButton("知道了", null);
        builder.show();
    }

//    拼接请求值
    public List<Long> getReceiverId() {
        // Detail ids in adapter order, or an empty list when the adapter has no contacts.
        List<Long> receiverIds = new ArrayList<>();
        List<OAContactsSelected> contactList = mAdapter.getContactList();
        if (contactList != null) {
            for (OAContactsSelected oaContactsSelected : contactList) {
                receiverIds.add(oaContactsSelected.getDetailDTO().getDetailId());
            }
        }
      return receiverIds;
    }
    private void postWorkReportDraftValRequest() {
        // The draft, update and post builders fill the same command fields and differ only in
        // request class and id. Ids stored as 0 become null.
        PostWorkReportValCommand command = new PostWorkReportValCommand();
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        command.setOrganizationId(mOrganizationId);
        command.setReceiverIds(getReceiverId());
        command.setReportTime(mReportTimeTime);
        command.setReportType(mReportType);
        command.setValues_v2(mFormLayoutController.getInputs());
        RestRequestBase request = new PostWorkReportDraftValRequest(getContext(), command);
        request.setRestCallback(this);
        // Id 10010 makes each callback handle this as a draft save, which closes the screen
        // whether it succeeds or fails.
        request.setId(10010);
        executeRequest(request.call());

    }

    private void updateWorkReportVal(){
        PostWorkReportValCommand command = new PostWorkReportValCommand();
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        command.setOrganizationId(mOrganizationId);
        command.setReceiverIds(getReceiverId());
        command.setReportTime(mReportTimeTime);
        command.setReportType(mReportType);
        command.setValues_v2(mFormLayoutController.getInputs());
        RestRequestBase request = new UpdateWorkReportValRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        // Id 10009 marks an update of an existing value (status 2). On success the event is posted
        // with false and no detail screen opens.
        request.setId(10009);
        executeRequest(request.call());
    }

    private void postWorkReportVal() {
        PostWorkReportValCommand command = new PostWorkReportValCommand();
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        command.setOrganizationId(mOrganizationId);
        command.setReceiverIds(getReceiverId());
        command.setReportTime(mReportTimeTime);
        command.setReportType(mReportType);
        command.setValues_v2(mFormLayoutController.getInputs());
        RestRequestBase request = new PostWorkReportValRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        // Id 10008 marks a new report. On success the detail screen opens and the event is posted
        // with true.
        request.setId(10008);
        executeRequest(request.call());
    }

    private void toPostWorkReportVal() {
        // An existing value (status 2) is updated; templates and new reports are posted.
        if (status == 2) {
            updateWorkReportVal();
        } else {
            postWorkReportVal();
        }
    }

    private boolean uploadAttachments(List<Image> waitingUploadUrls) {
        // Queues one request per image with a non-empty path not yet in the cache, copying its
        // compression flag and lifting the size limit. The key is the path so completion can store
        // the result. Example: three images, one already uploaded, queue two, start the first and
        // return true.
        for (Image image : waitingUploadUrls) {
            if (!Utils.isNullString(image.urlPath)) {
                if (!mAttachmentUriUrlMaps.containsKey(image.urlPath)) {
                    UploadRequest request = new UploadRequest(getContext(), image.urlPath, mUploadRestCallback);
                    request.setNeedCompress(image.needCompress);
                    request.setLimitSize(Integer.MAX_VALUE);
                    request.setKey(image.urlPath);
                    mUploadRequestList.add(request);
                }
            }
        }

        // Only the head is started here. The callback starts the rest one by one, so uploads never
        // run in parallel.
        if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
            showProgress("正在上传文件");
            UploadRequest uploadRequest = mUploadRequestList.remove(0);
            uploadRequest.call();

            return true;
        }

        return false;
    }

    public UploadRestCallback mUploadRestCallback = new UploadRestCallback() {
        @Override
        public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
            // A null response is not cached, so that path is uploaded again on the next attempt.
            if (response.getResponse() != null) {
                mAttachmentUriUrlMaps.put(request.getKey(), response.getResponse());
            }

            if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                if (uploadRequest != null) {
                    uploadRequest.call();
                }
            } else {
                // Runs once the queue is empty. It hands the uploaded map to the controller before
                // getInputs is read by the final request.
                mFormLayoutController.setAttachmentUriUrlMaps(mAttachmentUriUrlMaps);
                if (isSavingDraft) {
                    postWorkReportDraftValRequest();
                } else {
                    toPostWorkReportVal();
                }
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, String message) {
            // Failure hides progress and shows a toast. The remaining queued requests are not
            // started, and uploads already cached are reused on the next attempt.
            hideProgress();
            ToastManager.show(getContext(), "图片上传失败，请重试！");
        }
    };

    private void applyUserReportTemplateRequest() {
        // Applies the template mModelId with reportId and origin field flag 1. Unlike other
        // commands, mReportId is passed without turning 0 into null.
        WorkReportValIdCommand validCommand = new WorkReportValIdCommand();
        validCommand.setOriginFieldFlag((byte)1);
        validCommand.setReportId(mReportId);
        ApplyUserReportTemplateCommand temCommand = new ApplyUserReportTemplateCommand();
        temCommand.setId(mModelId);
        temCommand.setWorkReportValidComamnd(validCommand);
        RestRequestBase request = new ApplyUserReportTemplateRequest(getContext(), temCommand);
        request.setId(10006);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getWorkReportValItem() {
        // Loads either an existing value (reportValId) or a fresh report by reportId, with the
        // same origin field flag as the template request.
        WorkReportValIdCommand command = new WorkReportValIdCommand();
        command.setReportId(mReportId == 0 ? null : mReportId);
        command.setReportValId(mReportValId == 0 ? null : mReportValId);
        command.setOriginFieldFlag((byte) 1);
        RestRequestBase request = new GetWorkReportValItemRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(this);
        request.setId(10007);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Post and update errors keep the form: 10004 shows the deadline dialog and others toast
        // the server text. Draft errors still close the screen. Fetch errors replace the page with
        // an empty or error state, and only the last case passes a retry label. Every path returns
        // true.
        switch (request.getId()) {
            case 10008: //提交
            case 10009: //更新
                hideProgress();
                if (10004 == errorCode) {
                    showCanNotPostDialog();
                } else {
                    ToastManager.show(getContext(), errorDescription);
                }
                break;
            case 10010: //保存草稿
                hideProgress();
                finishActivity();
                break;
            default:
                switch(errorCode) {
                    case 10005:
                        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon,
                                errorDescription, null);
                        return true;
                    case 10001:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                                "汇报未启用，无法编辑", null);
                        return true;
                    case 10003:
                        mProgress.error(R.drawable.uikit_blankpage_only_inside_icon,
                                "您无权查看该汇报", null);
                        return true;
                    case 10002:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                                "该汇报已被作者删除", null);
                        return true;
                    case 10008:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, null);
                        break;
                    default:
                        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,
                                errorDescription, getString(R.string.retry));
                        return true;
                }
        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Fetch responses are matched by response type and write responses by request id. updateUI
        // runs before loadingSuccess reveals the content.
        if (response instanceof ApplyUserReportTemplateRestResponse) {
            mWorkReportValDTO = ((ApplyUserReportTemplateRestResponse) response).getResponse();
            updateUI(mWorkReportValDTO);
            mProgress.loadingSuccess();
        } else if (response instanceof GetWorkReportValItemRestResponse) {
            mWorkReportValDTO = ((GetWorkReportValItemRestResponse) response).getResponse();
            updateUI(mWorkReportValDTO);
            mProgress.loadingSuccess();
        } else if (request.getId() == 10008) {
            // Marks the form as posted before finishing, so the later back path does not offer a
            // draft.
            isPostFormSuc = true;
            hideProgress();

            ToastManager.show(getContext(), "提交成功");
            WorkReportValDTO dto = ((PostWorkReportValRestResponse) response).getResponse();
            // Opens the detail screen with the DTO returned by the post.
            WorkReportDetailActivity.actionActivity(getContext(), mOrganizationId, dto, new ArrayList<>(), null, 2);

            WorkReportWriteReportEvent event = new WorkReportWriteReportEvent(true);
            event.setReportId(mReportId);
            event.setReportValId(mReportValId);
            event.setReportType(mReportType);
            EventBus.getDefault().post(event);
            finishActivity();
        } else if (request.getId() == 10009) {
            isPostFormSuc = true;
            hideProgress();

            ToastManager.show(getContext(), "提交成功");

            WorkReportWriteReportEvent event = new WorkReportWriteReportEvent(false);
            event.setReportId(mReportId);
            event.setReportValId(mReportValId);
            event.setReportType(mReportType);

            EventBus.getDefault().post(event);
            finishActivity();
        }else if (request.getId() == 10010) {
            // Draft saved: the screen closes, completing the back press that isSaveDraft consumed.
            hideProgress();
            finishActivity();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Fetch requests use the full-page loader. Write requests use a progress dialog with a
            // step-specific message.
            case RUNNING:
                if (request.getId() == 10006 ||
                    request.getId() == 10007) {
                    mProgress.loading();
                } else if (request.getId() == 10008 ||
                    request.getId() == 10009){
                    showProgress("提交中");
                } else if (request.getId() == 10010) {
                    showProgress("保存草稿中");
                }
                break;
            case QUIT:
                if (request.getId() == 10008 ||
                    request.getId() == 10009){
                    hideProgress();
                    ToastManager.show(getContext(), "提交失败");
                } else if (request.getId() == 10010) {
                    hideProgress();
                    finishActivity();
                } else {
                    mProgress.networkblocked();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry hooks repeat the same fetch chosen by mModelId.
        requestData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        requestData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The form controller handles its own requests first, and only unhandled ones reach super.
        if (!mFormLayoutController.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker passes selections through the static ListUtils.selectedStaticList rather than
        // the Intent, so it is read right after RESULT_OK. Other results go to the form controller
        // first.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            List<OAContactsSelected> staticList = ListUtils.selectedStaticList;
            mAdapter.setContactList(staticList,false);
            updateInputEvent();
        } else if (!mFormLayoutController.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Null arguments are left out, so parseArgument reads them as 0, except the organization id,
     * which keeps the workbench default. The title is stored under
     * "displayName".
     */
    public static Bundle getBundle(Long organizationId, Long modelId, Long reportID, Long reportValId, String title) {
        // Example: getBundle(1L, null, 7L, null, null) leads to status 0 and a value request for
        // report 7 in organization 1.
        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }
        if (modelId != null) {
            bundle.putLong("modelId", modelId);
        }
        if (reportID != null) {
            bundle.putLong("reportId", reportID);
        }
        if (reportValId != null) {
            bundle.putLong("reportValId", reportValId);
        }
        if (title != null) {
            bundle.putString("displayName", title);
        }
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // The controller is released before the view goes away.
        mFormLayoutController.onDestroy();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home goes through the same draft logic as back and finishes only if nothing consumed
            // it.
            case android.R.id.home:
                if (!onBackPressed()) {
                    finishActivity();
                }
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onRequireInputCheck(boolean requestInputOk) {
        updateInputEvent();
    }

    private void finishActivity() {
        // The activity can be null when the fragment is detached, for example when a late response
        // arrives.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
