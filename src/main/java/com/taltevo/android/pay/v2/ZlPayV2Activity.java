/*
 * Shows a payment confirmation dialog for an order passed in as JSON, sends the chosen payment
 * method to the backend, and then hands off to WeChat, an Alipay link, a password screen or an
 * enterprise verification-code flow. Results come back through requestCallback, the local WeChat
 * broadcast receiver, mAliPayHandler and two EventBus subscribers, and each outcome goes through
 * paymentNotifier and finishActivity. After a WeChat or Alipay app launch sets isLoopQuery,
 * onResume starts a short polling loop on mHandler that asks the backend for the order status.
 * parseArguments must run before initViews because the dialog is built from mPayMethods.
 */
package com.taltevo.android.pay.v2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.PayByPwdParams;
import com.taltevo.android.pay.PayConstant;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.R;
import com.taltevo.android.pay.RequestManager;
import com.taltevo.android.pay.ZlPayInputPasswordActivity;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.ZlPayBaseFragmentActivity;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.v2.dialog.PayConfirmDialog;
import com.taltevo.android.pay.v2.dialog.PayVerificationCodeInputDialog;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.WechatPayInfo;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PaymentExtendInfo;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;
import com.taltevo.rest.promotion.order.BusinessWalletDTO;
import com.taltevo.rest.promotion.order.PayMethodDTO;
import com.taltevo.rest.promotion.order.PreOrderDTO;
import com.taltevo.rest.promotion.order.controller.PayOrderByEnterpriseRestResponse;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import static org.greenrobot.eventbus.ThreadMode.MAIN;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 支付流程控制：请求支付参数，唤起对应支付
 */
public class ZlPayV2Activity extends ZlPayBaseFragmentActivity {

    /**
     * 查询订单状态
     */
    public static final int MSG_QUERY_ORDER = 1000;
    /**
     * mHandler message that ends polling. It removes pending queries and hides the progress
     * indicator.
     */
    public static final int MSG_STOP_LOOP_QUERY = 1001;
    public static final int MSG_START_LOOP_QUERY = 1002;

    /**
     * Interval in milliseconds between two status queries while polling.
     */
    public static final int DELAY_QUERY_TIME = 1000;       //延迟发送询问请求
    /**
     * Length of the polling window in milliseconds. With a 1000 ms interval, about five queries
     * run before the stop message arrives.
     */
    public static final int MAX_LOOP_TIME = 5000;          //触发轮训超时时间

    /**
     * msg.what values that mAliPayHandler accepts. Pay results carry a String in msg.obj.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * Raw order JSON from the launcher. It is echoed back in every payment-notifier broadcast.
     */
    public String mOrderJsonString; // 传入order信息
    public PreOrderDTO mPreOrderDTO;

    /**
     *  Order info
     */
    public String mOrderCommitTokenUrl;  // 展會下單的請求url
    /**
     * Commit token, nonce and timestamp are passed together to the pay-order and status-query
     * requests. isValidOrderInfo requires all of them to be present.
     */
    public String mOrderCommitToken;
    public String mOrderCommitNonce;
    public Long mOrderCommitTimestamp;

    /**
     *  Payment info
     */
    public List<PayMethod> mPayMethods;
    /**
     * Resolved from the chosen method, and overwritten by the type the backend returns in
     * handlerPayOrderRes. onRestError reads it to decide how a pay-order failure is reported.
     */
    public PayConstant.PaymentType mPaymentType;
    public PayMethod mCurrentPayMethod;
    /**
     * Enterprise verification mode: null is rejected, 0 and 1 send the enterprise request, and 2
     * opens the password screen. After the enterprise response, any non-zero value shows the code
     * dialog.
     */
    public Integer mValidationType;

    /**
     * Payment result
     */
    public volatile int mStatus; // 支付状态
    /**
     * Set to 1 when the pay-order request fails, 2 when a third-party SDK reports failure, and
     * reset to 0 before each pay-order request.
     */
    public int mErrorCode;
    public String mErrorDesc;

    public PayConfirmDialog mPayConfirmDialog;

    /**
     * True only between onResume and onPause.
     */
    public boolean isActive; // 当前activity状态

    /**
     * Set when control passes to the WeChat or Alipay app. MSG_START_LOOP_QUERY polls only while
     * it is true, and every result path clears it.
     */
    public boolean isLoopQuery;//标记是否正在轮询

    /**
     * Status-query endpoint taken from the chosen method's extend info. Polling is skipped while
     * it is empty.
     */
    public String mGetOrderInfoUrl;

    /**
     * Construction
     */
    public ZlPayV2Activity() {
        // The list starts empty, so a missing or unparsable order still yields a dialog with no
        // methods instead of a null list.
        mPayMethods = new ArrayList<>();
        mValidationType = null;

        isLoopQuery = false;

        // mStatus values used in the code: -3 untouched, -2 cancelled, -1 failed, 0 paid.
        mStatus = -3; // 默认，未支付状态

        isActive = false;
    }

    /**
     * @param orderJsonString 后端直接返回的json
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZlPayV2Activity.class);
        // SINGLE_TOP plus the zero transition makes the screen appear as an overlay on the caller
        // without animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("orderJsonString", orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void parseArguments() {
        // Reads the JSON under the same "orderJsonString" key that actionActivity writes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderJsonString = bundle.getString("orderJsonString");
            String mDisPlayOrderJsonString = "orderJson:" + mOrderJsonString;
            try {
                // Any exception from here down is caught below. For example, a payment-params JSON
                // without a "walletInfos" key makes JSONObject.getString throw, which leaves
                // mPayMethods holding only the entries added so far.
                mPreOrderDTO = GsonHelper.fromJson(mOrderJsonString, PreOrderDTO.class);
                if (mPreOrderDTO != null) {
                    mOrderCommitTokenUrl = mPreOrderDTO.getOrderCommitUrl();
                    mOrderCommitToken = mPreOrderDTO.getOrderCommitToken();
                    mOrderCommitNonce = mPreOrderDTO.getOrderCommitNonce();
                    mOrderCommitTimestamp = mPreOrderDTO.getOrderCommitTimestamp();
                    //支付方式可能会返回个人主体的钱包，拆成walletCount份
                    List<PayMethodDTO> payMethodDTOS = mPreOrderDTO.getPayMethod();
                    if (CollectionUtils.isNotEmpty(payMethodDTOS)){
                        for (PayMethodDTO payMethodDTO : payMethodDTOS){
                            if (payMethodDTO != null){
                                // 获取paymentExtendInfoParams，包含了对应主体的钱包以及可用额度
                                String paymentParamsJson = payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson();
                                // Starts empty so a method with no extend params falls into the
                                // single-entry branch below.
                                ArrayList<BusinessWalletDTO> walletList = new ArrayList<>();
                                if (paymentParamsJson != null){
                                    // The extend-params JSON holds a "walletInfos" array. Each
                                    // element is mapped to a BusinessWalletDTO.
                                    String walletInfosStr = new JSONObject(paymentParamsJson).getString("walletInfos");
                                    walletList = GsonHelper.fromJson(walletInfosStr, new TypeToken<ArrayList<BusinessWalletDTO>>(){}.getType());
                                }

                                // Expands one DTO into one PayMethod per wallet, all sharing the
                                // same DTO. For example, a DTO with 2 wallets and one with none
                                // give 3 entries, and the last entry has a null walletDTO.
                                if (CollectionUtils.isNotEmpty(walletList)){
                                    for (BusinessWalletDTO businessWalletDTO : walletList){
                                        //切分
                                        PayMethod payMethod = new PayMethod();
                                        payMethod.payMethodDTO = payMethodDTO;
                                        payMethod.walletDTO = businessWalletDTO;
                                        mPayMethods.add(payMethod);
                                    }
                                } else {
                                    PayMethod payMethod = new PayMethod();
                                    payMethod.payMethodDTO = payMethodDTO;
                                    mPayMethods.add(payMethod);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parsing errors are only printed. The activity still opens the dialog, and
                // isValidOrderInfo then keeps onResume from re-showing it.
                e.printStackTrace();
            }
        }
    }

    /**
     * ==================== 后端逻辑请求 ===================
     *
     */
    public RestCallback requestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Responses are dispatched by request id and cast to the matching response type: 1003
            // order status, 1002 pay order, 1000 enterprise pay, 1001 confirmation with a
            // verification code.
            switch (request.getId()) {
                case 1003:
                    handlerQueryOrderRes(((QueryOrderPaymentStatusRestResponse) response).getResponse());
                    break;
                case MSG_START_LOOP_QUERY:
                    mErrorDesc = request.getErrDesc();
                    // Re-enables the confirm button that payOrderRequest set to status 2 while the
                    // request ran.
                    mPayConfirmDialog.setButtonStatus(1);
                    handlerPayOrderRes(((PayOrderRestResponse) response).getResponse());
                    break; // 统一支付接口请求成功
                case 1000:
                    hadlerPayOrderByEnterprise(((PayOrderByEnterpriseRestResponse) response).getResponse());
                    break;
                case 1001://二次确认
                    handlerConfirmOrder(((ClientConfirmOrderRestResponse)response).getResponse());
                    break;
            }
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only the pay-order request drives the dialog button. The enterprise and confirmation
            // requests drive the shared progress indicator instead.
            switch (request.getId()) {
                case MSG_START_LOOP_QUERY:
                    switch (state) {
                        case QUIT:
                        case DONE:
                            mPayConfirmDialog.setButtonStatus(1);
                            break;
                    }
                    break;
                case 1000:
                case 1001:
                    switch (state){
                        case RUNNING:
                            showProgress();
                            break;
                        case QUIT:
                        case DONE:
                            hideProgress();
                            break;
                    }
                    break;
            }
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String restErrMsg) {
            // Errors from enterprise and confirmation requests are left to the caller's default
            // handling by returning false.
            switch (request.getId()) {
                case 1000:
                case 1001:
                    break;
                case MSG_START_LOOP_QUERY:
                    mPayConfirmDialog.setButtonStatus(1);
                    mErrorDesc = request.getErrDesc();
                    // A business-balance failure is posted as an event and the screen stays open.
                    // Any other type fails the whole payment and closes the screen, returning
                    // true.
                    switch (mPaymentType){
                        case BUSINESS_BALANCE_PAY:
                            EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(mErrorDesc));
                            break;
                        default:
                            failPayOrder();
                            return true;
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * A null response or any status other than 1 is ignored, so polling simply continues until the
     * stop message.
     */
    private void handlerQueryOrderRes(QueryOrderPaymentStatusCommandResponse response) {
        if (response == null) {
            return;
        }
        if (response.getPayStatus() != null && response.getPayStatus() == 1) {
            notifyPayCompleteAndFinish();
        }
    }

    private void handlerPayOrderRes(PayOrderCommandResponse response) {
        if (response == null) {
            failPayOrder();
            return;
        }
        // Without a known payment type the backend response is dropped and the dialog stays as it
        // is.
        if (response.getPaymentType() == null) {
            return;
        }
        mPaymentType = PayConstant.PaymentType.fromCode(response.getPaymentType());
        if (mPaymentType == null) {
            return;
        }
        switch (mPaymentType) {
            case WECHAT:
                // payInfo is a JSON string for WeChat but a plain link for the Alipay QR type.
                WechatPayInfo wechatPayInfo = GsonHelper.fromJson(response.getPayInfo(), WechatPayInfo.class);
                weChatPay(wechatPayInfo);
                break;
            case ALIPAYQrLink:
                String link = response.getPayInfo();
                aliPayQrLinkPay(link);
                break;
            case PERSON_BALANCE_PAY:
            case MEAL_CARD:
                // 需要转到密码输入界面
                PayByPwdParams payByPwdParams = new PayByPwdParams();
                // The password screen completes the payment itself; completion arrives later
                // through OnPayCompleteEvent.
                payByPwdParams.setOrderCommitToken(response.getOrderCommitToken());
                payByPwdParams.setUserCommitToken(response.getUserCommitToken());
                payByPwdParams.setPayType(PayByPwdParams.Type.PAY.getCode());
                ZlPayInputPasswordActivity.actionActivity(this, GsonHelper.toJson(payByPwdParams));
                break;
        }
    }

    private void aliPayQrLinkPay(String link) {
        if (TextUtils.isEmpty(link)){
            return;
        }

        try {
            // Wraps the URL-encoded link in an alipays: scheme URI so the Alipay app opens it
            // directly.
            String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(link, "UTF-8");
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(uri);
            startActivity(it);
            // Set only after the launch succeeds, so polling on return starts only when the Alipay
            // app was opened.
            isLoopQuery = true;
        } catch (Exception e) {
            // If encoding or the launch throws, the raw link is opened with ACTION_VIEW instead,
            // and isLoopQuery stays unchanged.
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(link));
            startActivity(it);
            e.printStackTrace();
        }
    }

    /**
     * Kept as a field so onBack can dismiss it.
     */
    public PayVerificationCodeInputDialog mPayVerificationCodeInputDialog; //验证码输入

    private void hadlerPayOrderByEnterprise(PreOrderDTO responses) {

        // A validation type of null or 0 needs no code, so the enterprise response alone completes
        // the payment.
        if (mValidationType != null && mValidationType != 0){
            String  number = "";
            if (mCurrentPayMethod != null && mCurrentPayMethod.walletDTO != null){
                // The phone number shown in the dialog comes from the selected wallet, or is empty
                // when no wallet was chosen.
                number = mCurrentPayMethod.walletDTO.getPhone();
            }
            mPayVerificationCodeInputDialog = new PayVerificationCodeInputDialog(this, number);

            mPayVerificationCodeInputDialog.setOnConfirmListener(new PayVerificationCodeInputDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String code) {
                    // Sends the backend response together with the entered code; the reply is
                    // handled by handlerConfirmOrder under id 1001.
                    RequestManager.clientConfirmOrderRequest(ZlPayV2Activity.this, responses, code, requestCallback);
                }

                @Override
                public void onRequestGetVerificationCode() {
                    // Asking for a new code re-sends the original enterprise request for the same
                    // order and payment method.
                    RequestManager.payOrderByEnterpriseRequest(ZlPayV2Activity.this, mPreOrderDTO, mCurrentPayMethod, requestCallback);
                }
            });
            mPayVerificationCodeInputDialog.show();
            mPayVerificationCodeInputDialog.startCountDownTimer();
        }else {
            notifyPayCompleteAndFinish();
        }

    }

    private void handlerConfirmOrder(ClientOrderCommandResponse responses) {
        // Status 1 completes the payment. Statuses 0, 2 and 3 only show a toast and leave the code
        // dialog open, and any other value does nothing.
        Integer payStatus = responses.getPayStatus();
        if (payStatus == null){
            ToastManager.show(this, "支付失败");
            return;
        }
        switch (payStatus){
            case 0 :
                ToastManager.show(this, "未支付");
                break;
            case 1 :
                notifyPayCompleteAndFinish();
                break;
            case 2 :
                ToastManager.show(this, "支付挂起");
                break;
            case 3 :
                ToastManager.show(this, "验证码错误");
                break;
        }
    }

    private void failPayOrder() {
        // Error code 1 marks a failed pay-order request. The listener is notified with status -1
        // before the screen closes.
        mErrorCode = 1;
        mStatus = -1;
        paymentNotifier(mStatus);
        finishActivity();
    }

    private void weChatPay(WechatPayInfo response) {
        if (response == null) {
            return;
        }
        // Without the WeChat app, only a toast is shown and isLoopQuery stays false, so no polling
        // starts.
        if (!WeChatPayUtils.isWeChatAppInstalled(this)) {
            ToastManager.show(this, R.string.pay_wechat_uninstall);
            return;
        }

        // Set before launching so that when the user returns, onResume begins polling even if no
        // WeChat broadcast arrives.
        isLoopQuery = true;
        WeChatPayUtils.pay(this,
                response.getPrepayId(),
                response.getPartnerId(),
                response.getExtend(),
                response.getAppId(),
                response.getNonce(),
                response.getTimestamp(),
                response.getSign());
    }

    private void initViews() {
        // The amount defaults to 0 when the order or its amount is missing.
        long mItemPrice = 0L;
        if (mPreOrderDTO != null && mPreOrderDTO.getAmount() != null) {
            mItemPrice = mPreOrderDTO.getAmount();
        }
        mPayConfirmDialog = new PayConfirmDialog(this, mItemPrice, mPayMethods);
        mPayConfirmDialog.setOnConfirmListener(new PayConfirmDialog.OnConfirmListener() {
            @Override
            public void onCancel() {
                // Cancelling the dialog goes through the same path as the back key.
                onBack();
            }

            @Override
            public void onConfirm(PayMethod payMethod) {
                onPayMethodChoose(payMethod);
            }
        });
        mPayConfirmDialog.show();
    }

    private boolean isValidOrderInfo() {
        // The order counts as valid only if it parsed and has a commit URL, token, nonce and
        // timestamp.
        return mPreOrderDTO != null
                && !TextUtils.isEmpty(mOrderCommitTokenUrl)
                && !TextUtils.isEmpty(mOrderCommitToken)
                && !TextUtils.isEmpty(mOrderCommitNonce)
                && mOrderCommitTimestamp != null;
    }

    private void notifyPayCompleteAndFinish() {
        // Clears the flag and all three polling messages so no status query fires after success.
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

    /**
     * 微信APP支付回调
     */
    public BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores intents that do not carry the WeChat pay action, even though the receiver is
            // registered for that action only.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (!intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                return;
            }

            // Any WeChat result ends the need to poll.
            isLoopQuery = false;
            //handle pay result callback
            PayResp resp = new PayResp(intent.getExtras());
            // errCode follows the WeChat SDK: 0 success, -1 error, -2 user cancel. Any other value
            // is reported with the SDK's errStr, or a generic failure text when errStr is empty.
            switch (resp.errCode) {
                case 0:// 支付成功
                    ToastManager.show(context, R.string.pay_result_success);
                    sendPaySuccessBroadcast();
                    paymentNotifier(0);
                    finishActivity();
                    break;
                case -1:// 支付错误
                    ToastManager.show(context, R.string.pay_result_failure);
                    mErrorDesc = getString(R.string.pay_third_part_failure);
                    mErrorCode = 2;
                    mStatus = -1;
                    paymentNotifier(mStatus);
                    finishActivity();
                    break;
                case -2:// 用户取消
                    ToastManager.show(context, R.string.pay_result_canceled);
                    // A cancel keeps the screen open and only records -2, so the user can pick
                    // another method. onBack later sends the cancel notification.
                    mStatus = -2;
                    break;
                default:
                    String errString = resp.errStr;
                    if (TextUtils.isEmpty(errString)){
                        errString = getResources().getString(R.string.pay_result_failure);
                    }
                    ToastManager.show(context, errString);
                    mErrorDesc = getString(R.string.pay_third_part_failure);
                    mErrorCode = 2;
                    mStatus = -1;
                    paymentNotifier(mStatus);
                    finishActivity();
                    break;
            }
        }

    };

    private void finishActivity() {
        // Several result paths can fire for one payment, for example the WeChat broadcast and
        // polling. This guard keeps finish and the transition from running twice.
        if (isFinishing()) {
            return;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    public Handler mAliPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Any Alipay message clears the polling flag, including the "8000" unknown and "6001"
            // cancel results that keep the screen open.
            isLoopQuery = false;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String msgObj = (String) msg.obj;
                    // A null result string is treated as a third-party failure with error code 2.
                    if (msgObj == null) {
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult(msgObj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果未知，可能已经支付成功
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_checking);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 用户取消，resultStatus 为“6001”
                        mStatus = -2;
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_canceled);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        mStatus = -1;
                        ToastManager.show(ZlPayV2Activity.this, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                    // Appends msg.obj to the localized prefix text.
                    ToastManager.show(ZlPayV2Activity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
            }
        }
    };

    /**
     * Each query shows the progress indicator. Success hides it, and so does the stop message or
     * notifyPayCompleteAndFinish.
     */
    private void queryOrderStatus() {
        showProgress();
        RequestManager.queryOrderStatus(this, mGetOrderInfoUrl, mOrderCommitToken, mOrderCommitNonce, mOrderCommitTimestamp, requestCallback);
    }

    private void onBack() {
        // Only reports a cancel when the payment has not already succeeded, so a paid order never
        // receives a later -2 notification.
        if (mStatus != 0) {
            paymentNotifier(-2);//支付取消
        }
        if (mPayConfirmDialog != null && mPayConfirmDialog.isShowing()){
            mPayConfirmDialog.dismiss();
        }
        if (mPayVerificationCodeInputDialog != null && mPayVerificationCodeInputDialog.isShowing()){
            // Clears the dismiss listener first so that dismissing here does not trigger that
            // listener's handling.
            mPayVerificationCodeInputDialog.setOnDismissListener(null);
            mPayVerificationCodeInputDialog.dismiss();
        }
        finishActivity();
    }

    private void paymentNotifier(int status) {
        // Stores the status so later calls, such as onBack's check, see the last reported outcome.
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", mStatus);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        intent.putExtra("payment_error_code", mErrorCode);
        // The broadcast substitutes a generic failure text for an empty description, while the
        // EventBus event below carries mErrorDesc unchanged.
        intent.putExtra("payment_error_desc", TextUtils.isEmpty(mErrorDesc) ? getResources().getString(R.string.pay_failure) : mErrorDesc);
        intent.putExtra("orderJsonString", mOrderJsonString);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The same outcome is sent twice: as a local broadcast with keyed extras and as a
        // PaymentNotifyEvent.
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderCommitToken, mStatus, mErrorCode, mErrorDesc));
    }

    private void sendPaySuccessBroadcast() {
        // Sent in addition to the notifier on every success path, carrying only the commit token.
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Each query schedules the next one 1000 ms later. The loop only stops when
                // MSG_STOP_LOOP_QUERY or a success removes the pending message.
                case MSG_QUERY_ORDER:
                    queryOrderStatus();
                    sendEmptyMessageDelayed(MSG_QUERY_ORDER, DELAY_QUERY_TIME);
                    break;
                case MSG_STOP_LOOP_QUERY://跳转结束轮询功能
                    removeMessages(MSG_QUERY_ORDER);
                    RestRequestManager.cancelAll(this);
                    hideProgress();
                    break;
                case MSG_START_LOOP_QUERY:
                    // Polling needs valid order info, a status-query URL and a prior app launch.
                    // For example, after returning from WeChat with a URL present, queries run at
                    // about 0, 1000, 2000, 3000 and 4000 ms, and the stop message fires at 5000
                    // ms.
                    if (isValidOrderInfo() && !TextUtils.isEmpty(mGetOrderInfoUrl) && isLoopQuery) {
                        //发消息，并设置一个循环时间
                        mHandler.sendEmptyMessage(MSG_QUERY_ORDER);
                        mHandler.sendEmptyMessageDelayed(MSG_STOP_LOOP_QUERY, MAX_LOOP_TIME);
                    }
                    break;
            }
        }
    };

    private void onPayMethodChoose(PayMethod payMethod) {
        mCurrentPayMethod = payMethod;
        // Substitutes an empty DTO so the calls below do not dereference null; its type then
        // resolves through fromCode on a null code.
        if (mCurrentPayMethod.payMethodDTO == null) {
            mCurrentPayMethod.payMethodDTO = new PayMethodDTO();
        }
        mPaymentType = PayConstant.PaymentType.fromCode(mCurrentPayMethod.payMethodDTO.getPaymentType());
        // The status-query URL is captured before the type check, so it is kept even if the type
        // is unknown. If the extend info is absent, the previous value remains.
        PaymentExtendInfo paymentExtendInfo = GsonHelper.fromJson(mCurrentPayMethod.payMethodDTO.getExtendInfo(), PaymentExtendInfo.class);
        if (paymentExtendInfo != null) {
            mGetOrderInfoUrl = paymentExtendInfo.getGetOrderInfoUrl();
        }
        if (mPaymentType == null) {
            return;
        }
        switch (mPaymentType) {
            case WECHAT:
            case ALIPAYQrLink:
                payOrderRequest(payMethod, true);
                break;
            case PERSON_BALANCE_PAY:
            case MEAL_CARD:
                //这里两个要传不同支付方式的userCommitToken
                payOrderRequest(payMethod, true, payMethod.walletDTO != null ? payMethod.walletDTO.getUserCommitToken() : null);
                break;
            case BUSINESS_BALANCE_PAY:
            case BUSINESS_ORDER:
                payByBusinessMethod(payMethod);
                break;
            default:
                // Any other resolved type only shows an unsupported-method dialog.
                new AlertDialog.Builder(ZlPayV2Activity.this)
                        .setMessage(R.string.pay_style_unsupport)
                        .setPositiveButton(R.string.button_confirm, null)
                        .create().show();
                break;
        }
    }

    private void payByBusinessMethod(PayMethod payMethod) {
        //根据支付验证方式判断
        mValidationType = null;
        if (payMethod.payMethodDTO != null){
            mValidationType = payMethod.payMethodDTO.getValidationType();
        }
        if (mValidationType == null){
            new AlertDialog.Builder(ZlPayV2Activity.this)
                    .setMessage("支付验证方式不能为空")
                    .setPositiveButton(R.string.button_confirm, null)
                    .create().show();
            return;
        }
        // Types 0 and 1 both go to the enterprise request; the code dialog appears later only for
        // non-zero types. Values other than 0, 1 and 2 do nothing.
        switch (mValidationType){
            case 0:
            case 1:

                RequestManager.payOrderByEnterpriseRequest(ZlPayV2Activity.this, mPreOrderDTO, mCurrentPayMethod, requestCallback);
                break;
            case 2://弹输入密码界面，验证
                // Password verification uses the commit tokens from the parsed order, not from a
                // backend response.
                PayByPwdParams payByPwdParams = new PayByPwdParams();
                payByPwdParams.setOrderCommitToken(mPreOrderDTO.getOrderCommitToken());
                payByPwdParams.setUserCommitToken(mPreOrderDTO.getUserCommitToken());
                payByPwdParams.setPayType(PayByPwdParams.Type.PAY.getCode());
                ZlPayInputPasswordActivity.actionActivity(ZlPayV2Activity.this, GsonHelper.toJson(payByPwdParams));
                break;
        }
    }

    /**
     * Sends no user commit token; used for WeChat and Alipay.
     */
    private void payOrderRequest(PayMethod payMethod, boolean showLoader) {
        payOrderRequest(payMethod, showLoader, null);
    }

    private void payOrderRequest(PayMethod payMethod, boolean showLoader,String userCommitToken) {
        if (showLoader) {
            mPayConfirmDialog.setButtonStatus(2);
        }
        // Clears the previous error so a failed earlier attempt does not leak into this attempt's
        // notification.
        mErrorCode = 0;
        mErrorDesc = "";
        RequestManager.payOrderRequest(this, payMethod, mOrderCommitToken, mOrderCommitNonce, mOrderCommitTimestamp, mOrderCommitTokenUrl, userCommitToken, requestCallback);
    }

    /**
     * ==================== 生命周期 ===================
     *
     */
    @Override
    public void onBackPressed() {
        // Routes the system back press through onBack so the listener gets a cancel notification.
        onBack();

    }

    /**
     * Registers the WeChat receiver before parsing so the receiver is in place before any payment
     * can start; onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mWXPayReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));

        // Parsing must come before initViews because the dialog is built from mPayMethods and the
        // order amount.
        parseArguments();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before teardown; the reference is nulled only when the dialog was
        // showing.
        if (mPayConfirmDialog != null && mPayConfirmDialog.isShowing()){
            mPayConfirmDialog.dismiss();
            mPayConfirmDialog = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);
        // Drops every pending polling message so no query runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        RequestManager.onDestory(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish is replaced by onBack's notify-then-finish
        // sequence.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Cleared here and set again in onResume.
        isActive = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Re-shows the dialog on return, for example after the user leaves WeChat without paying.
        // This is skipped when the order info is invalid.
        if (isValidOrderInfo() && !mPayConfirmDialog.isShowing()){
            mPayConfirmDialog.show();
        }
        // Clears any previous polling run first so repeated resumes never stack two loops; the new
        // start message waits 300 ms.
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        mHandler.sendEmptyMessageDelayed(MSG_START_LOOP_QUERY, 300);
    }

    /**
     * Completion reported by the password screen follows the same success path as the SDK results:
     * toast, success broadcast, status 0, finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        ToastManager.show(this, R.string.pay_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBusinessAccountEvent(OnSelectedBusinessAccountEvent event){
        // After a business account is chosen elsewhere, the pay-order request is re-sent for the
        // current method with that account's commit token, without setting the button to its
        // loading status.
        if (mCurrentPayMethod != null && event != null) {
            payOrderRequest(mCurrentPayMethod, false, event.getUserCommitToken());
        }
    }

}
