/*
 * Fetches the current user's service addresses and sends no command.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

/**
 * 取用户的服务地址。
 */
public class GetUserRelateServiceAddressRequest extends RestRequestBase {

    /**
     * Uses the constructor without a command, because the request needs no parameters.
     */
    public GetUserRelateServiceAddressRequest(Context context) {
        super(context);
        setApi("/user/getUserRelateServiceAddress");
        setResponseClazz(GetUserRelateServiceAddressRestResponse.class);
    }
}
