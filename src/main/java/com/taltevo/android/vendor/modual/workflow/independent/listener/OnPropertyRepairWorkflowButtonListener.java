/*
 * Handles property repair workflow buttons. NO_STEP buttons that carry a nodeType in their JSON
 * param take one of three actions: NEEDFEE and MOTIFYFEE open the cost confirmation route with
 * submitType 0 and 1 respectively, while CONFIRMFEE requests a payment pre-order that
 * onRestComplete hands to ZlPayManager. Other buttons are checked against the case's custom object
 * and current node params; an APPROVE_STEP at an ACCEPTING node of the PM task module opens the
 * acceptance screen. The activity and order token are kept on the instance because the pay request
 * finishes asynchronously.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.vendor.modual.propertyrepair.AcceptanceActivity;
import com.taltevo.android.vendor.modual.propertyrepair.rest.PayBillsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.pmtask.CreatePmTaskOrderCommand;
import com.taltevo.rest.pmtask.PayBillsRestResponse;
import com.taltevo.rest.pmtask.PmTaskDTO;

public class OnPropertyRepairWorkflowButtonListener implements BaseOnWorkflowButtonListener, RestCallback {

    /**
     * These values are matched case-insensitively against the nodeType in the button's param.
     */
    private static final String NODE_TYPE_NEED_FEE = "NEEDFEE";
    private static final String NODE_TYPE_CONFIRM_FEE = "CONFIRMFEE";
    private static final String NODE_TYPE_MODIFY_FEE = "MOTIFYFEE";

    /**
     * Set on the pay request so that onRestComplete can recognise its response.
     */
    private static final int REQUEST_ID_PAY_INFOS = 100;

    /**
     * Set on every call, including ones that return early, and used later by onRestComplete to
     * start payment.
     */
    private Activity mActivity;
    private String mOrderNo;

    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object flowCaseBriefDTO) {
        mActivity = activity;

        if (flowButtonDTO == null) {
            return GENERAL;
        }

        if (flowCaseBriefDTO == null) {
            return GENERAL;
        }

        String params = flowButtonDTO.getParam();
        String nodeType = null;
        // Malformed JSON is printed and leaves nodeType null, which sends the click to the else
        // branch below.
        if (!Utils.isNullString(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                nodeType = obj.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String customObject = null;
        Long referId = null;
        Integer namespaceId = null;
        Long ownerId = null;
        String ownerType = null;
        // Any case object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2.
        if (flowCaseBriefDTO instanceof FlowCaseBriefDTO) {
            customObject = ((FlowCaseBriefDTO) flowCaseBriefDTO).getCustomObject();
            referId = ((FlowCaseBriefDTO) flowCaseBriefDTO).getReferId();
            namespaceId = ((FlowCaseBriefDTO) flowCaseBriefDTO).getNamespaceId();
            ownerId = ((FlowCaseBriefDTO) flowCaseBriefDTO).getOwnerId();
            ownerType = ((FlowCaseBriefDTO) flowCaseBriefDTO).getOwnerType();
        } else {
            customObject = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getCustomObject();
            referId = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getReferId();
            namespaceId = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getNamespaceId();
            ownerId = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getOwnerId();
            ownerType = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getOwnerType();
        }

        String url = null;
        FlowStepType stepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
        // A null nodeType sends even a NO_STEP button to the else branch. A NO_STEP button whose
        // nodeType matches none of the three values falls through to GENERAL.
        if (stepType != null && stepType == FlowStepType.NO_STEP && !Utils.isNullString(nodeType)) {

            if (nodeType.equalsIgnoreCase(NODE_TYPE_NEED_FEE)) {//待提交费用
                url = "zl://property-repair/costconfirm" + "?taskId=" + referId + "&ownerId=" + ownerId + "&ownerType=" + ownerType + "&namespaceId=" + namespaceId + "&submitType=" + 0 + "&title=" + flowButtonDTO.getButtonName();
                Router.open(activity, url);
                return BUSINESS_NOT_DIALOG;

            } else if (nodeType.equalsIgnoreCase(NODE_TYPE_CONFIRM_FEE)) {//待缴费
                // Returns before the pay info arrives; payment starts later, in onRestComplete.
                getPayInfo(mActivity, referId);
                return BUSINESS_NOT_DIALOG;

            } else if (nodeType.equalsIgnoreCase(NODE_TYPE_MODIFY_FEE)) {//待修改费用
                // Same route as NEEDFEE except that submitType is 1, which tells the screen this
                // is a modification rather than a first submission.
                url = "zl://property-repair/costconfirm" + "?taskId=" + referId + "&ownerId=" + ownerId + "&ownerType=" + ownerType + "&namespaceId=" + namespaceId + "&submitType=" + 1 + "&title=" + flowButtonDTO.getButtonName();
                Router.open(activity, url);
                return BUSINESS_NOT_DIALOG;
            }
        } else {


            // Outside the NO_STEP path, the button needs a custom object, a module id and current
            // node params; without any one of them it returns GENERAL.
            if (Utils.isNullString(customObject)) {
                return GENERAL;
            }
            Long moduleId;
            String currNodeParams;
            if (flowCaseBriefDTO instanceof FlowCaseBriefDTO) {

                moduleId = ((FlowCaseBriefDTO) flowCaseBriefDTO).getModuleId();
                currNodeParams = ((FlowCaseBriefDTO) flowCaseBriefDTO).getCurrNodeParams();
            } else {
                moduleId = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getModuleId();
                currNodeParams = ((FlowCaseDetailDTOV2) flowCaseBriefDTO).getCurrNodeParams();

            }

            if (moduleId == null) {
                return GENERAL;
            }

            if (Utils.isNullString(customObject)) {
                return GENERAL;
            }
            if (Utils.isNullString(currNodeParams)) {
                return GENERAL;
            }
            PmTaskDTO pmTaskDTO = GsonHelper.fromJson(customObject, PmTaskDTO.class);
            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);

            if (nodeParam == null || nodeParam.getNodeType() == null) {
                return GENERAL;
            }

            // Only the PM task module is handled here; any other module id returns GENERAL.
            if (moduleId.longValue() == FlowConstants.PM_TASK_MODULE.longValue()) {
                if (!Utils.isNullString(flowButtonDTO.getFlowStepType())) {
                    stepType = FlowStepType.fromCode(flowButtonDTO.getFlowStepType());
                    if (stepType == null) {
                        return GENERAL;
                    }
                    switch (stepType) {
                        // An APPROVE_STEP at a node whose type is ACCEPTING opens the acceptance
                        // screen with the task's id and owner and a trailing 1. Every other step
                        // type or node type returns GENERAL.
                        case APPROVE_STEP:
                            if (nodeParam.getNodeType().equalsIgnoreCase("ACCEPTING")) {
                                AcceptanceActivity.actionActivityForResult(activity, pmTaskDTO.getId(), pmTaskDTO.getOwnerId(), pmTaskDTO.getOwnerType(), 1);
                                return BUSINESS_NOT_DIALOG;
                            }
                            break;
                    }
                }
            }

        }

        return GENERAL;
    }

    /**
     * 获取缴费信息
     */
    private void getPayInfo(Context context, Long billId) {
        // Uses the repair task's referId as the order's taskId, sets a fixed client app name, and
        // tags the request with REQUEST_ID_PAY_INFOS before registering it with RestRequestManager
        // under this listener.
        CreatePmTaskOrderCommand cmd = new CreatePmTaskOrderCommand();
        cmd.setTaskId(billId);
        cmd.setClientAppName("Android_FcvcPark");
        PayBillsRequest request = new PayBillsRequest(context, cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_PAY_INFOS);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the pay-info id is handled. A null pre-order leaves mOrderNo unchanged and starts
        // no payment.
        switch (request.getId()) {
            case REQUEST_ID_PAY_INFOS:
                PayBillsRestResponse resp = ((PayBillsRestResponse) response);
                PreOrderDTO result = resp.getResponse();
                if (result != null) {
                    mOrderNo = result.getOrderCommitToken();
                    ZlPayManager.getInstance().pay(this.mActivity, result);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        // Errors are not handled here; the method returns false.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * 获取缴费支付订单号
     */
    public String getOrderNo() {
        return mOrderNo;
    }

}
