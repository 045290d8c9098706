/*
 * Starts payments for the page and answers each one later from a local broadcast. Each pay entry
 * point builds an order from the call's arguments, stores the caller's JsContext in the order map
 * under a key, and hands the order to ZlPayManager. mPaymentStatusReceiver, registered in the
 * constructor and unregistered in onRecycle, finds the context by the key the broadcast carries
 * and reports the outcome. zlPay and pay use out_trade_no as the key, while zlpay uses the order
 * serialised back to JSON. Contexts still waiting at onRecycle receive error(null, null, true).
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.order.PreOrderDTO;

import java.util.HashMap;
import java.util.Map;

public class PaymentApi extends ApiWrapper {

    private static final String TAG = PaymentApi.class.getSimpleName();

    /**
     * Pending payments, keyed by order number or by order JSON. An entry is removed when its
     * status broadcast arrives or when onRecycle clears the map. A second call with the same key
     * replaces the earlier context, which then gets no answer.
     */
    private HashMap<String, JsContext> order = new HashMap<>();

    public PaymentApi(FeatureProxy proxy) {
        super(proxy);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mPaymentStatusReceiver,
                new IntentFilter(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER));
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void checkPaymentPlatform(JsContext jsPayContext) {
        JSONObject result = new JSONObject();
        result.put("paymentPlatform", StaticUtils.currentPaymentPlatform());
        jsPayContext.success(result);
        ELog.e(TAG, "checkPaymentPlatform() -> paymentPlatform = " + StaticUtils.currentPaymentPlatform());
    }

    @Deprecated
    @JsInterface(RunOnType.UI_THREAD)
    public void zlPay(JsContext jsPayContext) {
        ZlPayOrderInfoDTO orderDTO = new ZlPayOrderInfoDTO();
        try {
            JSONObject params = jsPayContext.getArg();
            orderDTO.subject = params.getString("subject");
            orderDTO.body = params.getString("body");
            orderDTO.totalFee = params.getString("total_fee");
            orderDTO.orderNo = params.getString("out_trade_no");
            // Unlike pay, this method reads order_type as a number and converts it through
            // PayConstant.OrderType.getCode.
            orderDTO.orderType = PayConstant.OrderType.getCode(params.getInt("order_type"));
            orderDTO.signature = params.getString("signature");
            orderDTO.appKey = params.getString("app_key");
            orderDTO.timestamp = params.getLong("timestamp");
            orderDTO.randomNum = params.getInt("random_num");
        } catch (JSONException e) {
            ELog.e(TAG,"param error");
        }

        // The context is stored before pay is called, so a status broadcast that arrives during or
        // after pay can find it.
        order.put(orderDTO.orderNo, jsPayContext);
        ZlPayManager.getInstance().pay(getActivity(), orderDTO);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void pay(JsContext jsPayContext) {
        ZlPayOrderInfoDTO orderDTO = new ZlPayOrderInfoDTO();
        JSONObject params = jsPayContext.getArg();
        try {
            orderDTO.subject = params.getString("subject");
            orderDTO.body = params.getString("body");
            orderDTO.totalFee = params.getString("total_fee");
            orderDTO.orderNo = params.getString("out_trade_no");
            // order_type is taken as a string here. This method also hands ZlPayManager the
            // context from getContext rather than the activity.
            orderDTO.orderType = params.getString("order_type");
            orderDTO.signature = params.getString("signature");
            orderDTO.appKey = params.getString("app_key");
            orderDTO.timestamp = params.getLong("timestamp");
            orderDTO.randomNum = params.getInt("random_num");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        order.put(orderDTO.orderNo, jsPayContext);
        ZlPayManager.getInstance().pay(getContext(), orderDTO);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void zlpay(JsContext jsPayContext) {
        JSONObject params = jsPayContext.getArg();
        String orderDTOJson = "";
        try{
            orderDTOJson = params.getString("orderJsonString");
        } catch (JSONException e) {
            ELog.e(TAG,"param error");
        }

        try {
            PreOrderDTO orderDTO = GsonHelper.fromJson(orderDTOJson, PreOrderDTO.class);

            // The key is the PreOrderDTO serialised again through GsonHelper, not the page's
            // original string. A broadcast's orderJsonString must therefore equal this
            // re-serialised form exactly for the context to be found.
            order.put(GsonHelper.toJson(orderDTO), jsPayContext);

            ZlPayManager.getInstance().pay(getContext(), orderDTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        if(order.size()>0) {
            for(Map.Entry<String,JsContext> item : order.entrySet()){
                // Each still-pending payment is answered once with error(null, null, true) before
                // the map is cleared, so no page callback is left waiting after recycle.
                item.getValue().error(null, null, true);
            }
            order.clear();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mPaymentStatusReceiver);
    }

    public JSONObject return4PayFailed(int errorCode, String errorDesc) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode", errorCode);
        jsonObject.put("errorDesc", errorDesc);
        return jsonObject;
    }

    protected BroadcastReceiver mPaymentStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the payment-notifier action, the one the receiver was registered for, is
            // handled.
            if (intent != null && intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER)) {
                Bundle bundle = intent.getExtras();
                String orderNo = bundle.getString("payment_order_no");
                int status = bundle.getInt("payment_status_key");

                int errorCode = bundle.getInt("payment_error_code");
                String errorDesc = bundle.getString("payment_error_desc");

                String orderJsonString = bundle.getString("orderJsonString");

                ELog.d(TAG, "orderNo = " + orderNo
                        + ", orderStatus = " + status
                        + ", errorCode = " + errorCode
                        + ", errorDesc = " + errorDesc
                        + ", orderJson = " + orderJsonString);

                // When the broadcast carries no order JSON, the order number is used as the key
                // instead, which matches entries stored by zlPay and pay. With neither present,
                // nothing happens.
                if(Utils.isNullString(orderJsonString)){
                    orderJsonString = orderNo;
                }

                if(Utils.isNullString(orderJsonString))
                    return;

                JsContext jsContext = order.get(orderJsonString);

                if (jsContext == null)
                    return;

                // The entry is removed before answering, so each order is answered at most once
                // even if a later broadcast repeats the key.
                order.remove(orderJsonString);

                // Status 0 succeeds with an empty object, -1 fails with {errorCode, errorDesc}
                // taken from the broadcast, and -2 cancels. Any other value only drops the entry.
                switch (status) {
                    case 0:
                        jsContext.success(new JSONObject());
                        break;
                    case -1:
                        jsContext.fail(return4PayFailed(errorCode, errorDesc));
                        break;
                    case -2:
                        jsContext.cancel();
                        break;
                }
            }
        }
    };

}
