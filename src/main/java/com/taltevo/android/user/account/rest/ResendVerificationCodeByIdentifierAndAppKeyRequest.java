/*
 * Asks /user/sendCodeWithPictureValidateByApp to send a verification code, with the picture
 * validation details carried in the command, and reads the reply as a plain string response.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.SendCodeWithPictureValidateCommand;

public class ResendVerificationCodeByIdentifierAndAppKeyRequest extends RestRequestBase {

    public ResendVerificationCodeByIdentifierAndAppKeyRequest(Context context, SendCodeWithPictureValidateCommand request) {
        super(context, request);
        setApi("/user/sendCodeWithPictureValidateByApp");
        setResponseClazz(StringRestResponse.class);
    }
}
