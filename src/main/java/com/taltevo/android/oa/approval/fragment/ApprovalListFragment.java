/*
 * Lists the approval types the current owner can submit, grouped into sections, with
 * pull-to-refresh and a Progress overlay for the loading, empty and error states. initData reads
 * the owner, module, project and status filters from the fragment arguments and then sends the
 * first list request. Swipe-refresh and ApprovalListChangedEvent send refresh requests. Each
 * request carries an id (first load, refresh or reminder check), and the error and state callbacks
 * use it to choose between a full error page and just stopping the spinner. Tapping an item opens
 * the punch-exception flow or routes to form creation; the reminder path can show a confirmation
 * dialog first.
 */
package com.taltevo.android.oa.approval.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.approval.adapter.ApprovalListAdapter;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.oa.approval.rest.ListAvailableEnterpriseApprovals;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsResponse;
import com.taltevo.rest.enterpriseApproval.ListEnterpriseApprovalsRestResponse;
import com.taltevo.rest.general_approval.GeneralApprovalAttribute;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.ListGeneralApprovalCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>审批列表界面</p>
 */

public class ApprovalListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {

    /**
     * Argument keys read in initData; the organization id is read with its own literal key.
     */
    private static final String KEY_OWNER_TYPE = "ownerType";
    private static final String KEY_OWNER_ID = "ownerId";
    private static final String KEY_MODULE_TYPE = "moduleType";
    private static final String KEY_MODULE_ID = "moduleId";
    private static final String KEY_PROJECT_TYPE = "projectType";
    private static final String KEY_PROJECT_ID = "projectId";
    private static final String KEY_STATUS = "status";

    /**
     * Request ids. A failed first load replaces the page with an error view, a failed refresh may
     * only stop the spinner, and the reminder id controls the modal progress indicator.
     */
    private static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST = 0;
    private static final int LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH = 1;
    private static final int CECHK_ARCHIVES_APPROVAL = 2;
    private ViewGroup mRootView;
    private RecyclerView mRvApprovalList;
    private SwipeRefreshLayout mSrlRefreshLayout;
    private FrameLayout mContainer;
    private ViewGroup mContentContainer;
    private Progress mProgress;
    /**
     * The approval passed to the last reminder check; the reminder response and the dialog's
     * confirm button route to it.
     */
    private EnterpriseApprovalDTO dto;
    private ApprovalListAdapter mApprovalListAdapter;
    /**
     * The last non-empty group list received; a refresh that quits uses it to decide whether the
     * current rows can stay.
     */
    private List<EnterpriseApprovalGroupDTO> mGroupsList;


    /**
     * Defaults apply before the arguments are read: the owner is the workbench organization with
     * type ORGANIZATIONS, and -1 marks the module id, project id and status as unset, which keeps
     * them out of the list command.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mOwnerId = mOrganizationId;
    private String mOwnerType = EntityType.ORGANIZATIONS.getCode();
    private String mModuleType;
    private long mModuleId = -1;
    private String mProjectType;
    private long mProjectId = -1;
    private byte mStatus = -1;

    public static void newInstance(Context context, Bundle args) {
        FragmentLaunch.launch(context, ApprovalListFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_approval_list, null);
        // Runs on every view creation, so a recreated view sends a fresh first-load request.
        initialize();
        return mRootView;
    }

    @Override
    public void onResume() {
        // Rebinds every row on each resume without requesting new data.
        if (null != mApprovalListAdapter) {
            mApprovalListAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription across
        // view recreation; the isRegistered guard avoids the exception EventBus throws when the
        // same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Order matters: the views must exist before listeners attach, and the adapter must be
     * installed before initData's request can deliver rows.
     */
    private void initialize(){
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        mSrlRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_refresh_layout);
        mSrlRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mContainer = (FrameLayout) mRootView.findViewById(R.id.container);
        mContentContainer = (ViewGroup) mRootView.findViewById(R.id.content_container);
        mRvApprovalList = (RecyclerView) mRootView.findViewById(R.id.recycler_view_approval_list);
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mContainer, mContentContainer);
        // The page stays in the loading state until the first response or failure arrives.
        mProgress.loading();
    }

    private void initListeners() {
        mSrlRefreshLayout.setOnRefreshListener(this);
        mRvApprovalList.setLayoutManager(new LinearLayoutManager(getContext()));

        mApprovalListAdapter = new ApprovalListAdapter();
        mRvApprovalList.setAdapter(mApprovalListAdapter);
        mApprovalListAdapter.setOnItemClickListener(new ApprovalListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnterpriseApprovalDTO dto) {
                // Abnormal punch approvals open the attendance flow with only the organization id;
                // all others open the generic form, including those with a null attribute.
                if (GeneralApprovalAttribute.ABNORMAL_PUNCH.getCode().equals(dto.getApprovalAttribute())) {
                    // 考勤审批
                    FragmentLaunch.launch(getContext(), PunchExceptionApprovalFragment.class.getName(), getBundle());
                } else {
                    startApprovalCreate(dto);
                }
            }
        });
    }

    /**
     * Carries only the organization id; the owner, module and project filters are not passed to
     * the punch-exception screen.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", mOrganizationId);
        return bundle;
    }

    /**
     * Stores the approval for the response path, sends a null id as 0, and uses the owner id both
     * as the current organization and as the owner; the reply is handled in the reminder branch of
     * onRestComplete.
     */
    private void getGeneralFormReminderRequest(EnterpriseApprovalDTO dto) {
        this.dto = dto;
        long id = dto.getId() == null ? 0 : dto.getId();
        GeneralFormReminderCommand command = new GeneralFormReminderCommand();
        command.setSourceId(id);
        command.setNamespaceId(999918);
        command.setCurrentOrganizationId(mOwnerId);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setSourceType(GeneralFormSourceType.GENERAL_APPROVE.getCode());
        GetGeneralFormReminderRequest request = new GetGeneralFormReminderRequest(getContext(), command);
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void startApprovalCreate(EnterpriseApprovalDTO dto) {
        // The owner passed to the form comes from the approval itself, not from this fragment's
        // owner fields.
        Router.open(new Route.Builder(getContext())
                .path("zl://form/create")
                .withParam("ownerId", dto.getOwnerId())
                .withParam("ownerType", dto.getOwnerType())
                .withParam("sourceId", dto.getId())
                .withParam("sourceType", GeneralFormSourceType.GENERAL_APPROVE.getCode()) // 通用
                .withParam("displayName", dto.getApprovalName()) // 显示标题
                .build());
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            // A missing owner id falls back to the organization id read just before, so an
            // argument with only organizationId 5 also sets the owner to 5.
            mOwnerId = bundle.getLong(KEY_OWNER_ID, mOrganizationId);
            String ownerType = bundle.getString(KEY_OWNER_TYPE);
            if (null != ownerType) {
                mOwnerType = ownerType;
            }
            mModuleId = bundle.getLong(KEY_MODULE_ID, -1);
            mModuleType = bundle.getString(KEY_MODULE_TYPE);
            mProjectId = bundle.getLong(KEY_PROJECT_ID, -1);
            mProjectType = bundle.getString(KEY_PROJECT_TYPE);
            // A missing status stays -1 and is left out of the list command.
            mStatus = bundle.getByte(KEY_STATUS, (byte)-1);
        }

        loadData(true);
    }

    @Override
    public void onRefresh() {
        // A user refresh uses the refresh id, so a failure leaves the current rows in place.
        loadData(false);
    }

    /**
     * <p>加载成功</p>
     */
    public void loadSuccess() {
        // Swipe is enabled only here; the empty, blocked and error states disable it, leaving the
        // overlay's retry button as the way back.
        mSrlRefreshLayout.setEnabled(true);
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mSrlRefreshLayout.setEnabled(false);
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "无可提交的申请", null);
    }

    public void netwrokBlock() {
        mSrlRefreshLayout.setEnabled(false);
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
    }

    public void error() {
        mSrlRefreshLayout.setEnabled(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络链接异常，请稍后再试", "重试");
    }

    /**
     * The empty state has no retry action.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retries from the error and network-blocked pages use the first-load id, so a second
        // failure shows the full page again.
        loadData(true);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData(true);
    }

    public void loadData(boolean loadFirst) {
        listGeneralApproval(loadFirst);
    }

    /**
     * Module id, project id and status are set only when not -1; the module and project type
     * strings are set even when null.
     */
    public void listGeneralApproval(boolean loadFirst) {
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if(mModuleId != -1)
            cmd.setModuleId(mModuleId);
        cmd.setModuleType(mModuleType);
        if(mProjectId != -1)
            cmd.setProjectId(mProjectId);
        cmd.setProjectType(mProjectType);
        if(mStatus != -1)
            cmd.setStatus(mStatus);
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(TaltevoApp.getContext(), cmd);
        // The id decides how onRestError and onRestStateChanged react to a failure of this
        // request.
        request.setId(loadFirst ? LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST : LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH);
        request.setRestCallback(this);
        // Queued with this fragment's toString() as its tag.
        RestRequestManager.addRequest(request.call(), toString());
    }

    /**
     * Builds the list request without sending it and returns only its API key.
     */
    public String getApiKey() {
        // Must build the same command as listGeneralApproval to get the same key.
        ListGeneralApprovalCommand cmd = new ListGeneralApprovalCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        if(mModuleId != -1)
            cmd.setModuleId(mModuleId);
        cmd.setModuleType(mModuleType);
        if(mProjectId != -1)
            cmd.setProjectId(mProjectId);
        cmd.setProjectType(mProjectType);
        if(mStatus != -1)
            cmd.setStatus(mStatus);
        ListAvailableEnterpriseApprovals request = new ListAvailableEnterpriseApprovals(TaltevoApp.getContext(), cmd);
        return request.getApiKey();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this fragment so the finished request sends no further callbacks.
        request.setRestCallback(null);
        if (response instanceof ListEnterpriseApprovalsRestResponse) {
            ListEnterpriseApprovalsResponse resp = ((ListEnterpriseApprovalsRestResponse) response).getResponse();
            // The spinner stops for both outcomes of the list request.
            mSrlRefreshLayout.setRefreshing(false);
            // A null response, null groups or an empty group list all show the empty page;
            // mGroupsList keeps its earlier value in that case.
            if (resp != null && resp.getGroups() != null && resp.getGroups().size() > 0) {
                updateData(resp);
                loadSuccess();
            } else {
                loadSuccessButEmpty();
            }
        } else if (response instanceof GetGeneralFormReminderRestResponse) {
            // The reminder call's modal progress is hidden first; a null DTO then does nothing
            // more.
            hideProgress();
            GeneralFormReminderDTO dto = ((GetGeneralFormReminderRestResponse) response).getResponse();
            if (dto != null) {
                // A null flag counts as 0, which routes straight to form creation; any other flag
                // shows the dialog, with a null or empty title or content shown as an empty
                // string.
                byte flag = dto.getFlag() != null ? dto.getFlag() : 0;
                if(flag == 0){
                    startApprovalCreate(this.dto);
                }else{
                    showDialog(TextUtils.isEmpty(dto.getTitle()) ? "" : dto.getTitle(),
                            TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent());
                }
            }
        }
        return true;
    }

    private void updateData(ListEnterpriseApprovalsResponse resp) {
        mGroupsList = resp.getGroups();
        mApprovalListAdapter.setData(mGroupsList);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        request.setRestCallback(null);
        // First load shows the error page with retry; refresh only stops the spinner and keeps the
        // rows; the reminder check hides its progress indicator.
        switch (request.getId()) {
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                error();
                break;
            case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                mSrlRefreshLayout.setRefreshing(false);
                break;
            case CECHK_ARCHIVES_APPROVAL:
                hideProgress();
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Only the reminder request shows modal progress; list loads rely on the overlay or
            // the spinner.
            case RUNNING:
                switch (request.getId()){
                    case CECHK_ARCHIVES_APPROVAL:
                        showProgress("加载中");
                }
                break;
            // A quit request counts as a network loss. First load shows the blocked page; a
            // refresh keeps the rows when a non-empty list was loaded before and otherwise shows
            // the blocked page. Example: a refresh quits after an earlier load of 3 groups, so the
            // rows are rebound and the success state stays.
            case QUIT:
                request.setRestCallback(null);
                mSrlRefreshLayout.setRefreshing(false);
                switch (request.getId()) {
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_FIRST:
                        netwrokBlock();
                        break;
                    case LIST_AVAILABLE_ENTERPRISE_APPROVALS_REFRESH:
                        if (mGroupsList != null && mGroupsList.size() > 0) {
                            mApprovalListAdapter.notifyDataSetChanged();
                            loadSuccess();
                        } else {
                            netwrokBlock();
                        }
                        break;
                    case CECHK_ARCHIVES_APPROVAL:
                        hideProgress();
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Cancel and the back key just dismiss the dialog; confirming routes to the approval stored by
     * the reminder check.
     */
    private Dialog showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("仍要提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startApprovalCreate(dto);
            }
        });

        return builder.show();
    }

    @Subscribe
    public void getApprovalListChangedEvent(ApprovalListChangedEvent event){
        // The spinner is turned on here because a refresh started from code does not show it the
        // way a swipe does.
        mSrlRefreshLayout.setRefreshing(true);
        onRefresh();
    }

}
