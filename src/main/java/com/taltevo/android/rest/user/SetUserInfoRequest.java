/*
 * Changes the user's profile fields from the command; the reply is a plain string.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.StringRestResponse;

/**
 * 改用户资料（昵称、头像、生日等）。
 */
public class SetUserInfoRequest extends RestRequestBase {

    /**
     * No result hook is overridden, so the cached profile is not updated here.
     */
    public SetUserInfoRequest(Context context, SetUserInfoCommand command) {
        super(context, command);
        setApi("/user/setUserInfo");
        setResponseClazz(StringRestResponse.class);
    }
}
