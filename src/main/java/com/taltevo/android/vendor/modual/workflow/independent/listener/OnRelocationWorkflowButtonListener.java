/*
 * Handles relocation workflow buttons: when an approve or ABSORT_STEP button is clicked on a case
 * whose current node type is APPROVED, it opens the QR capture screen. Before the launch it keeps
 * the button as JSON and the QR code URL from the case's custom object. If camera permission is
 * missing, it requests it instead, and the permission callbacks either launch the same capture
 * screen or show a permission dialog. onWorkflowButtonClick must run before those callbacks,
 * because it sets mContext, data and qrCodeUrl, which they read.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.model.NodeParam;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.user.qrcode.QRCodeSource;
import com.taltevo.rest.relocation.RelocationFlowNodeParam;
import com.taltevo.rest.relocation.RelocationRequestDTO;

public class OnRelocationWorkflowButtonListener implements PermissionUtils.PermissionListener, BaseOnWorkflowButtonListener {
    private static final String TAG = OnRelocationWorkflowButtonListener.class.getSimpleName();

    public static final int REQUEST_CODE_CAPTURE = 10000; //capture

    /**
     * The clicked button serialized to JSON and handed to the capture screen; it is set only on
     * the APPROVED path.
     */
    private String data;
    /**
     * Only overwritten, never cleared, so a case whose custom object lacks a QR code URL reuses
     * the value from an earlier click on this listener.
     */
    private String qrCodeUrl;
    /**
     * Kept so the permission callbacks, which arrive later without a context argument, can launch
     * the capture screen or show the dialog.
     */
    private Activity mContext;

    public OnRelocationWorkflowButtonListener(){

    }

    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity context, FlowButtonDTO button, Object object){
        if(button == null || object == null){
            return 0;
        }

        Long moduleId = null;
        String customObject = null;
        String currNodeParams = null;
        // Any object that is not a FlowCaseBriefDTO is cast to FlowCaseDetailDTOV2, so another
        // type throws ClassCastException.
        if(object instanceof FlowCaseBriefDTO){
            FlowCaseBriefDTO data = (FlowCaseBriefDTO) object;
            moduleId = data.getModuleId();
            customObject = data.getCustomObject();
            currNodeParams = data.getCurrNodeParams();
        }else{
            FlowCaseDetailDTOV2 data = (FlowCaseDetailDTOV2) object;
            moduleId = data.getModuleId();
            customObject = data.getCustomObject();
            currNodeParams = data.getCurrNodeParams();
        }

        // The module id, node params and custom object must all be present; a missing one returns
        // 0 before mContext is stored.
        if(moduleId == null){
            return 0;
        }

        if(Utils.isNullString(currNodeParams)){
            return 0;
        }

        if(Utils.isNullString(customObject)){
            return 0;
        }

        mContext = context;

        // Step codes are compared case-insensitively, and a null or empty step type falls through
        // to return 0.
        if(!Utils.isNullString(button.getFlowStepType()) &&
                (button.getFlowStepType().equalsIgnoreCase(FlowStepType.APPROVE_STEP.getCode()) ||
                        button.getFlowStepType().equalsIgnoreCase(FlowStepType.ABSORT_STEP.getCode()))){
            /**
             * 1、获取工作流节点类型
             * 2、解析工作流节点类型
             */
            NodeParam nodeParam = GsonHelper.fromJson(currNodeParams, NodeParam.class);
            // currNodeParams is parsed as a NodeParam; a null result or an empty node type ends
            // the click with 0.
            if(nodeParam == null || Utils.isNullString(nodeParam.getNodeType())){
                return 0;
            }

            //获取动态码
            RelocationRequestDTO requestDTO = GsonHelper.fromJson(customObject, RelocationRequestDTO.class);
            if(requestDTO != null && !Utils.isNullString(requestDTO.getQrCodeUrl())){
                qrCodeUrl = requestDTO.getQrCodeUrl();
            }

            // Only the APPROVED node type starts a scan, and it returns 3 even when the launch is
            // deferred for a camera permission request; any other node type returns 0.
            if(nodeParam.getNodeType().equalsIgnoreCase(RelocationFlowNodeParam.APPROVED.getCode())){
                data = GsonHelper.toJson(button);
                captureActivityCheckinQr();
                return 3;
            }
        }

        return 0;
    }

    /**
     * When the camera permission is missing, it requests it and returns false, and
     * onPermissionGranted then performs the launch. Otherwise it sets the shared static QR source
     * to FLOW and opens the capture screen with the stored fields.
     */
    private boolean captureActivityCheckinQr(){
        boolean active = true;

        // camera
        if(!PermissionUtils.hasPermissionForCamera(mContext)){
            PermissionUtils.requestPermissions(mContext, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            return false;
        }

        /**
         * ==========================================工作流==========================================
         */
        QRCodeConst.mQrCodeSource = QRCodeSource.FLOW;
        CaptureActivity.actionActivity(mContext, false, REQUEST_CODE_CAPTURE, data, qrCodeUrl);

        return active;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        /**
         * ==========================================工作流==========================================
         */
        QRCodeConst.mQrCodeSource = QRCodeSource.FLOW;
        // Repeats the launch from captureActivityCheckinQr for any requestCode, using the fields
        // stored by the last click.
        CaptureActivity.actionActivity(mContext, false, REQUEST_CODE_CAPTURE, data, qrCodeUrl);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The request code is passed through so the dialog matches the permission that was denied.
        PermissionUtils.showPermissionDialog(mContext, requestCode);
    }
}
