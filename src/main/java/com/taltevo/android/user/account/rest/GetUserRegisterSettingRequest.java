/*
 * Requests the user registration settings from /user/getUserRegisterSetting and decodes the reply
 * as GetUserRegisterSettingRestResponse. It also carries an int, from, which the class only stores
 * and returns through getFrom.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingRestResponse;

public class GetUserRegisterSettingRequest extends RestRequestBase {

    public int from = 0;

    public GetUserRegisterSettingRequest(Context context, GetUserRegisterSettingCommand request) {
        // Delegates with from set to 0, so both constructors end up with the same path and
        // response type.
        this(context, request, 0);
    }

    public int getFrom() {
        return from;
    }

    public GetUserRegisterSettingRequest(Context context, GetUserRegisterSettingCommand request, int from) {
        super(context, request);
        this.from = from;
        // Unlike the other requests in this package, the path is set with setApi instead of
        // setOriginApi.
        setApi("/user/getUserRegisterSetting");
        setResponseClazz(GetUserRegisterSettingRestResponse.class);
    }
}
