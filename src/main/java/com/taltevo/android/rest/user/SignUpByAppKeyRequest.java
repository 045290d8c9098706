/*
 * Registers by phone number. When the reply holds a non-empty token, the token is saved as the
 * login token for the verify-and-logon step that follows.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SignupCommandByAppKey;
import com.taltevo.rest.StringRestResponse;

/**
 * 用手机号注册：服务器发出验证码，回复为注册令牌，存作登录令牌，验证登录（VerifyAndLogonRequest）时带上。
 */
public class SignUpByAppKeyRequest extends RestRequestBase {

    public SignUpByAppKeyRequest(Context context, SignupCommandByAppKey command) {
        super(context, command);
        setApi("/user/signupByAppKey");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        String token = ((StringRestResponse) getRestResponse()).getResponse();
        // A null or empty token leaves any token saved earlier in place.
        if (token != null && token.length() > 0) {
            LocalPreferences.saveToken(getContext(), token);
        }
    }
}
