/*
 * Handles workflow buttons on parking recharge cases. When the button's step type is ABSORT_STEP
 * and the case's current node params report node type SUCCEED, it opens the payment confirmation
 * screen for a result and returns BUSINESS_NOT_DIALOG. Every other path returns GENERAL. Both the
 * case's custom object and its node params are JSON that is parsed with GsonHelper.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.text.TextUtils;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.parking.ParkingCardRequestDTO;

public class OnApplyProgressDetailsTopWorkflowButtonListener implements BaseOnWorkflowButtonListener {

    /**
     * The request code handed to actionActivityForResult; it comes back to the calling activity
     * along with the payment screen's result.
     */
    private final int REQUEST_CODE = 1;


    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity activity, FlowButtonDTO flowButtonDTO, Object obj) {

        String customObject = null;
        String currNodeParams = null;
        // Any case object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2.
        if(obj instanceof FlowCaseBriefDTO){
            customObject = ((FlowCaseBriefDTO)obj).getCustomObject();
            currNodeParams = ((FlowCaseBriefDTO)obj).getCurrNodeParams();
        }else {
            customObject = ((FlowCaseDetailDTOV2)obj).getCustomObject();
            currNodeParams = ((FlowCaseDetailDTOV2)obj).getCurrNodeParams();
        }

        // Without a parking request in the custom object there is nothing to pay for, so the
        // generic handling applies.
        if (TextUtils.isEmpty(customObject)) {
            return GENERAL;
        }
        ParkingCardRequestDTO parkingCardRequestDTO = GsonHelper.fromJson(customObject, ParkingCardRequestDTO.class);
        if(parkingCardRequestDTO == null){
            return GENERAL;
        }

        if (flowButtonDTO != null && flowButtonDTO.getFlowStepType() != null && FlowStepType.ABSORT_STEP.getCode().equalsIgnoreCase(flowButtonDTO.getFlowStepType())) {
            //待停车缴费
            if (currNodeParams == null) {
                return GENERAL;
            }
            // The node type is read from the current node params, not from the button's own param.
            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);
            if (nodeParam == null || nodeParam.getNodeType() == null) {
                return GENERAL;
            }

            if (nodeParam.getNodeType().equalsIgnoreCase("SUCCEED")) {
                // A null flow id is sent as 0; the other request fields are passed through as they
                // are.
                PaymentConfirmActivity.actionActivityForResult(activity, REQUEST_CODE, parkingCardRequestDTO.getOwnerType(), parkingCardRequestDTO.getOwnerId(),
                        parkingCardRequestDTO.getParkingLotId(), parkingCardRequestDTO.getPlateNumber(), parkingCardRequestDTO.getFlowId() == null ? 0 : parkingCardRequestDTO.getFlowId(), parkingCardRequestDTO.getId());
                return BUSINESS_NOT_DIALOG;
            }
        }

        return GENERAL;
    }
}
