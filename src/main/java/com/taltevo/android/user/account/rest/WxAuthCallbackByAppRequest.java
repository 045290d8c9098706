/*
 * Reports a Wx auth callback to /wxauth/authCallbackByApp with GET and reads whether the account
 * is bound to a phone. The user is logged in only when three conditions hold: the reply is
 * present, its access points pass LocalPreferences.checkAccessPoints, and its bind type maps to
 * BIND. Logging in saves the session, starts the user-info service and connects the message
 * client, as a phone bind does.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.rest.wx.CheckWxAuthIsBindPhoneResponse;
import com.taltevo.rest.wx.CheckWxAuthIsBindPhoneRestResponse;
import com.taltevo.rest.wx.WxAuthBindPhoneType;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;

public class WxAuthCallbackByAppRequest extends RestRequestBase {

    public WxAuthCallbackByAppRequest(Context context, WxAuthCallBackCommand request) {
        super(context, request);
        setApi("/wxauth/authCallbackByApp");
        // This endpoint sets GET explicitly, while the other account requests here leave the
        // method to the base class.
        setMethod(Request.Method.GET);
        setResponseClazz(CheckWxAuthIsBindPhoneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        CheckWxAuthIsBindPhoneResponse response = ((CheckWxAuthIsBindPhoneRestResponse) getRestResponse()).getResponse();
        // The checks run left to right, so a null response stops evaluation before getAccessPoints
        // is called. Any bind type other than BIND skips logon entirely.
        if (response != null && LocalPreferences.checkAccessPoints(response.getAccessPoints()) && WxAuthBindPhoneType.fromCode(response.getBindType()) == WxAuthBindPhoneType.BIND){
            // Copies uid, login token, content server and access points into a
            // LogonCommandResponse so that logonSuccess can save it in the same form as a phone
            // bind. The reply's identifier token is passed where the phone number normally goes.
            LogonCommandResponse logonCommandResponse = new LogonCommandResponse();
            logonCommandResponse.setUid(response.getUid());
            logonCommandResponse.setLoginToken(response.getLoginToken());
            logonCommandResponse.setContentServer(response.getContentServer());
            logonCommandResponse.setAccessPoints(response.getAccessPoints());
            //登录保存信息
            LocalPreferences.logonSuccess(getContext(), response.getRegionCode(), response.getIdentifierToken(), logonCommandResponse);
            GetUserInfoService.startService(getContext(), 1);
            //连接消息服务
            TaltevoApp.getClientController().connect();
        }
    }
}
