/*
 * Submits an identity number for real-name verification; the reply is a plain string.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CreateIdentifierCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 实名认证：提交证件号。
 */
public class GetCreateIdentifierRequest extends RestRequestBase {

    /**
     * The path and reply class are fixed; the command holds the number to submit.
     */
    public GetCreateIdentifierRequest(Context context, CreateIdentifierCommand command) {
        super(context, command);
        setApi("/user/createIdentifier");
        setResponseClazz(StringRestResponse.class);
    }
}
