/*
 * Builds the REST request that unbinds the user's WeChat account: the AppUnbindWxAccountCommand
 * goes to /user/appUnbindWechatAccount through the base class, and the reply is decoded as
 * StringRestResponse.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.app_bind_wx.AppUnbindWxAccountCommand;

public class AppUnbindWechatAccountRequest extends RestRequestBase {

    public AppUnbindWechatAccountRequest(Context context, AppUnbindWxAccountCommand request){
        super(context, request);
        setOriginApi("/user/appUnbindWechatAccount");
        setResponseClazz(StringRestResponse.class);
    }
}
