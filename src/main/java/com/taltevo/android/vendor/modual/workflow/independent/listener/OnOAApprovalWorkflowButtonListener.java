/*
 * Handles OA approval workflow buttons whose step type is NO_STEP, choosing an action from the
 * nodeType field in the button's JSON param. The actions are: edit the current form, copy the form
 * into a new approval, cancel and resubmit, or show the cancellation rules. A click stores the
 * activity and the case fields on the instance. The confirm popup, the stop request and the REST
 * callbacks read those fields later, so one instance serves one case at a time. A confirmed cancel
 * shows a progress dialog and sends the stop request. On success it posts RefreshFlowCaseEvent and
 * opens a new approval prefilled from the cancelled case.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.approval.activity.ApprovalCancellationRulesActivitiy;
import com.taltevo.android.oa.approval.activity.OAApprovalEditActivity;
import com.taltevo.android.oa.approval.event.RefreshFlowCaseEvent;
import com.taltevo.android.oa.approval.rest.StopApprovalFlowsRequest;
import com.taltevo.android.oa.approval.view.OAApprovalResubmitPopupWindow;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterpriseApproval.ApprovalFlowIdsCommand;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnOAApprovalWorkflowButtonListener implements BaseOnWorkflowButtonListener, RestCallback {

    /**
     * These node type values are compared case-insensitively with the nodeType in the button's
     * param.
     */
    private static final String APPROVAL_EDIT_CURRENT_FORM = "APPROVAL_EDIT_CURRENT_FORM";
    private static final String APPROVAL_COPY_FORM_VALUES = "APPROVAL_COPY_FORM_VALUES";
    private static final String APPROVAL_CANCEL_AND_RESUMBIT = "APPROVAL_CANCEL_AND_RESUMBIT";
    private static final String APPROVAL_SHOW_CANCEL_INFO = "APPROVAL_SHOW_CANCEL_INFO"; //显示撤销规则

    /**
     * Filled on each click that passes the checks and read later by the asynchronous callbacks. A
     * second click before the response arrives overwrites them.
     */
    private BaseFragmentActivity mActivity;
    private OAApprovalResubmitPopupWindow popupWindow;
    private ProgressDialog mProgressDialog;
    private Long mFlowCaseId;
    private Long mOrganizationId;
    private Long mOwnerId;
    private Long mStepCount;
    private String mTitle;

    @Override
    @OperationType
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object caseDTO) {
        if (null == flowButtonDTO) {
            return GENERAL;
        }

        if (null == caseDTO) {
            return GENERAL;
        }

        // Any step type other than NO_STEP, including an unrecognised code, falls back to GENERAL.
        FlowStepType stepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        if (stepType != FlowStepType.NO_STEP) {
            return GENERAL;
        }

        mActivity = activity;
        String params = flowButtonDTO.getParam();
        Long stepId = flowButtonDTO.getFlowNodeId();
        String name = flowButtonDTO.getButtonName();
        Long buttonId = flowButtonDTO.getId();

        // A param such as {"nodeType":"APPROVAL_COPY_FORM_VALUES"} yields that node type.
        // Malformed JSON is printed and leaves nodeType null, which returns GENERAL.
        String nodeType = null;
        if (!Utils.isNullString(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                nodeType = obj.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (Utils.isNullString(nodeType)) {
            return GENERAL;
        }

        // Any case object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2.
        if (caseDTO instanceof FlowCaseBriefDTO) {
            FlowCaseBriefDTO flowCase = (FlowCaseBriefDTO) caseDTO;
            mFlowCaseId = flowCase.getId();
            mOrganizationId = flowCase.getOrganizationId();
            mOwnerId = flowCase.getOwnerId();
            mStepCount = flowCase.getStepCount();
            mTitle = flowCase.getTitle();
        } else {
            FlowCaseDetailDTOV2 flowCase = (FlowCaseDetailDTOV2) caseDTO;
            mFlowCaseId = flowCase.getId();
            mOrganizationId = flowCase.getOrganizationId();
            mOwnerId = flowCase.getOwnerId();
            mStepCount = flowCase.getStepCount();
            mTitle = flowCase.getTitle();
        }

        if (APPROVAL_EDIT_CURRENT_FORM.equalsIgnoreCase(nodeType)) {
            // The edit screen opens only when all five ids are present; otherwise nothing is
            // shown, yet OTHERS is still returned.
            if (null != buttonId && null != mFlowCaseId && null != mOrganizationId && null != stepId && null != mStepCount) {
                OAApprovalEditActivity.actionActivityForReuslt(10001, mActivity, buttonId, name, mOrganizationId, mFlowCaseId, stepId, mStepCount);
            }
        } else if (APPROVAL_COPY_FORM_VALUES.equalsIgnoreCase(nodeType)) {
            ApprovalActivity.actionActivityForResult(10002, mActivity, mOwnerId, mTitle, mFlowCaseId);
        } else if (APPROVAL_CANCEL_AND_RESUMBIT.equalsIgnoreCase(nodeType)) { //撤销并重提
            showConfirePopupWindow();
        } else if(APPROVAL_SHOW_CANCEL_INFO.equalsIgnoreCase(nodeType)){
            ApprovalCancellationRulesActivitiy.actionActivity(activity,name);
        }

        // Every click that reaches this point returns OTHERS, even when nodeType matched none of
        // the four values.
        return OTHERS;
    }

    /**
     * 显示提示弹层
     */
    private void showConfirePopupWindow() {
        // The popup is built once per listener and reused. The dismiss listener is set again
        // before each show.
        if (null == popupWindow) {
            popupWindow = new OAApprovalResubmitPopupWindow(mActivity);
        }

        popupWindow.setOnDismissListener(new OAApprovalResubmitPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(boolean isConfire) {
                // Only a confirming dismissal starts the cancel; any other dismissal does nothing.
                if (isConfire) {
                    showProgress("撤销中");
                    getStopApprovalFlowsRequest();
                }
            }
        });

        popupWindow.show();
    }

    /**
     * Stops only the stored case id. It is skipped when the activity is gone or finishing.
     * showProgress checks the same condition, so no dialog is left waiting for a callback that
     * never comes.
     */
    public void getStopApprovalFlowsRequest() {
        if (null != mActivity && !mActivity.isFinishing()) {
            List<Long> flowCaseIds = new ArrayList<>();
            flowCaseIds.add(mFlowCaseId);
            ApprovalFlowIdsCommand command = new ApprovalFlowIdsCommand();
            command.setFlowCaseIds(flowCaseIds);
            StopApprovalFlowsRequest request = new StopApprovalFlowsRequest(mActivity, command);
            request.setRestCallback(this);
            mActivity.executeRequest(request.call());
        }
    }

    /**
     * Reuses one dialog. Neither an outside touch nor the back key can close it, so only
     * hideProgressDialog, called from the REST callbacks, dismisses it.
     */
    public void showProgress(String title){
        if(null != mActivity && null != title && !mActivity.isFinishing()){
            if(null == mProgressDialog){
                mProgressDialog = new ProgressDialog(mActivity);
            }
            mProgressDialog.setMessage(title);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(mProgressDialogListener);
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void hideProgressDialog(){
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key, so the dialog stays up while the stop request
            // runs.
            if(keyCode == KeyEvent.KEYCODE_BACK){
                return true;
            }
            return false;
        }
    };

    /**
     * This is the resubmit half of cancel-and-resubmit. After the refresh event is posted, it
     * opens the same prefilled approval screen that APPROVAL_COPY_FORM_VALUES opens, using the
     * stored owner, title and case id.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgressDialog();
        ToastManager.showToastShort(mActivity, "撤销成功");
        EventBus.getDefault().post(new RefreshFlowCaseEvent(mFlowCaseId));
        ApprovalActivity.actionActivityForResult(10002, mActivity, mOwnerId, mTitle, mFlowCaseId);
        return true;
    }

    /**
     * Posts the refresh event on failure too, so the displayed case can be reloaded. The server's
     * message is shown through the application context.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        hideProgressDialog();
        ToastManager.showToastShort(TaltevoApp.getContext(), msg);
        EventBus.getDefault().post(new RefreshFlowCaseEvent(mFlowCaseId));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled: the dialog is hidden and a network error toast is shown. Every
        // other state is ignored.
        switch (state){
            case QUIT:
                hideProgressDialog();
                ToastManager.showToastShort(TaltevoApp.getContext(), "网络连接异常");
                break;
        }
    }

}
