/*
 * Sends a ReplaceBindPhoneCommand to /user/replaceBindPhone; no response class is set here, so the
 * reply type is left to RestRequestBase.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;

public class ReplaceBindPhoneRequest extends RestRequestBase {

    public ReplaceBindPhoneRequest(Context context, ReplaceBindPhoneCommand request){
        super(context, request);
        setOriginApi("/user/replaceBindPhone");
    }
}
