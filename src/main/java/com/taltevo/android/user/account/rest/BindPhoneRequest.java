/*
 * Sends the bind-phone command to /user/bindPhoneByApp and treats the reply as a completed logon.
 * It saves the region code and phone taken from the submitted command, together with the returned
 * logon data, then starts the user-info service and connects the message client.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.BindPhoneCommand;
import com.taltevo.user.rest.user.BindPhoneByAppRestResponse;
import com.taltevo.rest.user.user.LogonCommandResponse;

public class BindPhoneRequest extends RestRequestBase {

    /**
     * The command is kept because logonSuccess reads the region code and phone from what the user
     * submitted, not from the server reply.
     */
    private BindPhoneCommand bindPhoneCommand;

    public BindPhoneRequest(Context context, BindPhoneCommand request) {
        super(context, request);
        this.bindPhoneCommand = request;
        setApi("/user/bindPhoneByApp");
        setResponseClazz(BindPhoneByAppRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        LogonCommandResponse response = ((BindPhoneByAppRestResponse)getRestResponse()).getResponse();

        //登录的时候保存regionCode && 手机号
        LocalPreferences.logonSuccess(getContext(), bindPhoneCommand.getRegionCode(), bindPhoneCommand.getPhone(), response);
        GetUserInfoService.startService(getContext(), 1);
        //连接消息服务
        TaltevoApp.getClientController().connect();
    }
}
