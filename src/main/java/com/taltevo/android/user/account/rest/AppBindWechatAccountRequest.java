/*
 * Builds the REST request that binds a WeChat account to the app user: an AppBindWxAccountCommand
 * is sent to /user/appBindWechatAccount and the reply is read as StringRestResponse.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.app_bind_wx.AppBindWxAccountCommand;

public class AppBindWechatAccountRequest extends RestRequestBase {

    public AppBindWechatAccountRequest(Context context, AppBindWxAccountCommand request) {
        super(context, request);
        setOriginApi("/user/appBindWechatAccount");
        setResponseClazz(StringRestResponse.class);
    }
}
