/*
 * Asks the server through /user/resendVerificationCodeByIdentifierAndAppKey to resend a
 * verification code for an identifier; it sets no response class and adds no result handling.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.ResendVerificationCodeByIdentifierCommand;

public class ResendByVerifyCodeByIdentifierAndAppKeyRequest extends RestRequestBase {
    public ResendByVerifyCodeByIdentifierAndAppKeyRequest(Context context, ResendVerificationCodeByIdentifierCommand cmd) {
        super(context, cmd);
        setApi("/user/resendVerificationCodeByIdentifierAndAppKey");
    }
}
