/*
 * Runs one online payment for an order passed in as a JSON string. The activity fetches the
 * available pay styles from the pay server and shows them in a PayStyleDialog. When the user picks
 * one, it records the payment with the server and then hands the returned data to the Alipay or
 * WeChat SDK. Alipay results come back through mHandler and WeChat results through a local
 * broadcast to mWXPayReceiver. Every path funnels its outcome through the shared fields mStatus,
 * mErrorCode and mErrorDesc into paymentNotifier, which reports the outcome by local broadcast and
 * by an EventBus event.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taltevo.android.pay.PayConstant.OnLinePayStyleNo;
import com.taltevo.android.pay.ali.AliPayUtils;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayStyleDialog;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog's item listener so that the pay style row the user taps arrives in
 * onItemClick.
 */
public class ZLPayActivity extends BaseFragmentActivity implements PayStyleDialog.OnItemClickListener {
    private static final String TAG = ZLPayActivity.class.getName();
    /**
     * Created lazily by showPayTypeDialog and reused, because that method runs twice: once empty
     * at start and again when the list arrives.
     */
    private PayStyleDialog mPayStyleDialog;

    /**
     * mHandler switches on these msg.what values; for SDK_PAY_FLAG, msg.obj carries the raw Alipay
     * result string.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * Extra key shared by actionActivity, which writes it, and parseArguments, which reads it.
     */
    private static final String EXTRA_KEY_ORDER_JSON_INFO = "orderJsonString";

    /**
     * Stays null when the extras are missing or the JSON fails to parse; isValidOrderInfo then
     * sends initViews down its failure path.
     */
    private ZlPayOrderInfoDTO mZlPayOrderInfoDTO;
    private String mOrderJsonString;

    /**
     * Starts at -3 and is set to -1 on failure, -2 on cancel and 0 on success; onBack reports a
     * cancel for any value other than 0.
     */
    private volatile int mStatus = -3;
    /**
     * Error code values used here: 0 for a generic failure, -1 for an expired order (server code
     * 10001) and 2 for a failure inside a payment SDK.
     */
    private int mErrorCode;
    private String mErrorDesc;

    /**
     * Starts the activity with SINGLE_TOP and passes 0,0 to overridePendingTransition so that no
     * transition animation plays.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZLPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_ORDER_JSON_INFO, orderJsonString);

        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the order is parsed, so a WeChat result is received for the whole life
        // of the activity; onDestroy unregisters it.
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mWXPayReceiver,
                new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));

        // Must run before initViews, which decides what to show from the parsed DTO.
        parseArguments();
        initViews();
    }

    /**
     * 提取传递的参数
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderJsonString = bundle.getString(EXTRA_KEY_ORDER_JSON_INFO);
            try {
                // Parse errors are only printed; the null DTO is caught later by isValidOrderInfo.
                mZlPayOrderInfoDTO = GsonHelper.fromJson(mOrderJsonString, ZlPayOrderInfoDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        if (isValidOrderInfo()) {
            // Shows the dialog at once in its empty state; listPayStyle refills it with the server
            // list or marks it failed.
            showPayTypeDialog(null);
            listPayStyle(ZlPayManager.getInstance().getRealm());
        } else {
            // Invalid order: reports status -1 with error code 0 and the generic failure text,
            // then finishes without showing any UI.
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(this, mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
        }
    }

    private boolean isValidOrderInfo() {
        // The order number is required because it is sent in the pay record request and put in
        // every notification.
        return mZlPayOrderInfoDTO != null && mZlPayOrderInfoDTO.orderNo != null;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Pairs with the registration in onCreate.
        mLocalBroadcastManager.unregisterReceiver(mWXPayReceiver);

        super.onDestroy();
    }

    /**
     * 获取在线支付方式列表
     */
    private void listPayStyle(final String realm) {
        // Posts {"body":{"realm":…,"orderType":…}} to the pay style endpoint and waits
        // synchronously on a RequestFuture inside the background step.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            protected void onPreExecute(Object o) {
                super.onPreExecute(o);
            }

            @Override
            protected JSONObject doInBackground(Object target, Object... params) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject bodyJsonObject = new JSONObject();

                    bodyJsonObject.put("realm", realm);
                    bodyJsonObject.put("orderType", mZlPayOrderInfoDTO.orderType);
                    jsonObject.put("body", bodyJsonObject);

                    RequestFuture requestFuture = RequestFuture.newFuture();
                    String url = ZlPayManager.getInstance().getPayServerBase();
                    JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(url+ZlPayManager.getInstance().getZlPayStyle(), jsonObject, requestFuture, requestFuture);
                    RestRequestManager.addRequest(mJsonObjectRequest, this);

                    // Blocks the worker thread for at most 30 seconds. Interruption, timeout, a
                    // request error or a JSON error all yield null, which onPostExecute treats as
                    // failure.
                    return (JSONObject) requestFuture.get(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o, Object result) {
                super.onPostExecute(o, result);

                // The activity may already be closing when the response arrives, so the dialog is
                // left alone.
                if (isFinishing()) {
                    return;
                }

                if (result != null && result instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) result;
                    // optJSONArray returns null when "response" is missing or is not an array, and
                    // showPayTypeDialog then shows the empty state.
                    JSONArray payArray = jsonObject.optJSONArray("response");
                    showPayTypeDialog(payArray);
                } else {
                    // The dialog shows its failure state and mStatus becomes -1, but nothing is
                    // reported until the user backs out, and onBack then sends -2.
                    showPayTypeDialog(null);
                    mPayStyleDialog.showFailed();
                    mStatus = -1;
                    ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                }
            }
        });
    }

    /**
     * 展示支付方式对话框
     */
    private void showPayTypeDialog(JSONArray array) {
        if (mPayStyleDialog == null) {
            mPayStyleDialog = new PayStyleDialog(this);
            mPayStyleDialog.setCanceledOnTouchOutside(false);
            // Closing the dialog goes through onBackPressed, so dismissing it reports a cancel and
            // finishes the activity.
            mPayStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            mPayStyleDialog.setOnItemClickListener(this);
        }

        // Guards against a second show() call when the list arrives after the initial empty dialog
        // is already visible.
        if (!mPayStyleDialog.isShowing()) {
            mPayStyleDialog.show();
        }

        // A null or zero-length array both lead to the empty state.
        if (array != null && array.length() > 0) {
            mPayStyleDialog.setPayStyleArray(array);
        } else {
            mPayStyleDialog.showEmpty();
        }
    }

    /**
     * Sends the order fields to the pay record endpoint; the server's reply decides in pay which
     * SDK is launched.
     */
    private void savePayInfoRecord(final OnLinePayStyleNo payType) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            protected void onPreExecute(Object o) {
                super.onPreExecute(o);

                // The progress indicator and the reset error fields are set on the UI thread
                // before the request starts, so stale errors from an earlier attempt are not
                // reported.
                ZLPayActivity.this.showProgress();

                mErrorCode = 0;
                mErrorDesc = "";
            }

            @Override
            protected JSONObject doInBackground(Object target, Object... params) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject bodyJsonObject = new JSONObject();

                    // post 参数
                    bodyJsonObject.put("onlinePayStyleNo", payType.getTypeNo());
                    // All order values, including the signature fields, are copied from the parsed
                    // DTO unchanged.
                    bodyJsonObject.put("orderAmount", mZlPayOrderInfoDTO.totalFee);

                    bodyJsonObject.put("orderNo", mZlPayOrderInfoDTO.orderNo);
                    bodyJsonObject.put("orderType", mZlPayOrderInfoDTO.orderType);

                    bodyJsonObject.put("subject", mZlPayOrderInfoDTO.subject);
                    bodyJsonObject.put("body", mZlPayOrderInfoDTO.body);

                    bodyJsonObject.put("realm", ZlPayManager.getInstance().getRealm());

                    bodyJsonObject.put("signature", mZlPayOrderInfoDTO.signature);
                    bodyJsonObject.put("appKey", mZlPayOrderInfoDTO.appKey);
                    bodyJsonObject.put("timestamp", mZlPayOrderInfoDTO.timestamp);
                    bodyJsonObject.put("randomNum", mZlPayOrderInfoDTO.randomNum);

                    jsonObject.put("body", bodyJsonObject);

                    RequestFuture requestFuture = RequestFuture.newFuture();
                    String url = ZlPayManager.getInstance().getPayServerBase();

                    JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(url+ZlPayManager.getInstance().getZlPayRecord(), jsonObject, requestFuture, requestFuture);
                    RestRequestManager.addRequest(mJsonObjectRequest, this);

                    // Uses the same 30 second wait as listPayStyle; any exception ends in a null
                    // result.
                    JSONObject payJsonObject = (JSONObject) requestFuture.get(30, TimeUnit.SECONDS);
                    return payJsonObject;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o, Object result) {
                super.onPostExecute(o, result);

                // Hidden before the finishing check so that the indicator is cleared on every
                // path.
                ZLPayActivity.this.hideProgress();

                if (isFinishing()) {
                    return;
                }

                if (result != null && result instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) result;

                    pay(payType, jsonObject);
                } else {
                    // A failed record only sets -1 and shows a toast; the activity stays open so
                    // the user can pick a style again.
                    mStatus = -1;
                    ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                }
            }
        });
    }

    /**
     * Branches on the server's errorCode: 200 launches an SDK, 10001 shows the expired order
     * dialog, and any other value shows a failure toast. optInt yields 0 when the key is missing,
     * so such a reply falls to the default branch.
     */
    private void pay(OnLinePayStyleNo payType, JSONObject jsonObject) {
        try {
            int errorCode = jsonObject.optInt("errorCode");

            // Kept as mErrorDesc so that a later notification carries the server's text, unless an
            // SDK failure overwrites it.
            mErrorDesc = jsonObject.optString("content");
            switch (errorCode) {
                case 200:
                    if (payType == OnLinePayStyleNo.ALIPAY) {

                        // The "data" string goes to AliPayUtils together with mHandler, which
                        // later receives the SDK_PAY_FLAG result.
                        String param = jsonObject.getString("data");
                        AliPayUtils.pay(this, param, mHandler);
                    } else if (payType == OnLinePayStyleNo.WECHAT){
                        // 支付前判断微信是否安装
                        if (!WeChatPayUtils.isWeChatAppInstalled(this)) {
                            ToastManager.show(this, R.string.pay_wechat_uninstall);
                            // Returns with mStatus unchanged, so backing out later reports -2.
                            return;
                        }

                        // Each getString throws JSONException if its key is missing, and that
                        // falls into the catch below. The SDK result arrives later as a local
                        // broadcast handled by mWXPayReceiver.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            WeChatPayUtils.pay(this,
                                    data.getString("prepayid"),
                                    data.getString("partnerid"),
                                    data.getString("package"),
                                    data.getString("appid"),
                                    data.getString("noncestr"),
                                    data.getString("timestamp"),
                                    data.getString("sign"));
                        }
                    }

                    break;

                // Expired order: both code and status become -1, and the dialog's confirm button
                // sends the notification.
                case 10001:
                    mErrorCode = -1;
                    mStatus = -1;
                    showLoseEfficacyDialog();
                    break;
                default:
                    mErrorCode = 0;
                    mStatus = -1;

                    // getJSONObject throws when "data" is missing, and the catch then shows the
                    // generic failure toast instead.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");

                    String failureText = getResources().getString(R.string.pay_failure);
                    // The server's return_msg replaces the generic failure text when it is not
                    // empty.
                    if (dataJsonObject != null && !TextUtils.isEmpty(dataJsonObject.getString("return_msg"))) {
                        failureText = dataJsonObject.getString("return_msg");
                    }

                    ToastManager.show(this, failureText);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrorCode = 0;
            mStatus = -1;
            ToastManager.show(this, R.string.pay_failure);
        }
    }

    /**
     * Success broadcast carrying only the order number; both success paths send it before
     * paymentNotifier.
     */
    private void sendPaySuccessBroadcast() {
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no", mZlPayOrderInfoDTO.orderNo);

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Stores the status and publishes it together with the current error fields by local broadcast
     * and EventBus. Example: an invalid order gives status -1, order number null, code 0 and the
     * generic failure text.
     */
    private void paymentNotifier(int status) {
        mStatus = status;

        // 订单信息解析失败时也要通知结果
        String orderNo = mZlPayOrderInfoDTO != null ? mZlPayOrderInfoDTO.orderNo : null;

        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);

        intent.putExtra("payment_order_no", orderNo);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);

        PaymentNotifyEvent event = new PaymentNotifyEvent(orderNo, status, mErrorCode, mErrorDesc);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Consumes the back key and routes it to onBack; onBackPressed does the same.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void onBack() {
        // Status 0 means success has already been reported. Any other value is reported as -2; for
        // example, after a failed record (-1) a back press sends -2 with the last error code and
        // text.
        if (mStatus != 0) {
            paymentNotifier(-2);
        }

        if (mPayStyleDialog != null && mPayStyleDialog.isShowing()) {
            // 取消事件重复
            mPayStyleDialog.setOnDismissListener(null);
            mPayStyleDialog.dismiss();
        }

        finishActivity();
    }

    /**
     * 处理支付宝返回信息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // A missing result is treated as an SDK failure: code 2, status -1, notify,
                    // then finish.
                    if (msg.obj == null) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);

                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }

                    // Only 9000 and any unmatched status close the activity. For 8000 only a toast
                    // is shown and mStatus is unchanged. 6001 sets -2 without notifying, and the
                    // cancel is reported when the user backs out.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();

                        paymentNotifier(0);
                        ZLPayActivity.this.finishActivity();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_checking);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单取消
                        mStatus = -2;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_canceled);
                    } else {
                        mStatus = -1;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);

                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                    break;
                }
                // Shows the checked-result text followed by msg.obj.
                case SDK_CHECK_FLAG: {
                    ToastManager.show(ZLPayActivity.this, ZLPayActivity.this.getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付广播接收者
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && action.equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                    PayResp resp = new PayResp(intent.getExtras());

                    switch (resp.errCode) {
                        // Cancel only sets -2 and keeps the activity open; the notification is
                        // sent later by onBack.
                        case -2:
                            // 用户取消
                            ToastManager.show(context, R.string.pay_result_canceled);
                            mStatus = -2;
                            break;
                        case -1:
                            // 错误
                            ToastManager.show(context, R.string.pay_result_failure);
                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;
                            mStatus = -1;
                            paymentNotifier(mStatus);
                            finishActivity();
                            break;
                        case 0:
                            // 成功
                            ToastManager.show(context, R.string.pay_result_success);
                            sendPaySuccessBroadcast();
                            paymentNotifier(0);
                            finishActivity();
                            break;
                        default:
                            // The toast prefers the SDK's errStr, but the notification always
                            // carries the generic third-party failure text with code 2.
                            String errStr = !TextUtils.isEmpty(resp.errStr) ?
                                    resp.errStr : getResources().getString(R.string.pay_result_failure);

                            ToastManager.show(context, errStr);
                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;
                            mStatus = -1;
                            paymentNotifier(mStatus);
                            finishActivity();

                            break;
                    }


                }
            }
        }
    };

    /**
     * 支付时间失效提示对话框
     */
    private void showLoseEfficacyDialog() {
        // Not cancelable, so only confirm closes it; confirm notifies with the -1 set by pay and
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.pay_order_lose_efficacy)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                });
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onItemClick(JSONObject payStyle) {
        // Reads one pay style row; missing keys give "" for strings and 0 for status.
        String onlinePayStyleNo = payStyle.optString("onlinePayStyleNo");
        // The cast keeps only the low 8 bits; for example 256 becomes 0 and is treated as
        // disabled. A missing status is 0 as well.
        byte status = (byte) payStyle.optInt("status");
        String description = payStyle.optString("description");

        // A disabled style shows its description instead of starting payment.
        if (status == 0) {
            ToastManager.show(this, description);
        } else {

            // An empty style number does nothing.
            if (!TextUtils.isEmpty(onlinePayStyleNo)) {
                if (onlinePayStyleNo.equals(OnLinePayStyleNo.WECHAT.getTypeNo())) {
                    savePayInfoRecord(OnLinePayStyleNo.WECHAT);
                } else if (onlinePayStyleNo.equals(OnLinePayStyleNo.ALIPAY.getTypeNo())) {
                    savePayInfoRecord(OnLinePayStyleNo.ALIPAY);
                } else {
                    // A style other than WeChat or Alipay only shows an unsupported notice.
                    AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.pay_style_unsupport).
                            setPositiveButton(R.string.button_confirm, null).create();
                    dialog.show();
                }
            }
        }
    }

    /**
     * Finishes with no transition animation, matching the start in actionActivity.
     */
    private void finishActivity() {
        finish();
        overridePendingTransition(0, 0);
    }
}
