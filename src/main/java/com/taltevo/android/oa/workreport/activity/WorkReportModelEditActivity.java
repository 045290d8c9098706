/*
 * Screen for creating, editing or deleting a user work-report template. Startup reads an optional
 * template as JSON from the intent, loads the active report types (request id 10002), then fetches
 * page info (10001) for the chosen type to build the editable form and receiver list. Saving first
 * uploads pending form images one at a time from a queue, then sends create/update (10005);
 * deleting sends 10004. Every REST result returns to this activity's callbacks, routed by response
 * type or request id, and a successful save or delete posts a WorkReportModelEvent on EventBus and
 * finishes.
 */
package com.taltevo.android.oa.workreport.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.base.view.SmallProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.workreport.adapter.OAWorkReportChooseListAdapter;
import com.taltevo.android.oa.workreport.event.WorkReportModelEvent;
import com.taltevo.android.oa.workreport.rest.CreateOrUpdateUserReportTemplateRequest;
import com.taltevo.android.oa.workreport.rest.DeleteUserReportTemplateRequest;
import com.taltevo.android.oa.workreport.rest.GetUserReportTemplatePageInfoRequest;
import com.taltevo.android.oa.workreport.rest.ListActiveWorkReportsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.workReport.CreateOrUpdateUserReportTemplateCommand;
import com.taltevo.rest.workReport.DeleteUserReportTemplateCommand;
import com.taltevo.rest.workReport.GetUserReportTemplatePageInfoCommand;
import com.taltevo.rest.workReport.GetUserReportTemplatePageInfoResponse;
import com.taltevo.rest.workReport.GetUserReportTemplatePageInfoRestResponse;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;
import com.taltevo.rest.workReport.UserReportTemplateSimpleDTO;
import com.taltevo.rest.workReport.WorkReportDTO;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own RestCallback for every request and the page-level UiProgress retry
 * callback; retries in the form area go through formCallback instead.
 */
public class WorkReportModelEditActivity extends BaseFragmentActivity implements FormLayoutController.OnFormListener, UiProgress.Callback, SmallProgress.Callback, RestCallback {

    public EditText mEditModelName;
    public LinearLayout mllSelectType;
    public TextView mTvSelectTypeValue;
    public LinearLayout mllFormContent;
    public NoScrollGridView mNsgvContractList;
    public FormLayoutController mFormLayoutController;
    public FrameLayout mFlContainer;
    public ScrollView mSvContainer;
    public FrameLayout mFlFormContainer;
    public LinearLayout mllFormContainer;
    public SmallProgress mFormProgress;
    public PickerView mPickerView;
    public TextView mTvSelectTypeTip;
    public TextView mTvDelete;


    /**
     * Starts from the workbench organization and is replaced in parseArgument when the intent
     * carries an organizationId extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public List<GeneralFormFieldDTO> mComponents = new ArrayList<>();
    public OAWorkReportChooseListAdapter mAdapter;
    /**
     * Filled from the active-reports response; it may hold entries with blank names, which the
     * picker does not show.
     */
    public List<WorkReportDTO> mReportTypeList;
    /**
     * True when the passed template's changed flag is 1, or set later after a save fails with
     * error code 10008.
     */
    public boolean isChanged;
    /**
     * Drives the save menu item through onPrepareOptionsMenu; recomputed by updateInputEvent.
     */
    public boolean isEnable;
    public boolean isAddModel;

    /**
     * Upload results keyed by local image path, kept across submit attempts so images already
     * uploaded are not sent again.
     */
    public Map<String, UploadedUri> mAttachmentUriUrlMaps = new HashMap<>();
    /**
     * Pending uploads, taken from the head one at a time so only one upload runs at once.
     */
    public List<UploadRequest> mUploadRequestList = new ArrayList<>();
    public UiProgress mProgress;
    /**
     * Null means add mode; mId then stays null, so page info and save requests carry no template
     * id.
     */
    public UserReportTemplateSimpleDTO mSimpleDTO;
    public Long mReportId;
    public String mReportName;
    public Long mId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workreport_edit_model);
        initialize();
    }

    /**
     * Serializes the template to JSON under the key parseArgument reads; passing null opens the
     * screen in add mode.
     */
    public static void actionActivityForResult(Activity activity, long orgId, UserReportTemplateSimpleDTO simpleDTO, int requestCode) {
        Intent intent = new Intent(activity, WorkReportModelEditActivity.class);
        intent.putExtra("organizationId", orgId);
        if (simpleDTO != null) {
            intent.putExtra("UserReportTemplateSimpleDTO", GsonHelper.toJson(simpleDTO));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * parseArgument must run before initData, which decides add mode from mSimpleDTO, and initView
     * before initListener and initData, which use the views, mAdapter and mPickerView it creates.
     */
    private void initialize() {
        setSupportHomeButtonFinish(false);
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // The empty default means a missing extra leaves mSimpleDTO null, giving add mode.
            String simpleDTOJson = bundle.getString("UserReportTemplateSimpleDTO", "");
            if (!TextUtils.isEmpty(simpleDTOJson)) {
                mSimpleDTO = GsonHelper.fromJson(simpleDTOJson, UserReportTemplateSimpleDTO.class);
                // Copied out so later requests use mId, mReportId and mReportName without going
                // back to the DTO.
                mId = mSimpleDTO.getId();
                mReportId = mSimpleDTO.getReportId();
                mReportName = mSimpleDTO.getReportName();
            }
        }
    }

    private void initData() {
        isAddModel = (mSimpleDTO == null);
        String topTitle;
        String changeTip;
        if (isAddModel) {
            topTitle = "新增模板";
            changeTip = "变更汇报类型将清空已填写内容";
        } else {
            // Boxed value is checked for null first, so a template without the flag counts as
            // unchanged.
            isChanged = mSimpleDTO.getChanged() != null && mSimpleDTO.getChanged() == (byte) 1;
            if (isChanged) {
                topTitle = "更新模板";
            } else {
                topTitle = "编辑模板";
            }
            changeTip = topTitle + "不可切换汇报类型";
        }
        setTitle(topTitle);
        mTvDelete.setVisibility(isAddModel ? View.GONE : View.VISIBLE);
        // The type selector is clickable and shows its arrow only in add mode, so an existing
        // template keeps its report type.
        mllSelectType.setEnabled(isAddModel);
        Drawable drawableRight = getResources().getDrawable(R.drawable.form_cell_arrow_icon);
        mTvSelectTypeValue.setCompoundDrawablesWithIntrinsicBounds(null, null, isAddModel ? drawableRight : null, null);
        mTvSelectTypeValue.setEnabled(isAddModel);
        mTvSelectTypeTip.setText(changeTip);
        // Starts the loading chain: report types first, then page info from the list response.
        listActiveWorkReports();
    }

    /**
     * Shows the full-page loading state and tags the request 10002 so the callbacks can route its
     * result; also called from the page retry callbacks.
     */
    public void listActiveWorkReports() {
        mProgress.loading();
        ListWorkReportsCommand cmd = new ListWorkReportsCommand();
        cmd.setOwnerType("EhOrganizations");
        cmd.setOwnerId(mOrganizationId);
        cmd.setModuleId(54000L);
        RestRequestBase request = new ListActiveWorkReportsRequest(ModuleApplication.getContext(), cmd);
        request.setId(10002);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void initListener() {
        mllSelectType.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Focus moves off the name field before the keyboard is hidden so it does not
                // cover the picker.
                mllSelectType.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(WorkReportModelEditActivity.this);
                mPickerView.show();
            }
        });

        mTvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showDeleteDialog();
            }
        });

        // The current receivers are passed as the preprocess list so they stay selected; the
        // chosen list comes back in onActivityResult under request code 10002.
        mAdapter.setOnAddContactsClickListener(()->{
            List<OAContactsSelected> selectedList = mAdapter.getContactList();
            OAContactsSelectParamenter selectParamenter = new OAContactsSelectParamenter();
            selectParamenter.setCanChooseUnSignup(false);
            selectParamenter.setOrganizationId(mOrganizationId);
            selectParamenter.setSelectType(2);
            selectParamenter.setRequestCode(10001);
            selectParamenter.setPreprocessList(selectedList);
            selectParamenter.setMode(1);
            selectParamenter.setRequestCode(10002);
            selectParamenter.setTitle("选择接收人");
            OAContactsSelectActivity.actionActivityForResult(this, selectParamenter);
        });

        // Fires only when the chosen name differs from the one shown; page info is then requested
        // with a null id, so the form is loaded fresh for the new type instead of from the
        // existing template.
        mPickerView.setOnPositiveClickListener(position -> {
            WorkReportDTO selectedProjectDTO = getReportTypeAt(position);
            String selectValue = mTvSelectTypeValue.getText().toString().trim();
            // The comparison is by displayed name, which assumes names in mReportTypeList match
            // what the picker shows; blank names are dropped from the picker list by
            // getReportTypeStrList, so getReportTypeAt maps the position back to mReportTypeList.
            if (selectedProjectDTO != null && !selectValue.equals(selectedProjectDTO.getReportName())) {
                mReportId = selectedProjectDTO.getReportId();
                updateSelectType(selectedProjectDTO.getReportName());
                getUserReportTemplatePageInfoRequest(this.mReportId, null);
            }
        });

        mEditModelName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to the template name re-evaluates whether saving is allowed.
                updateInputEvent();
            }
        });
    }

    private void updateSelectType(String value) {
        // Null is shown as empty text, so the picker's name comparison then sees an empty string.
        mTvSelectTypeValue.setText(value == null ? "" : value);
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该模板？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                deleteUserReportTemplateRequest();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Uses mId, which is set in edit mode, the only mode in which the delete view is visible.
     */
    private void deleteUserReportTemplateRequest() {
        showProgress("请求中...");
        DeleteUserReportTemplateCommand command = new DeleteUserReportTemplateCommand();
        command.setId(mId);
        command.setOrganizationId(mOrganizationId);
        RestRequestBase request = new DeleteUserReportTemplateRequest(this, command);
        request.setId(10004);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Form-area retries reload page info with the current mReportId and mId, so in edit mode they
     * reload the existing template.
     */
    public SmallProgress.Callback formCallback = new SmallProgress.Callback() {
        @Override
        public void todoAfterError() {
            getUserReportTemplatePageInfoRequest(mReportId, mId);
        }

        @Override
        public void todoAfterNetworkBlocked() {
            getUserReportTemplatePageInfoRequest(mReportId, mId);
        }

        @Override
        public void todoAfterEmpty() {

        }
    };

    /**
     * Switches the form area to loading and then calls updateInputEvent, so the save item is
     * re-evaluated against the new progress state while the request is pending; the response is
     * routed by its id, 10001.
     */
    private void getUserReportTemplatePageInfoRequest(Long reportId, Long id) {
        mFormProgress.loading();
        updateInputEvent();
        GetUserReportTemplatePageInfoCommand cmd = new GetUserReportTemplatePageInfoCommand();
        cmd.setId(id);
        cmd.setReportId(reportId);
        cmd.setOrganizationId(mOrganizationId);
        RestRequestBase request = new GetUserReportTemplatePageInfoRequest(this, cmd);
        request.setId(10001);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Creates the views and helpers that every later step uses, so it has to run before the
     * listeners and data loading.
     */
    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSvContainer = (ScrollView) findViewById(R.id.sv_container);
        mEditModelName = (EditText) findViewById(R.id.edit_model_name);
        mllSelectType = (LinearLayout) findViewById(R.id.ll_select_type);
        mTvSelectTypeValue = (TextView) findViewById(R.id.tv_select_type_value);
        mllFormContent = (LinearLayout) findViewById(R.id.ll_form_content);
        mNsgvContractList = (NoScrollGridView) findViewById(R.id.nsgv_contact_list);
        mFlFormContainer = (FrameLayout) findViewById(R.id.fl_form_container);
        mllFormContainer = (LinearLayout) findViewById(R.id.ll_form_container);
        mTvSelectTypeTip = (TextView) findViewById(R.id.tv_select_type_tip);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);

        mAdapter = new OAWorkReportChooseListAdapter();
        mNsgvContractList.setAdapter(mAdapter);

        mFormLayoutController = new FormLayoutController(this);
        mFormLayoutController.setOnFormListener(this);

        mPickerView = new PickerView(this);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // The picker is added to the window's content root so it overlays the whole layout rather
        // than sitting inside the scroll view.
        rootView.addView(mPickerView.getView());

        mProgress = new UiProgress(this, this);
        // The full-page progress swaps between mFlContainer and mSvContainer; the form progress
        // does the same for the form area only.
        mProgress.attach(mFlContainer, mSvContainer);

        mFormProgress = new SmallProgress(this, formCallback);
        mFormProgress.attach(mFlFormContainer, mllFormContainer);
        // Half the display height, e.g. a 1920 px display gives a 960 px minimum for the form
        // loading view.
        mFormProgress.getView().setMinimumHeight(StaticUtils.getDisplayHeight() / 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workreport_add_model, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem action_save = menu.findItem(R.id.menu_action_save);
        // Runs again after each invalidateOptionsMenu call in updateInputEvent, so the enabled
        // state follows isEnable.
        action_save.setEnabled(isEnable);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            submit();
        } else if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed so the form controller and the picker can intercept
            // it.
            onBackPressed();
        }
        return true;
    }

    private void submit() {
        // uploadAttachments returns true once it has started uploads; the save request is then
        // sent by the upload callback after the queue drains, otherwise it is sent right away.
        if (!uploadAttachments(mFormLayoutController.getWaitingUploadImages())) {
            createOrUpdateUserReportTemplateRequest();
        }
    }

    private void createOrUpdateUserReportTemplateRequest() {
        showProgress("保存中...");
        CreateOrUpdateUserReportTemplateCommand cmd = new CreateOrUpdateUserReportTemplateCommand();
        // A template id is set only when one was passed in, which the server treats as an update;
        // without it the command creates a template.
        if (mSimpleDTO != null) {
            cmd.setId(mSimpleDTO.getId());
        }
        // The name is trimmed, matching the trim used in updateInputEvent to allow saving.
        cmd.setName(mEditModelName.getText().toString().trim());
        cmd.setOrganizationId(mOrganizationId);
        cmd.setPostFormValue(getFormValue());
        cmd.setReceiverDetailIds(getReceiverDetailIds());
        cmd.setReportId(mReportId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        CreateOrUpdateUserReportTemplateRequest request = new CreateOrUpdateUserReportTemplateRequest(this, cmd);
        request.setId(10005);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Contacts whose detail id is null are skipped; e.g. three contacts with one null id give two
     * ids.
     */
    private List<Long> getReceiverDetailIds() {
        List<Long> receiverDetailIds = new ArrayList<>();
        List<OAContactsSelected> list = mAdapter.getContactList();
        for (OAContactsSelected selected : list) {
            if (selected.getDetailDTO().getDetailId() != null) {
                receiverDetailIds.add(selected.getDetailDTO().getDetailId());
            }
        }
        return receiverDetailIds;
    }

    private PostGeneralFormValuesCommand getFormValue() {
        PostGeneralFormValuesCommand values = new PostGeneralFormValuesCommand();
        values.setFormFields(mFormLayoutController.getInputs());
        return values;
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the form controller first, then to an open picker, and only then
        // closes the screen.
        if (mFormLayoutController.onBackPressed()) {
            return;
        }
        if (mPickerView.isShow()) {
            mPickerView.hide();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The form controller is released before the activity itself is torn down.
        mFormLayoutController.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results go to the form controller first; only those it does not handle reach
        // the superclass.
        if (!mFormLayoutController.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The contact picker's selection is read from the static ListUtils.selectedStaticList, not
        // from the result intent; other results go to the form controller and then to the
        // superclass.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
            mAdapter.setContactList(selectedStaticList, false);
        } else if (!mFormLayoutController.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Errors are routed by request id: page info errors show in the form area, report-type errors
     * take the whole page with a retry, and delete or save errors show a toast and dismiss the
     * dialog. Always returns true.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
        if (request.getId() == 10001) {
            mFormProgress.error(R.drawable.uikit_blankpage_error_interface_icon, restErrorMessage, getString(R.string.retry));
        } else if (request.getId() == 10002) {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, restErrorMessage, getString(R.string.retry));
        } else if (request.getId() == 10004) {
            ToastManager.showToastShort(this, restErrorMessage);
            hideProgress();
        } else if (request.getId() == 10005) {
            ToastManager.showToastShort(this, restErrorMessage);
            hideProgress();
            // With error code 10008 the event is posted once; setting isChanged stops repeated
            // failures from posting it again.
            if (errorCode == 10008) {
                if (!isChanged) {
                    isChanged = true;
                    EventBus.getDefault().post(new WorkReportModelEvent());
                }
            }
        } else {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, restErrorMessage, getString(R.string.retry));
        }
        return true;
    }

    /**
     * Page info and report-type responses are matched by response class, delete and save by
     * request id.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof GetUserReportTemplatePageInfoRestResponse) {
            GetUserReportTemplatePageInfoResponse rsp = ((GetUserReportTemplatePageInfoRestResponse) response).getResponse();
            updateUI(rsp);
            // Recomputed after updateUI has inflated the form and set the form progress to
            // success, so the loaded name and state decide whether saving is allowed.
            updateInputEvent();
            mFormProgress.loadingSuccess();
        } else if (response instanceof ListActiveWorkReportsRestResponse) {
            ListActiveWorkReportsRestResponse rsp = (ListActiveWorkReportsRestResponse) response;
            mReportTypeList = rsp.getResponse().getReports();
            // Blank names are dropped here, so picker positions must be mapped back with
            // getReportTypeAt.
            mPickerView.setDataList(getReportTypeStrList(mReportTypeList));
            if (CollectionUtils.isNotEmpty(mReportTypeList)) {
                // In add mode the first report type becomes the default; in edit mode the id and
                // name from the passed template are kept.
                if (mSimpleDTO == null) {
                    WorkReportDTO selectedProjectDTO = mReportTypeList.get(0);
                    mReportId = selectedProjectDTO.getReportId();
                    mReportName = selectedProjectDTO.getReportName();
                }
                updateSelectType(mReportName);
                // mId is null in add mode, so this loads an empty template for the report type.
                getUserReportTemplatePageInfoRequest(mReportId, mId);
                mProgress.loadingSuccess();
            } else {
                // With no report types the page shows the empty state and no page info request is
                // made.
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"当前没有汇报类型可选", null);
            }
        } else if (request.getId() == 10004) {
            hideProgress();
            ToastManager.showToastShort(this, "删除成功");
            EventBus.getDefault().post(new WorkReportModelEvent());
            finish();
        } else if (request.getId() == 10005) {
            hideProgress();
            ToastManager.showToastShort(this, "保存成功");
            EventBus.getDefault().post(new WorkReportModelEvent());
            finish();
        }

        return true;
    }

    /**
     * Turns server receivers into selected contact entries with status 1 so the adapter shows them
     * as chosen; null or empty input gives an empty list.
     */
    private List<OAContactsSelected> getSelectedStaticListByContacts(List<WorkReportReceiverDTO> receiverUserInfo) {
        List<OAContactsSelected> selectedList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(receiverUserInfo)) {
            for (int i = 0; i < receiverUserInfo.size(); i++) {
                WorkReportReceiverDTO receiverDTO = receiverUserInfo.get(i);
                OrganizationMemberDetailDTO detailDTO = new OrganizationMemberDetailDTO();
                detailDTO.setDetailId(receiverDTO.getDetailId());
                detailDTO.setContactName(receiverDTO.getName());
                detailDTO.setAvatar(receiverDTO.getContactAvatar());
                OAContactsSelected contactsSelected = new OAContactsSelected(detailDTO);
                contactsSelected.setSelectStatus(1);
                selectedList.add(contactsSelected);
            }
        }
        return selectedList;
    }

    /**
     * Keeps only non-blank names, in list order, so an index here can differ from the same entry's
     * index in the source list.
     */
    private List<String> getReportTypeStrList(List<WorkReportDTO> postList) {
        List<String> jobPositionStrList = new ArrayList<>();
        for (WorkReportDTO dto : postList) {
            String jobPositionName = dto.getReportName();
            if (!TextUtils.isEmpty(jobPositionName)) {
                jobPositionStrList.add(jobPositionName);
            }
        }
        return jobPositionStrList;
    }

    /**
     * Counts only entries with non-blank names, matching getReportTypeStrList; e.g. names [A, "",
     * B] with position 1 return B. Returns null when the position is past the last shown entry.
     */
    private WorkReportDTO getReportTypeAt(int position) {
        int index = 0;
        for (WorkReportDTO dto : mReportTypeList) {
            if (!TextUtils.isEmpty(dto.getReportName())) {
                if (index == position) {
                    return dto;
                }
                index++;
            }
        }
        return null;
    }

    private void updateUI(GetUserReportTemplatePageInfoResponse rsp) {
        List<GeneralFormFieldDTO> formFileds = rsp.getFormField();
        String modelName = rsp.getName() == null ? "" : rsp.getName();
        List<WorkReportReceiverDTO> receiverUserInfo = rsp.getReceiverUserInfo();
        // The report id is taken from the response, which replaces the one chosen in the picker or
        // passed in.
        mReportId = rsp.getReportId();
        // A name is set only when the response has one, so a name typed before switching types
        // stays when the new type returns none; setting it also triggers the text watcher.
        if (!TextUtils.isEmpty(modelName)) {
            mEditModelName.setText(modelName);
            mEditModelName.requestFocus();
            // Moves the cursor to the end of the loaded name.
            mEditModelName.setSelection(modelName.length());
        }

        List<OAContactsSelected> list = getSelectedStaticListByContacts(receiverUserInfo);
        // Replaces the receiver list, so switching type drops receivers that the new response does
        // not list.
        mAdapter.setContactList(list, false);

        updateFormUI(formFileds);
    }

    private void updateFormUI(List<GeneralFormFieldDTO> formFileds) {
        // Old form views are always removed, but mComponents is replaced only when the response
        // has fields.
        mllFormContent.removeAllViews();
        if (CollectionUtils.isNotEmpty(formFileds)) {
            mComponents.clear();
            mComponents.addAll(formFileds);
            FormLayoutController.Config config = new FormLayoutController.Config();
            // Builds editable fields in the non-vertical layout for the current organization.
            config.isEditMode = true;
            config.isVerticalViewer = false;
            config.orgId = mOrganizationId;
            View view = mFormLayoutController.inflateLayout(mComponents, config);
            mllFormContent.addView(view);
            isEnable = mFormLayoutController.checkRequireInput();
        }
        // Reached with or without fields, so an empty form still leaves the loading state.
        mFormProgress.loadingSuccess();
    }

    private void updateInputEvent() {
        // Saving is allowed only with a non-blank trimmed name and the form progress reporting
        // state 2; invalidating the menu re-runs onPrepareOptionsMenu.
        isEnable = !TextUtils.isEmpty(mEditModelName.getText().toString().trim()) &&
                mFormProgress.getProgress() == 2;

        invalidateOptionsMenu();
    }

    @Override
    public void onRequireInputCheck(boolean found) {

    }

    /**
     * Only QUIT is handled: form and page requests switch to their network-blocked views with
     * retry, save and delete just dismiss the dialog; other states are ignored.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                if (request.getId() == 10001) {
                    mFormProgress.networkblocked();
                } else if (request.getId() == 10002) {
                    mProgress.networkblocked();
                } else if (request.getId() == 10004) {
                    hideProgress();
                } else if (request.getId() == 10005) {
                    hideProgress();
                } else {
                    mProgress.networkblocked();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Page-level retry reloads the report types, whose response then requests page info again.
     */
    @Override
    public void todoAfterError() {
        listActiveWorkReports();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listActiveWorkReports();
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Stores each result under the request key, the local image path, then starts the next queued
     * upload; when the queue is empty it hands the map to the form controller and sends the save
     * request. A null upload response adds no entry but the chain still continues.
     */
    public UploadRestCallback mUploadRestCallback = new UploadRestCallback() {
        @Override
        public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
            if (response.getResponse() != null) {
                mAttachmentUriUrlMaps.put(request.getKey(), response.getResponse());
            }
            if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
                UploadRequest cachedReq = mUploadRequestList.remove(0);
                if (cachedReq != null) {
                    cachedReq.call();
                }
            } else {
                mFormLayoutController.setAttachmentUriUrlMaps(mAttachmentUriUrlMaps);
                createOrUpdateUserReportTemplateRequest();
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, String error) {
            hideProgress();
            ToastManager.show(WorkReportModelEditActivity.this, "图片上传失败，请重试！");
        }
    };

    /**
     * Queues one upload for each image with a non-empty local path that is not already in the map,
     * with no size limit; e.g. three images with one already uploaded queue two, start the first
     * here and the second from the callback, then save. Returns false when nothing was queued.
     */
    private boolean uploadAttachments(List<Image> images) {
        for (Image i : images) {
            if (!Utils.isNullString(i.urlPath) &&
                    !mAttachmentUriUrlMaps.containsKey(i.urlPath)) {
                UploadRequest cachedReq = new UploadRequest(this, i.urlPath, mUploadRestCallback);
                cachedReq.setNeedCompress(i.needCompress);
                cachedReq.setLimitSize(Integer.MAX_VALUE);
                cachedReq.setKey(i.urlPath);
                mUploadRequestList.add(cachedReq);
            }
        }
        if (CollectionUtils.isNotEmpty(mUploadRequestList)) {
            showProgress("正在上传文件");
            UploadRequest cachedReq = mUploadRequestList.remove(0);
            cachedReq.call();
            return true;
        }
        return false;
    }
}
