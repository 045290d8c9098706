/*
 * Posts the confirm command to /user/confirmPwdPayment under the pay server base, which is read
 * from ZlPayManager when the request is built. The answer is read as a plain RestResponse with no
 * typed body.
 */
package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommand;
import com.taltevo.rest.RestResponse;

/**
 * Confirms a balance payment with the user's pay password.
 */
public class ConfirmPwdPaymentRequest extends RestRequestBase {

    public ConfirmPwdPaymentRequest(Context context, RequestConfrimPwdPaymentCommand command) {
        super(context, command);
        setOriginApi(ZlPayManager.getInstance().getPayServerBase() + "/user/confirmPwdPayment");
        setResponseClazz(RestResponse.class);
    }
}
