/*
 * Submits an appeal to change the account's phone number; the reply is a plain string.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 申诉更换手机号。
 */
public class CreateResetIdentifierAppealRequest extends RestRequestBase {

    /**
     * The path and reply class are fixed; the command carries the appeal's content.
     */
    public CreateResetIdentifierAppealRequest(Context context, CreateResetIdentifierAppealCommand command) {
        super(context, command);
        setApi("/user/createResetIdentifierAppeal");
        setResponseClazz(StringRestResponse.class);
    }
}
