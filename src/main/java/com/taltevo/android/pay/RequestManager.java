/*
 * Builds, signs and queues the payment REST calls: enterprise order payment, verification-code
 * order confirmation, order payment, payment status query, and password payment request and
 * confirmation. Most methods fill a command object from their arguments, turn it into a string
 * map, and store a signature computed from that map back on the command. Each method then wraps
 * the command in a request with a fixed id and the caller's callback. Requests go to one of two
 * queues keyed by the Context: the static RestRequestManager or the ZlPayRestRequestManager
 * singleton. onDestory cancels both queues, and results reach the caller only through the
 * callback.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.ZlPayRestRequestManager;
import com.taltevo.android.pay.request.ConfirmPwdPaymentRequest;
import com.taltevo.android.pay.request.PayOrderByEnterpriseRequest;
import com.taltevo.android.pay.request.PayOrderRequest;
import com.taltevo.android.pay.request.QueryOrderPaymentStatusRequest;
import com.taltevo.android.pay.request.RequestPwdPaymentRequest;
import com.taltevo.android.pay.request.VerifyCodeConfirmOrderRequest;
import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommand;
import com.taltevo.pay.user.RequestpwdPaymentCommand;
import com.taltevo.rest.promotion.order.BusinessWalletDTO;
import com.taltevo.rest.promotion.order.PayMethodDTO;
import com.taltevo.rest.promotion.order.PayOrderByEnterpriseCommand;
import com.taltevo.rest.promotion.order.PreOrderDTO;
import com.taltevo.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    /**
     * Ids set on the requests built below, one per method, from 1000 to 1005; keep them distinct
     * so a shared callback handler that reads the id can tell the calls apart.
     */
    public static final int REST_ID_PAY_ORDER_BY_ENTERPRISE = 1000;
    public static final int REST_ID_CONFIRM_ORDER = 1001;
    public static final int REST_ID_PAY_ORDER = 1002;
    public static final int REST_ID_QUERY_ORDER = 1003;
    public static  final int REST_ID_CONFIRM_PASSWORD = 1004;
    public static  final int REST_ID_REQ_PASSWORD = 1005;


    /**
     * Sends the enterprise payment for a pre-order. payMethod must be non-null because its fields
     * are read without checks, while preOrderDTO may be null, which leaves order id, merchant and
     * coupons unset. Unlike the other calls, this command is not signed.
     */
    public static void payOrderByEnterpriseRequest(Context context, PreOrderDTO preOrderDTO, PayMethod payMethod, RestCallback callback) {
        PayOrderByEnterpriseCommand command = new PayOrderByEnterpriseCommand();
        command.setClientAppName(ZlPayManager.getInstance().getRealm());
        // The business pay user id comes from the wallet only when a wallet is chosen.
        if (payMethod.walletDTO != null) {
            command.setBusinessPayUserId(payMethod.walletDTO.getPayUserId());
        }
        if (preOrderDTO != null) {
            command.setOrderId(preOrderDTO.getOrderId());
            command.setMerchantId(preOrderDTO.getMerchantId());
            command.setCoupons(preOrderDTO.getCoupons());
        }
        // Assigns an empty PayMethodDTO to the caller's PayMethod so the reads below need no null
        // checks; the caller's object keeps this change after the call.
        if (payMethod.payMethodDTO == null) {
            payMethod.payMethodDTO = new PayMethodDTO();
        }
        // Payment type is copied only when present, so a null type leaves the command's own
        // default.
        if (payMethod.payMethodDTO.getPaymentType() != null) {
            command.setPaymentType(payMethod.payMethodDTO.getPaymentType());
        }
        command.setValidationType(payMethod.payMethodDTO.getValidationType());

        // The target URL comes from the "orderCommitUrl" key of the extendInfo JSON. If extendInfo
        // is null, is not valid JSON, or lacks that key (getString throws JSONException), the URL
        // stays the empty string and the request is still sent.
        String orderCommitUrl = "";
        String extendInfo = payMethod.payMethodDTO.getExtendInfo();
        if (extendInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject(extendInfo);
                orderCommitUrl = jsonObject.getString("orderCommitUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PayOrderByEnterpriseRequest request = new PayOrderByEnterpriseRequest(context,orderCommitUrl, command);
        request.setId(REST_ID_PAY_ORDER_BY_ENTERPRISE);
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * Confirms a pre-order with the code the user entered. When preOrderDTO is null, it does
     * nothing and the callback is never called.
     */
    public static void clientConfirmOrderRequest(Context context, PreOrderDTO preOrderDTO, String verificationCode, RestCallback callback) {
        if (preOrderDTO == null) {
            return;
        }
        ClientConfirmOrderCommand command = new ClientConfirmOrderCommand();
        command.setOrderCommitToken(preOrderDTO.getOrderCommitToken());
        command.setUserCommitToken(preOrderDTO.getUserCommitToken());
        command.setVerificationCode(verificationCode);
        Map<String, String> map = new HashMap<String, String>();
        // Signing must come after every other field is set, because the signature covers only what
        // is in the map when it is computed. commitSignature is set last, so it is not part of its
        // own input.
        StringHelper.toStringMap(null, command, map);
        String signature = SignatureHelper.computeSignature(map);
        command.setCommitSignature(signature);

        RestRequestBase request = null;
        if (!TextUtils.isEmpty(preOrderDTO.getPayServerUri()) && (preOrderDTO.getPayServerUri().startsWith("http://") || preOrderDTO.getPayServerUri().startsWith("https://"))) {
            request = new VerifyCodeConfirmOrderRequest(context, preOrderDTO.getPayServerUri(), command);
            request.setId(REST_ID_CONFIRM_ORDER);
            request.setRestCallback(callback);
            RestRequestManager.addRequest(request.call(), context);
            return;
        }

        request = new VerifyCodeConfirmOrderRequest(context, "", command);
        request.setId(REST_ID_CONFIRM_ORDER);
        request.setRestCallback(callback);
        ZlPayRestRequestManager.getInstance().addRequest(request.call(), context);

    }

    /**
     * Pays an order with the chosen method and sends the request to orderPaymentNotificationUrl.
     * payMethod must be non-null.
     */
    public static void payOrderRequest(Context context, PayMethod payMethod,
                                       String commitToken,
                                       String commitNonce,
                                       Long commitTimestamp,
                                       String orderPaymentNotificationUrl,
                                       String usertoken,
                                       RestCallback callback) {
        PayOrderCommand command = new PayOrderCommand();
        if (payMethod.payMethodDTO != null) {
            command.setPaymentType(payMethod.payMethodDTO.getPaymentType());
        }

        // paymentParams is always sent. It is empty when the method or its params are missing;
        // otherwise it carries exactly four keys, whose values may be null if the getters return
        // null.
        HashMap<String, String> paymentParams = new HashMap<String, String>();
        if (payMethod.payMethodDTO != null && payMethod.payMethodDTO.getPaymentParams() != null) {
            paymentParams.put("payType", payMethod.payMethodDTO.getPaymentParams().getPayType());
            paymentParams.put("acct", payMethod.payMethodDTO.getPaymentParams().getAcct());
            paymentParams.put("vspCusid", payMethod.payMethodDTO.getPaymentParams().getVspCusid());
            paymentParams.put("paymentExtendInfoParams", payMethod.payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson());
        }
        command.setPaymentParams(paymentParams);
        command.setOrderCommitToken(commitToken);
        command.setOrderCommitNonce(commitNonce);
        command.setOrderCommitTimestamp(commitTimestamp);
        if (payMethod.payMethodDTO != null) {
            command.setValidationType(payMethod.payMethodDTO.getValidationType());
        }
        // The user commit token is set only when a non-null usertoken is given.
        if (usertoken != null) {
            command.setUserCommitToken(usertoken);
        }
        // As in the other methods, every field must be set before this map is built, or it is left
        // out of the signature.
        HashMap<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null,command,params);
        String signature = SignatureHelper.computeSignature(params);
        command.setCommitSignature(signature);   // 签名

        RestRequestBase request = new PayOrderRequest(context, orderPaymentNotificationUrl, command);
        request.setId(REST_ID_PAY_ORDER);
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * Polls payment status for an order identified by its commit token, nonce and timestamp; the
     * signature goes into querySignature rather than commitSignature.
     */
    public static  void queryOrderStatus(Context context,String url,String orderCommitToken,String orderCommitNonce,Long orderCommitTimestamp,RestCallback callback){
        QueryOrderPaymentStatusCommand _queryOrderPaymentStatusCommand = new QueryOrderPaymentStatusCommand();
        _queryOrderPaymentStatusCommand.setOrderCommitToken(orderCommitToken);
        _queryOrderPaymentStatusCommand.setOrderCommitNonce(orderCommitNonce);
        _queryOrderPaymentStatusCommand.setOrderCommitTimestamp(orderCommitTimestamp);
        Map<String,String> map = new HashMap<>();
        StringHelper.toStringMap(null,_queryOrderPaymentStatusCommand,map);
        String signature = SignatureHelper.computeSignature(map);
        _queryOrderPaymentStatusCommand.setQuerySignature(signature);

        RestRequestBase request = new QueryOrderPaymentStatusRequest(context,url , _queryOrderPaymentStatusCommand);
        request.setId(REST_ID_QUERY_ORDER);
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * Confirms a password payment. The password is among the signed fields because it is set
     * before the map is built. No URL is passed, and the call is queued on
     * ZlPayRestRequestManager.
     */
    public static  void confirmPasswordPay(Context context,String orderCommitToken,String timestamp,String usertoken,String pwd,RestCallback callback){
        RequestConfrimPwdPaymentCommand _requestPwdPaymentCommand = new RequestConfrimPwdPaymentCommand();
        _requestPwdPaymentCommand.setOrderCommitToken(orderCommitToken);
        _requestPwdPaymentCommand.setTimestamp(timestamp);
        _requestPwdPaymentCommand.setUserCommitToken(usertoken);
        _requestPwdPaymentCommand.setPwd(pwd);
        Map<String, String> map = new HashMap<String, String>();
        StringHelper.toStringMap(null, _requestPwdPaymentCommand, map);
        String signature = SignatureHelper.computeSignature(map);//签名!!
        _requestPwdPaymentCommand.setCommitSignature(signature);
        RestRequestBase request = new ConfirmPwdPaymentRequest(context,_requestPwdPaymentCommand);
        request.setId(REST_ID_CONFIRM_PASSWORD);
        request.setRestCallback(callback);
        ZlPayRestRequestManager.getInstance().addRequest(request.call(), context);
    }

    /**
     * Asks for password payment on an order, signing the order and user tokens in the same way,
     * and queues the call on ZlPayRestRequestManager.
     */
    public static void requestPwdPayment(Context context,String orderCommitToken,String usertoken,RestCallback callback){
        RequestpwdPaymentCommand _requestPwdPaymentCommand = new RequestpwdPaymentCommand();
        _requestPwdPaymentCommand.setOrderCommitToken(orderCommitToken);
        _requestPwdPaymentCommand.setUserCommitToken(usertoken);
        Map<String, String> map = new HashMap<String, String>();
        StringHelper.toStringMap(null, _requestPwdPaymentCommand, map);
        String signature = SignatureHelper.computeSignature(map);
        _requestPwdPaymentCommand.setCommitSignature(signature);

        RestRequestBase request = new RequestPwdPaymentRequest(context,_requestPwdPaymentCommand);
        request.setId(REST_ID_REQ_PASSWORD);
        request.setRestCallback(callback);
        ZlPayRestRequestManager.getInstance().addRequest(request.call(), context);
    }

    /**
     * Cancels pending requests tied to this Context on both queues, since the methods above spread
     * their calls across the two.
     */
    public static void onDestory(Context context) {
        RestRequestManager.cancelAll(context);
        ZlPayRestRequestManager.getInstance().cancelAll(context);
    }
}
