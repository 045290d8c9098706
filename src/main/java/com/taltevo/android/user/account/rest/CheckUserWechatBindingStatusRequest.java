/*
 * Configures a RestRequestBase to post a CheckUserWechatBindingStatusCommand to
 * /user/checkUserWechatBindingStatus and decode the answer as
 * CheckUserWechatBindingStatusRestResponse; beyond these two constructor settings, the class adds
 * no state or behaviour.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingStatusCommand;
import com.taltevo.user.rest.user.CheckUserWechatBindingStatusRestResponse;

/**
 * 检查用户的微信绑定状态
 */
public class CheckUserWechatBindingStatusRequest extends RestRequestBase {

    public CheckUserWechatBindingStatusRequest(Context context, CheckUserWechatBindingStatusCommand request){
        super(context, request);
        setOriginApi("/user/checkUserWechatBindingStatus");
        setResponseClazz(CheckUserWechatBindingStatusRestResponse.class);
    }
}
