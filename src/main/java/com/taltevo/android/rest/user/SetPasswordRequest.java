/*
 * Submits a SetPasswordCommand to /user/setPassword, configuring only the endpoint and adding no
 * result handling.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SetPasswordCommand;

public class SetPasswordRequest extends RestRequestBase {

    public SetPasswordRequest(Context context, SetPasswordCommand cmd) {
        super(context, cmd);
        setApi("/user/setPassword");
    }
}
