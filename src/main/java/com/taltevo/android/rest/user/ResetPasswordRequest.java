/*
 * Submits a ResetPasswordCommand to /user/resetPassword and has the reply parsed as a
 * StringRestResponse, leaving its use to the caller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.ResetPasswordCommand;

public class ResetPasswordRequest extends RestRequestBase {
    public ResetPasswordRequest(Context context, ResetPasswordCommand cmd) {
        super(context, cmd);
        setApi("/user/resetPassword");
        setResponseClazz(StringRestResponse.class);
    }
}
