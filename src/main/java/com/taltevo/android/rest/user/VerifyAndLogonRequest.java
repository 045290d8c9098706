/*
 * Second step of sign-up: verifies the code together with the sign-up token. When the reply passes
 * LocalPreferences.checkAccessPoints, it saves the session like a login, starts GetUserInfoService
 * and connects the message client.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.android.sdk.message.core.client.LogonRestResponse;
import com.taltevo.rest.user.VerifyAndLogonCommand;

/**
 * 注册的第二步：带验证码与注册令牌验证并登录；成功时像登录一样记下会话（账号为注册的手机号）并连上消息通道。
 */
public class VerifyAndLogonRequest extends RestRequestBase {

    /**
     * Kept so the region code can be read when the session is saved.
     */
    private final VerifyAndLogonCommand cmd;
    /**
     * Null unless cache is called before the reply arrives; otherwise the session is saved with a
     * null account.
     */
    private String account;

    public VerifyAndLogonRequest(Context context, VerifyAndLogonCommand cmd) {
        super(context, cmd);
        setApi("/user/verifyAndLogon");
        setResponseClazz(LogonRestResponse.class);
        this.cmd = cmd;
    }

    /** 记下注册的手机号，登录成功时作为账号存下。 */
    public void cache(String account, String password) {
        this.account = account;
    }

    @Override
    protected void onBackgroundResult() {
        LogonCommandResponse response = ((LogonRestResponse) getRestResponse()).getResponse();
        // A missing body or failing access points skips all three steps, so nothing is saved or
        // connected.
        if (response != null && LocalPreferences.checkAccessPoints(response.getAccessPoints())) {
            LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode(), account, response);
            GetUserInfoService.startService(getContext(), 1);
            TaltevoApp.getClientController().connect();
        }
    }
}
