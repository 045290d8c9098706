/*
 * Maps a reservation workflow button and its case to a payment action: fetching pay info and
 * starting payment, showing offline pay info in a dialog, or prompting for a new order amount and
 * submitting it. It reads the node type first from the "nodeType" key of the button's param JSON.
 * When that is absent, it falls back to the button's step type combined with the case's
 * currNodeParams value "paid" or "unpaid". Network results come back through onRestComplete,
 * routed by request id: pay info either redirects to a pay URL or starts payment through the pay
 * manager singleton, and a price change refreshes the detail activity. mContext, set on click, is
 * shared by the dialogs and these callbacks.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.text.InputType;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.rest.ChangeRentalBillPayInfoRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillPayInfoRequest;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillPayInfoV3Request;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.rentalv2.AddRentalBillItemV3Response;
import com.taltevo.rest.rentalv2.ChangeRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoRestResponse;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoV3RestResponse;

public class OnReservationWorkflowButtonListener implements BaseOnWorkflowButtonListener, RestCallback {

    /**
     * These node type values are matched case-insensitively against the "nodeType" read from the
     * button param.
     */
    private static final String NODE_TYPE_ONLINE_PAY = "ONLINE_PAY";
    private static final String NODE_TYPE_OFFLINE_PAY = "OFFLINE_PAY";
    private static final String NODE_TYPE_CHANGE_AMOUNT = "CHANGE_AMOUNT";

    /**
     * Created on first use and reused by later clicks on this listener, for both offline pay
     * branches.
     */
    private AlertDialog mAlertDialog;
    private Activity mContext;

    /**
     * Request ids that route onRestComplete; each must stay distinct and match the response class
     * cast there.
     */
    private static final int CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID = 2;

    private static final int GET_RENTAL_BILE_PAY_INFO_V3 = 1;
    private static final int GET_RENTAL_BILE_PAY_INFO = 3;
    /**
     * Set when the legacy pay info response arrives and read through getOrderNo.
     */
    private String mOrderNo;

    /**
     * 会议室预订：处理工作流按钮（支付、线下支付、改价）
     */
    @Override
    public int onWorkflowButtonClick(BaseFragmentActivity context, FlowButtonDTO button, Object object){
        if(button == null){
            return 0;
        }

        if(object == null){
            return 0;
        }

        // Only NO_STEP buttons and the reminder and supervise buttons of the pay steps below are
        // handled; every other step type returns 0 here.
        FlowStepType flowStepType = FlowStepType.fromCode(button.getFlowStepType());
        if(flowStepType != FlowStepType.NO_STEP && flowStepType != FlowStepType.REMINDER_STEP && flowStepType != FlowStepType.SUPERVISE){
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

        // Every path needs the custom object, while moduleId and currNodeParams are checked only
        // on the fallback path below.
        if(Utils.isNullString(customObject)){
            return 0;
        }

        // Stored before any branch, because the amount dialog listener and the REST callbacks read
        // it later.
        mContext = context;

        // 检查工作流节点类型字段
        String nodeType = null;
        // A JSON parse failure is caught and leaves nodeType null, which sends control to the
        // step-type fallback.
        String param = button.getParam();
        if (!Utils.isNullString(param)) {
            // 工作流节点类型是在getParam中的
            try {
                JSONObject paramJson = new JSONObject(param);
                nodeType = paramJson.getString("nodeType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!Utils.isNullString(nodeType)) {
            // Online pay always returns 1, whether or not an order id was found and a request was
            // sent.
            if (NODE_TYPE_ONLINE_PAY.equalsIgnoreCase(nodeType)) {
                // 在线支付
                try {
                    org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                    if (customObjectJson.has("orderId")) {
                        String orderIdStr = customObjectJson.optString("orderId");
                        if (!Utils.isNullString(orderIdStr)) {
                            // The order id comes from the custom object as a string and is parsed
                            // as a long before the pay info request.
                            getRentalBillPayInfo(context, Long.parseLong(orderIdStr));
                            return 1;
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 1;
            } else if (NODE_TYPE_OFFLINE_PAY.equalsIgnoreCase(nodeType)) {
                // 线下支付
                try {
                    org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                    // If the offlinePayInfo key is present, its text is shown and -1 is returned;
                    // if it is missing, 0 is returned.
                    if (customObjectJson.has("offlinePayInfo")) {
                        String offlinePayInfo = customObjectJson.optString("offlinePayInfo");
                        if(mAlertDialog == null){
                            mAlertDialog = new AlertDialog.Builder(context)
                                    .setMessage(offlinePayInfo)
                                    .setPositiveButton("确定", null)
                                    .create();
                        }
                        mAlertDialog.show();
                        return -1;
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            } else if (NODE_TYPE_CHANGE_AMOUNT.equalsIgnoreCase(nodeType)) {
                // 改价
                try {
                    org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                    // org.json optLong yields 0 when orderId is missing or not numeric, and that 0
                    // is then sent as the order id.
                    final long orderId = customObjectJson.optLong("orderId");

                    ZlInputDialog dialog = new ZlInputDialog(mContext, "订单金额", "请输入订单金额", null, true, 10, true);
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    dialog.setDecimalPoint(true);
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(ZlInputDialog dialog, int which) {
                            if(!Utils.isNullString(dialog.getContent())){
                                String content = dialog.getContent().trim();
                                // A trailing dot is padded, so "12." becomes "12.0" before
                                // parsing.
                                if(content.endsWith(".")){
                                    content += "0";
                                }

                                // The amount is sent in cents: 12.34 becomes 1234, rounded to
                                // the nearest cent. Text that does not parse as a number throws
                                // NumberFormatException.
                                changeRentalBillPayInfo(mContext, orderId, Math.round(Double.parseDouble(content)*100));
                            }
                        }
                    });
                    dialog.show();
                    // It returns -1 at once, and the change request goes out only when the user
                    // confirms a non-empty amount.
                    return -1;
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return 0;

            }

        }

        // 兼容未配置nodeType的情况
        if(moduleId == null){
            // The fallback also requires a module id and a non-null step type; without them it
            // returns 0.
            return 0;
        }

        if(button.getFlowStepType() != null){
            if(Utils.isNullString(currNodeParams)){
                return 0;
            }

            if(Utils.isNullString(customObject)){
                return 0;
            }

            if(button.getFlowStepType().equalsIgnoreCase(FlowStepType.REMINDER_STEP.getCode()) ||
                    button.getFlowStepType().equalsIgnoreCase(FlowStepType.SUPERVISE.getCode())){
                /**
                 * @param "unpaid" 支付
                 * @param "paid" 线下支付
                 */
                int currNodeParamsType = -1;
                // Lowercasing lets "PAID" or "Unpaid" match. Any other value leaves the type at
                // -1, matches no case below, and reaches the final return 0.
                switch (currNodeParams.toLowerCase()) {
                    case "paid":    //已支付
                        currNodeParamsType = 0;
                        break;
                    case "unpaid":  //未支付
                        currNodeParamsType = 1;
                        break;
                }
                switch (currNodeParamsType){
                    // For reminder or supervise steps, "paid" shows the offline info and returns
                    // 1, unlike the -1 the nodeType path returns for the same dialog.
                    case 0: //已支付
                        try {
                            org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                            if(customObjectJson.has("offlinePayInfo")){
                                String offlinePayInfo = customObjectJson.optString("offlinePayInfo");

                                if(mAlertDialog == null){
                                    mAlertDialog = new AlertDialog.Builder(context)
                                            .setMessage(offlinePayInfo)
                                            .setPositiveButton("确定", null)
                                            .create();
                                }
                                mAlertDialog.show();
                                return 1;
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    // "unpaid" starts the pay info lookup and returns 1 even when the order id is
                    // missing or the JSON fails.
                    case 1: //未支付
                        try {
                            org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                            if(customObjectJson.has("orderId")){
                                String orderIdStr = customObjectJson.optString("orderId");
                                if(!Utils.isNullString(orderIdStr)){
                                    getRentalBillPayInfo(context, Long.parseLong(orderIdStr));
                                }
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        return 1;
                }
            }else if(button.getFlowStepType().equalsIgnoreCase(FlowStepType.NO_STEP.getCode())){
                /**
                 * @param "unpaid" 改变价格
                 * @param "paid" 已支付
                 */
                switch (currNodeParams.toLowerCase()) {
                    // For NO_STEP buttons, "unpaid" opens the same amount dialog as CHANGE_AMOUNT,
                    // while "paid" or any other value ends with 0.
                    case "unpaid":
                        try {
                            org.json.JSONObject customObjectJson = new org.json.JSONObject(customObject);
                            final long orderId = customObjectJson.optLong("orderId");

                            ZlInputDialog dialog = new ZlInputDialog(mContext, "订单金额", "请输入订单金额", null, true, 10, true);
                            dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            dialog.setDecimalPoint(true);
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(ZlInputDialog dialog, int which) {
                                    if(!Utils.isNullString(dialog.getContent())){
                                        String content = dialog.getContent().trim();
                                        if(content.endsWith(".")){
                                            content += "0";
                                        }

                                        changeRentalBillPayInfo(mContext, orderId, Math.round(Double.parseDouble(content)*100));
                                    }
                                }
                            });
                            dialog.show();
                            return -1;
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        // A JSON failure breaks out of the switch and returns 0.
                        break;
                    case "paid":    //已支付
                        break;
                }
            }
        }

        return 0;
    }

    /**
     * When currentPaymentPlatform() returns 1, it sends the V3 request, which sets a client app
     * name and whose response carries a pay URL. Otherwise it sends the legacy request, whose
     * response holds the order fields used to start in-app payment.
     */
    private void getRentalBillPayInfo(Context context, Long orderId){
        // 获取支付途径
        if(StaticUtils.currentPaymentPlatform() == 1L){
            GetRentalBillPayInfoCommand cmd = new GetRentalBillPayInfoCommand();
            cmd.setId(orderId);
            cmd.setClientAppName("Android_FcvcPark");

            GetRentalBillPayInfoV3Request request = new GetRentalBillPayInfoV3Request(context, cmd);
            request.setRestCallback(this);
            request.setId(GET_RENTAL_BILE_PAY_INFO_V3);
            // Registering this listener as the callback means the id set just above picks the
            // branch in onRestComplete.
            RestRequestManager.addRequest(request.call(), this);

        }else{
            GetRentalBillPayInfoCommand cmd = new GetRentalBillPayInfoCommand();
            cmd.setId(orderId);

            GetRentalBillPayInfoRequest request = new GetRentalBillPayInfoRequest(context, cmd);
            request.setRestCallback(this);
            request.setId(GET_RENTAL_BILE_PAY_INFO);
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    /**
     * amount is in cents, computed by the dialog listener; for example, 12.5 is sent as 1250.
     */
    private void changeRentalBillPayInfo(Context context, Long orderId, Long amount){
        ChangeRentalBillPayInfoCommand cmd = new ChangeRentalBillPayInfoCommand();
        cmd.setId(orderId);
        cmd.setAmount(amount);

        ChangeRentalBillPayInfoRequest request = new ChangeRentalBillPayInfoRequest(context, cmd);
        request.setRestCallback(this);
        request.setId(CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each response is cast by request id, so an id must always be paired with the request
        // class that yields that response type.
        switch (request.getId()){
            case GET_RENTAL_BILE_PAY_INFO_V3:
                GetRentalBillPayInfoV3RestResponse restResponseV3 = (GetRentalBillPayInfoV3RestResponse) response;
                final AddRentalBillItemV3Response postResponseV3 = restResponseV3.getResponse();
                // With a non-empty pay URL it redirects; otherwise it asks for a delayed refresh
                // of 1500, but only when mContext is a FlowCaseSimpleDetailActivity.
                if(postResponseV3 != null && !Utils.isNullString(postResponseV3.getPayUrl())){
                    UrlHandler.redirect(mContext, postResponseV3.getPayUrl());
                }else{
                    if(mContext instanceof FlowCaseSimpleDetailActivity){
                        ((FlowCaseSimpleDetailActivity) mContext).refresh(1500);
                    }
                }
                break;
            case GET_RENTAL_BILE_PAY_INFO:
                GetRentalBillPayInfoRestResponse restResponse = (GetRentalBillPayInfoRestResponse) response;
                CommonOrderDTO commonOrderDTO = restResponse.getResponse();
                if(commonOrderDTO != null){
                    // The order number is kept for getOrderNo before payment starts, and a null
                    // DTO skips both steps.
                    mOrderNo = commonOrderDTO.getOrderNo();
                    ZlPayOrderInfoDTO orderInfoDTO = new ZlPayOrderInfoDTO();
                    orderInfoDTO.orderType = commonOrderDTO.getOrderType();
                    orderInfoDTO.subject = commonOrderDTO.getSubject();
                    orderInfoDTO.body = commonOrderDTO.getBody();
                    // totalFee is converted with String.valueOf, because the pay order info holds
                    // it as text.
                    orderInfoDTO.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                    orderInfoDTO.orderNo = commonOrderDTO.getOrderNo();
                    orderInfoDTO.signature = commonOrderDTO.getSignature();
                    orderInfoDTO.appKey = commonOrderDTO.getAppKey();
                    orderInfoDTO.timestamp = commonOrderDTO.getTimestamp();
                    orderInfoDTO.randomNum = commonOrderDTO.getRandomNum();
                    ZlPayManager.getInstance().pay(mContext, orderInfoDTO);
                }
                break;
            case CHANGE_RENTAL_BILL_PAY_INFO_REQUEST_ID:
                // Only a FlowCaseDetailActivity is refreshed after a price change; other
                // activities get no update.
                if(mContext instanceof FlowCaseDetailActivity){
                    ((FlowCaseDetailActivity) mContext).refresh();
                }
                break;
        }
        // It returns true for every id, including ones not listed.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // It returns false for all errors, and this class takes no action on them.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    /**
     * Returns null until a legacy pay info response with an order has arrived.
     */
    public String getOrderNo(){
        return mOrderNo;
    }
}
