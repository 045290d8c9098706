/*
 * Sends a SendVerificationCodeForReplacePhoneCommand to /user/sendVerificationCodeForReplacePhone;
 * like ReplaceBindPhoneRequest, it sets no response class of its own.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.SendVerificationCodeForReplacePhoneCommand;

public class SendVerificationCodeForReplacePhoneRequest extends RestRequestBase {

    public SendVerificationCodeForReplacePhoneRequest(Context context, SendVerificationCodeForReplacePhoneCommand request){
        super(context, request);
        setOriginApi("/user/sendVerificationCodeForReplacePhone");
    }
}
