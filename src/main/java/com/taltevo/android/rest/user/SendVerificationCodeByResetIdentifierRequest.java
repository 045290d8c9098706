/*
 * Sends a SendVerificationCodeByResetIdentifierCommand to
 * /user/sendVerificationCodeByResetIdentifier; the endpoint is the only setting, and any reply is
 * left to the base class and caller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendVerificationCodeByResetIdentifierCommand;

public class SendVerificationCodeByResetIdentifierRequest extends RestRequestBase {
    public SendVerificationCodeByResetIdentifierRequest(Context context, SendVerificationCodeByResetIdentifierCommand cmd) {
        super(context, cmd);
        setApi("/user/sendVerificationCodeByResetIdentifier");
    }
}
