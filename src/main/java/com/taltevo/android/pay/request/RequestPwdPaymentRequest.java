package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.pay.user.RequestpwdPaymentCommand;
import com.taltevo.rest.RestResponseBase;

/**
 * Asks the pay server to pay an order with the balance behind a password: the answer carries the
 * tokens and the timestamp that the password confirmation goes with.
 */
public class RequestPwdPaymentRequest extends RestRequestBase {

    public RequestPwdPaymentRequest(Context context, RequestpwdPaymentCommand command) {
        super(context, command);
        setOriginApi(ZlPayManager.getInstance().getPayServerBase() + "/user/requestPwdPayment");
        // The answer is read into the nested Response, whose response field holds the tokens and
        // timestamp.
        setResponseClazz(Response.class);
    }

    /**
     * The field name response must match the answer's key, or it stays null.
     */
    public static class Response extends RestResponseBase {
        private RequestPwdPaymentCommandResponse response;

        public RequestPwdPaymentCommandResponse getResponse() {
            return response;
        }

        public void setResponse(RequestPwdPaymentCommandResponse response) {
            this.response = response;
        }
    }
}
