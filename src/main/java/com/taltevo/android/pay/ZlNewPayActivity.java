/*
 * Runs a payment screen for one pre-built order passed in as JSON. It shows a pay-type dialog,
 * sends a signed pay-order request and, depending on the payment type in the reply, launches
 * WeChat Pay, opens Alipay through a QR link, opens a password screen for personal balance, or
 * hands off to business account selection. The outcome arrives through a WeChat local broadcast, a
 * handler for Alipay result strings, EventBus events, or short polling of an order-status endpoint
 * after the user returns. Every final outcome goes through paymentNotifier, which records mStatus,
 * broadcasts it locally and posts a PaymentNotifyEvent before the screen finishes.
 */
package com.taltevo.android.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.dialog.PayTypeDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.request.PayOrderRequest;
import com.taltevo.android.pay.request.QueryOrderPaymentStatusRequest;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.WechatPayInfo;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PayMethodDTO;
import com.taltevo.rest.order.PaymentExtendInfo;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;
import com.taltevo.util.StringHelper;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZlNewPayActivity extends ZlPayBaseFragmentActivity implements PayTypeDialog.OnItemClickListener, RestCallback {

    /**
     * Starts at -3, a value no path reports; paymentNotifier later stores 0 for success, -1 for
     * failure and -2 for cancel, and onBack reads it to decide whether to report a cancel.
     */
    private volatile int mStatus = -3;//订单状态
    /**
     * Set to 0 for invalid order data (and reset before each pay request), 1 when the pay-order
     * request fails, and 2 when the WeChat or Alipay side reports failure.
     */
    private int mErrorCode;
    private String mErrorDesc;

    private final static int REST_ID_QUERY_ORDER = 0x01;
    private final static int REST_ID_PAY_ORDER = 0x02;

    /**
     * Set from the chosen item in onItemClick, then overwritten by the type in the pay-order
     * reply; onRestError switches on it to route business-balance errors differently.
     */
    private PayConstant.PaymentType mPaymentType;

    private PreOrderDTO mPreOrderDTO;
    private String mOrderJsonString;//传到支付界面的订单数据

    private PayTypeDialog mPayTypeDialog;

    /**
     * Taken from the chosen method's extend info; stays null until an item is clicked, and polling
     * only starts when it is non-empty.
     */
    private String mGetOrderInfoUrl;//订单信息获取接口（轮询结果）
    private String mOrderCommitTokenUrl;//统一订单提交接口
    private String mOrderCommitToken;//统一订单Token
    private String mOrderCommitNonce;//统一订单Nonce
    private Long mOrderCommitTimestamp;//统一订单发送时间

    private PayMethodDTO curPayMethodDTO;
    private List<PayMethodDTO> mPayMethods;

    private final static int DELAY_QUERY_TIME = 1000;
    private static final int MAX_LOOP_TIME = 5 * 1000;// 5秒的时候关闭dialog
    private static final int MSG_QUERY_ORDER = 0x3e8;
    private static final int MSG_STOP_LOOP_QUERY = MSG_QUERY_ORDER + 1;//停止轮询
    private static final int MSG_START_LOOP_QUERY = MSG_QUERY_ORDER + 2;//开始轮询
    private boolean isLoopQuery = false;

    private boolean isActive = false;
    /**
     * Separate request tag for status queries, so stopping the poll cancels only queries and
     * leaves a pay-order request (tagged with the activity) running.
     */
    private Object queryTarget = new Object();
    /**
     * Created on the thread that builds the activity, so all three loop messages run on the main
     * thread and share the flags below without extra locking.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each query reschedules the next one after DELAY_QUERY_TIME; the chain ends only when
            // MSG_STOP_LOOP_QUERY removes the pending message or a paid status clears the queue.
            if (msg.what == MSG_QUERY_ORDER) {
                queryOrderStatus();
                sendEmptyMessageDelayed(MSG_QUERY_ORDER, DELAY_QUERY_TIME);
            } else if (msg.what == MSG_STOP_LOOP_QUERY) {
                removeMessages(MSG_QUERY_ORDER);
                RestRequestManager.cancelAll(queryTarget);
                hideProgress();
            } else if (msg.what == MSG_START_LOOP_QUERY) {
                // Starts polling only if the user actually left for a third-party app
                // (isLoopQuery) and the screen is in front. It queries at once, then every 1000
                // ms, and schedules a stop at 5000 ms. With that timing the handler runs roughly
                // five queries, at about 0, 1000, 2000, 3000 and 4000 ms, before the stop removes
                // the next one.
                if (isValidOrderInfo() && !TextUtils.isEmpty(mGetOrderInfoUrl) && isLoopQuery && isActive) {
                    mHandler.sendEmptyMessage(MSG_QUERY_ORDER);
                    mHandler.sendEmptyMessageDelayed(MSG_STOP_LOOP_QUERY, MAX_LOOP_TIME);
                }
            }
        }
    };

    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    /**
     * Interprets Alipay SDK result strings delivered as msg.obj; any message first clears
     * isLoopQuery, so returning to the screen afterwards will not start polling.
     */
    @SuppressLint("HandlerLeak")
    private Handler mAliPayHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            isLoopQuery = false;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // A missing result string counts as a third-party failure: error code 2,
                    // status -1, then notify and finish.
                    if (null == msg.obj) {
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultInfo, "8000")) {
                            // The pending-confirmation case only shows a toast, so the screen
                            // stays open and nothing is reported.
                            ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_checking);

                        } else if (TextUtils.equals(resultInfo, "6001")) {
                            // 该笔订单取消
                            mStatus = -2;
                            ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_canceled);
                        } else {
                            // 其他值判断为支付失败
                            mStatus = -1;
                            // The cancel branch above only records -2 without notifying, whereas
                            // any other code is a reported failure that closes the screen.
                            ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);
                            mErrorDesc = getString(R.string.pay_third_part_failure);
                            mErrorCode = 2;
                            paymentNotifier(mStatus);
                            finishActivity();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // The check result is appended to the message text as it stands, with no
                    // parsing.
                    ToastManager.show(ZlNewPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives the WeChat Pay response that is relayed as a local broadcast; PayResp rebuilds
     * errCode and errStr from the intent extras.
     */
    private BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                //广播无效
                return;
            }
            if (intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                // Clearing the loop flag here keeps a later onResume from polling once WeChat has
                // already answered.
                isLoopQuery = false;
                PayResp payResp = new PayResp(intent.getExtras());
                switch (payResp.errCode) {
                    case 0:
                        //支付成功
                        ToastManager.show(context, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                        break;
                    case -1:
                        //错误
                        ToastManager.show(context, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        mStatus = -1;
                        paymentNotifier(mStatus);
                        finishActivity();
                        break;
                    case -2:
                        //取消
                        ToastManager.show(context, R.string.pay_result_canceled);
                        // Cancel keeps the screen open with the dialog so the user can pick again;
                        // the -2 is reported only if they then back out.
                        mStatus = -2;
                        break;
                    default:
                        // Unknown error codes show WeChat's own message when present, otherwise
                        // the generic failure text, and are reported like -1.
                        String errStr = payResp.errStr;
                        if (TextUtils.isEmpty(errStr)) {
                            errStr = getResources().getString(R.string.pay_result_failure);
                        }
                        ToastManager.show(context, errStr);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        mStatus = -1;
                        paymentNotifier(mStatus);
                        finishActivity();
                }
            }
        }
    };
    /**
     * Any dismissal of the pay-type dialog is treated as backing out, which reports a cancel. Code
     * that dismisses the dialog on purpose clears this listener first.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onBackPressed();
        }
    };

    /**
     * Starts the screen with the order JSON under the "orderJsonString" key read by
     * parseArguments. SINGLE_TOP reuses an instance already on top, and both transition animations
     * are disabled.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZlNewPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("orderJsonString", orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The receiver is registered here and removed in onDestroy rather than tied to resume and
     * pause. That way the WeChat result still arrives while this screen is paused behind the
     * WeChat app.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mWXPayReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));
        // Parsing must come first, because initViews decides from the parsed fields whether to
        // show the dialog or fail at once.
        parseArguments();
        initViews();
    }

    /**
     * Runs again each time the user comes back from WeChat, Alipay or a sub-screen, which is what
     * triggers result polling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isValidOrderInfo() && !mPayTypeDialog.isShowing()) {
            mPayTypeDialog.show();
        }
        // The listener is re-attached on every resume because the balance and business-account
        // paths clear it before opening another screen.
        mPayTypeDialog.setOnDismissListener(onDismissListener);
        isActive = true;
        // Clearing all pending loop messages first keeps repeated resumes from stacking several
        // polling chains; the start runs 300 ms later and re-checks its conditions then.
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        mHandler.sendEmptyMessageDelayed(MSG_START_LOOP_QUERY, 300);
    }

    /**
     * Setting isActive false makes a start message that fires while paused do nothing; a query
     * chain that is already running continues until its stop message.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Removes every pending handler message and cancels in-flight queries so no callback touches
     * the activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);
        RestRequestManager.cancelAll(queryTarget);
        super.onDestroy();
    }

    /**
     * A parse exception is swallowed and leaves the commit fields null, so isValidOrderInfo fails
     * and initViews reports the order as invalid.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderJsonString = bundle.getString("orderJsonString");
            try{
                mPreOrderDTO = GsonHelper.fromJson(mOrderJsonString, PreOrderDTO.class);
                if (mPreOrderDTO != null) {
                    mOrderCommitTokenUrl = mPreOrderDTO.getOrderCommitUrl();
                    mOrderCommitToken = mPreOrderDTO.getOrderCommitToken();
                    mOrderCommitNonce = mPreOrderDTO.getOrderCommitNonce();
                    mOrderCommitTimestamp = mPreOrderDTO.getOrderCommitTimestamp();
                    mPayMethods = mPreOrderDTO.getPayMethod();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * With usable order data it shows the method chooser; tapping outside is ignored so only an
     * item or back ends it. Otherwise it reports status -1 with error code 0 and closes.
     */
    private void initViews() {
        if (isValidOrderInfo()) {
            mPayTypeDialog = new PayTypeDialog(this, mPayMethods);
            mPayTypeDialog.setCanceledOnTouchOutside(false);
            mPayTypeDialog.setOnItemClickListener(this);
            mPayTypeDialog.show();
        } else {
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(this,mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
        }
    }

    /**
     * Builds a status query from the same token, nonce and timestamp as the pay request, signs it,
     * and sends it tagged with queryTarget. Its result is handled only through onRestComplete.
     */
    private void queryOrderStatus() {
        // 调试模式下将https替换为http
        if (ZlPayManager.getInstance().isDebuggable() && mGetOrderInfoUrl.startsWith("https")) {
            mGetOrderInfoUrl = mGetOrderInfoUrl.replaceFirst("https", "http");
        }
        showProgress();
        QueryOrderPaymentStatusCommand queryPaymentStatusCommand = new QueryOrderPaymentStatusCommand();
        queryPaymentStatusCommand.setOrderCommitToken(mOrderCommitToken);
        queryPaymentStatusCommand.setOrderCommitNonce(mOrderCommitNonce);
        queryPaymentStatusCommand.setOrderCommitTimestamp(mOrderCommitTimestamp);
        Map<String, String> map = new HashMap<>();
        // The signature is computed over the fields set up to this point and then attached, so any
        // field set after this line is not part of the signed map.
        StringHelper.toStringMap(null, queryPaymentStatusCommand, map);
        String signature = SignatureHelper.computeSignature(map);
        queryPaymentStatusCommand.setQuerySignature(signature);
        QueryOrderPaymentStatusRequest queryOrderRequest = new QueryOrderPaymentStatusRequest(this, mGetOrderInfoUrl, queryPaymentStatusCommand);
        queryOrderRequest.setId(REST_ID_QUERY_ORDER);
        queryOrderRequest.setRestCallback(this);
        RestRequestManager.addRequest(queryOrderRequest.call(), queryTarget);
    }

    private void payOrderRequest(PayMethodDTO payMethodDTO, boolean isShowProgress) {
        payOrderRequest(payMethodDTO, isShowProgress, null);
    }

    /**
     * Sends the signed pay-order request for the chosen method. userCommitToken is added only on
     * the business-account path, after an account has been selected.
     */
    private void payOrderRequest(PayMethodDTO payMethodDTO, boolean isShowProgress, String userCommitToken) {
        // 调试模式下将https替换为http
        if (ZlPayManager.getInstance().isDebuggable() && mOrderCommitTokenUrl.startsWith("https")) {
            mOrderCommitTokenUrl = mOrderCommitTokenUrl.replaceFirst("https", "http");
        }
        if (isShowProgress) {
            showProgress();
        }
        // Resets the error fields so a message from an earlier attempt is not shown if this
        // request fails.
        mErrorCode = 0;
        mErrorDesc = "";
        PayOrderCommand payOrderCommand = new PayOrderCommand();
        payOrderCommand.setPaymentType(payMethodDTO.getPaymentType());
        Map<String, String> paymentParams = new HashMap<>();
        // Payment parameters are copied only when the method carries them; otherwise an empty map
        // is sent.
        if (payMethodDTO.getPaymentParams() != null) {
            paymentParams.put("payType", payMethodDTO.getPaymentParams().getPayType());
            paymentParams.put("acct", payMethodDTO.getPaymentParams().getAcct());
            paymentParams.put("vspCusid", payMethodDTO.getPaymentParams().getVspCusid());
            paymentParams.put("paymentExtendInfoParams", payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson());
        }
        payOrderCommand.setPaymentParams(paymentParams);
        payOrderCommand.setOrderCommitToken(mOrderCommitToken);
        payOrderCommand.setOrderCommitNonce(mOrderCommitNonce);
        payOrderCommand.setOrderCommitTimestamp(mOrderCommitTimestamp);
        payOrderCommand.setValidationType(payMethodDTO.getValidationType());
        if (userCommitToken != null) {
            payOrderCommand.setUserCommitToken(userCommitToken);
        }

        Map<String, String> map = new HashMap<>();
        StringHelper.toStringMap(null, payOrderCommand, map);
        String signature = SignatureHelper.computeSignature(map);
        // The signature covers every field set above, including the optional user commit token.
        payOrderCommand.setCommitSignature(signature);

        PayOrderRequest payOrderRequest = new PayOrderRequest(this, mOrderCommitTokenUrl, payOrderCommand);
        payOrderRequest.setId(REST_ID_PAY_ORDER);
        payOrderRequest.setRestCallback(this);
        // Tagged with the activity itself, not queryTarget, so stopping the poll never cancels a
        // pay request.
        RestRequestManager.addRequest(payOrderRequest.call(), this);
    }

    /**
     * Dispatches on the request id; each cast assumes the response type that matches the id the
     * request was given.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_QUERY_ORDER:
                QueryOrderPaymentStatusCommandResponse res = ((QueryOrderPaymentStatusRestResponse) response).getResponse();
                handlerQueryOrderRes(res);
                break;
            case REST_ID_PAY_ORDER:
                // The description is captured before handling so that failPayOrder can show the
                // server's text when the response body is null.
                mErrorDesc = request.getErrDesc();
                PayOrderCommandResponse payOrderRes = ((PayOrderRestResponse) response).getResponse();
                handlerPayOrderRes(payOrderRes);
                break;
        }
        return true;
    }

    /**
     * Only pay-order errors are handled; query errors are ignored, so polling carries on until its
     * timer stops it.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_ID_PAY_ORDER:
                mErrorDesc = request.getErrDesc();
                switch (mPaymentType) {
                    // Business-balance errors are passed on through EventBus with the description
                    // instead of closing this screen.
                    case BUSINESS_BALANCE_PAY:
                        EventBus.getDefault()
                                .post(new OnBusinessAccountOrderPayCallbackEvent(mErrorDesc));
                        break;
                    default:
                        failPayOrder();
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * Progress is hidden here for pay requests that finish or are dropped; progress from polling
     * is hidden by the stop message or by a paid status.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_ID_PAY_ORDER:
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    hideProgress();
                }
                break;
        }
    }

    /**
     * Only a payStatus of 1 counts as paid. It stops polling, clears every loop message so no stop
     * or start fires later, then reports success and finishes; other statuses just wait for the
     * next query.
     */
    private void handlerQueryOrderRes(QueryOrderPaymentStatusCommandResponse res) {
        if (res != null && res.getPayStatus() != null && res.getPayStatus() == 1) {
            isLoopQuery = false;
            hideProgress();
            mHandler.removeMessages(MSG_START_LOOP_QUERY);
            mHandler.removeMessages(MSG_QUERY_ORDER);
            mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
            ToastManager.show(this, R.string.pay_result_success);
            sendPaySuccessBroadcast();
            paymentNotifier(0);
            finishActivity();
        }
    }

    /**
     * A null body is a failure, but a missing or unknown payment type returns silently, leaving
     * the dialog open for another choice.
     */
    private void handlerPayOrderRes(PayOrderCommandResponse res) {
        if (res == null) {
            failPayOrder();
            return;
        }
        if (res.getPaymentType() == null) {
            return;
        }
        mPaymentType = PayConstant.PaymentType.fromCode(res.getPaymentType());
        if(mPaymentType == null) {
            return;
        }
        switch (mPaymentType) {
            case BUSINESS_BALANCE_PAY:
                EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(res));
                break;
            case WECHAT_ORG:
            case WECHAT:
                // Launching WeChat may set isLoopQuery, so the next onResume polls the status
                // endpoint as a fallback to the WeChat broadcast.
                WechatPayInfo wechatPayInfo = GsonHelper.fromJson(res.getPayInfo(), WechatPayInfo.class);
                weChatPay(wechatPayInfo);
                break;
            case ALIPAYQrLink:
                aliPayQrLinkPay(res.getPayInfo());
                break;
            case PERSON_BALANCE_PAY:
                // The listener is removed before dismissing so closing the dialog does not run
                // onBack and report a cancel.
                mPayTypeDialog.setOnDismissListener(null);
                mPayTypeDialog.dismiss();
                PayByPwdParams payByPwdParams = new PayByPwdParams();
                payByPwdParams.setOrderCommitToken(res.getOrderCommitToken());
                payByPwdParams.setUserCommitToken(res.getUserCommitToken());
                if (res.getPayInfo() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(res.getPayInfo());
                        // The amount is divided by 100 for display, e.g. 1999 becomes 19.99. A
                        // missing amount reads as 0, and any JSON error only skips the amount
                        // line.
                        float f = ((float) jsonObject.optInt("amount")) * 1f / 100f;
                        payByPwdParams.setPayAccount(getString(R.string.pay_account, String.valueOf(f)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                payByPwdParams.setPayTitle(getString(R.string.please_input_pay_password));
                payByPwdParams.setPaySubTitle(getString(R.string.pay));

                ZlPayInputPasswordActivity.actionActivity(this, GsonHelper.toJson(payByPwdParams));
                break;
        }
    }

    /**
     * Reports status -1 with error code 1 and shows the server description, or the generic failure
     * text when there is none.
     */
    private void failPayOrder() {
        mErrorCode = 1;
        mStatus = -1;
        ToastManager.show(this,TextUtils.isEmpty(mErrorDesc) ? getResources().getString(R.string.pay_failure) : mErrorDesc);
        paymentNotifier(mStatus);
        finishActivity();
    }

    /**
     * Opens Alipay with the pay info URL-encoded as the qrcode parameter. If that launch throws,
     * it opens the raw info as a URI instead. isLoopQuery is set only when the first launch
     * succeeds.
     */
    private void aliPayQrLinkPay(String info) {
        if (!TextUtils.isEmpty(info)) {
            try {
                // 打开支付宝
                String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(info,"UTF-8");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                isLoopQuery = true;
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(info));
                startActivity(intent);
                e.printStackTrace();
            }
        }
    }

    private void weChatPay(WechatPayInfo info) {
        if (info == null) {
            return;
        }
        if (!WeChatPayUtils.isWeChatAppInstalled(this)) {
            ToastManager.show(this, R.string.pay_wechat_uninstall);
        } else {
            // 轮询请求微信支付结果
            isLoopQuery = true;
            // The loop flag is set before launching WeChat so that returning to this screen polls
            // the order status.
            WeChatPayUtils.pay(this,
                    info.getPrepayId(),
                    info.getPartnerId(),
                    info.getExtend(),
                    info.getAppId(),
                    info.getNonce(),
                    info.getTimestamp(),
                    info.getSign());
        }
    }


    /**
     * Separate from paymentNotifier and carries only the order token; every success path sends it
     * before paymentNotifier(0).
     */
    private void sendPaySuccessBroadcast() {
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stores the status first so onBack sees it; the broadcast and the EventBus event carry the
     * same token, status, code and description, and only the broadcast also carries the original
     * order JSON.
     */
    private void paymentNotifier(int paymentStatus) {
        mStatus = paymentStatus;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", mStatus);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        intent.putExtra("orderJsonString", mOrderJsonString);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderCommitToken, mStatus, mErrorCode, mErrorDesc));
    }

    /**
     * Back, whether from the system or from the dialog's dismiss listener, always goes through
     * onBack.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * The back key is consumed here so it never reaches the default handling that would finish
     * without a notification.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports a cancel unless success is already recorded. The initial -3 and a WeChat or Alipay
     * -2 are therefore both reported as -2.
     */
    private void onBack() {
        if (mStatus != 0) {
            paymentNotifier(-2);
        }

        // The listener is cleared before dismissing, otherwise the dismissal would call
        // onBackPressed and re-enter this method.
        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            mPayTypeDialog.setOnDismissListener(null);
            mPayTypeDialog.dismiss();
        }
        finishActivity();
    }

    /**
     * A dialog that cannot be cancelled; confirming reports whatever status is current and closes
     * the screen.
     */
    private void showLoseEfficacyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.pay_order_lose_efficacy)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * Remembers the chosen method for the business-account callback and takes the polling URL from
     * its extend info, even if the type code then turns out to be unknown.
     */
    @Override
    public void onItemClick(PayMethodDTO payMethodDTO) {
        curPayMethodDTO = payMethodDTO;
        if (payMethodDTO != null && payMethodDTO.getPaymentType() != null) {
            mPaymentType = PayConstant.PaymentType.fromCode(payMethodDTO.getPaymentType());
            PaymentExtendInfo paymentExtendInfo = GsonHelper.fromJson(
                    payMethodDTO.getExtendInfo(), PaymentExtendInfo.class);
            if (paymentExtendInfo != null) {
                mGetOrderInfoUrl = paymentExtendInfo.getGetOrderInfoUrl();
            }
            if(mPaymentType == null) {
                return;
            }
            switch (mPaymentType) {
                case WECHAT_ORG:
                case WECHAT:
                case ALIPAYQrLink:
                case PERSON_BALANCE_PAY:
                    // These four types all go through the pay-order request; what happens next
                    // depends on the type returned in the reply.
                    payOrderRequest(payMethodDTO, true);
                    break;
                case BUSINESS_BALANCE_PAY:
                    // The business account path first picks an account on another screen and
                    // returns through onSelectedBusinessAccountEvent.
                    mPayTypeDialog.setOnDismissListener(null);
                    mPayTypeDialog.dismiss();
                    ZlPayAccountSelectActivity.actionActivity(this, GsonHelper.toJson(payMethodDTO));
                    break;
                // 不支持的支付方式
                default:
                    // An unsupported type only shows an informational dialog; the chooser stays
                    // open for another choice.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage(R.string.pay_style_unsupport)
                            .setPositiveButton(R.string.button_confirm, null)
                            .create();
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * Requires every field needed to sign and send a pay request; the polling URL is not part of
     * this check and is tested separately.
     */
    private boolean isValidOrderInfo() {
        return (mPreOrderDTO != null && !TextUtils.isEmpty(mOrderCommitTokenUrl)
                && !TextUtils.isEmpty(mOrderCommitToken) && !TextUtils.isEmpty(mOrderCommitNonce)
                && mOrderCommitTimestamp != null);
    }

    /**
     * Re-sends the pay request for the remembered method with the selected account's user commit
     * token, without a progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBusinessAccountEvent(OnSelectedBusinessAccountEvent event) {
        if (curPayMethodDTO != null && event != null) {
            payOrderRequest(curPayMethodDTO, false, event.getUserCommitToken());
        }
    }

    /**
     * Several result paths can run one after another, so finish is skipped once the activity is
     * already finishing; the exit animation is disabled.
     */
    private void finishActivity() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Treats a completion event, such as one from the password screen, as a paid order: success
     * toast, success broadcast, status 0, then finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        ToastManager.show(this, R.string.pay_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }

}
