/*
 * Fetches the user's personal settings after startup, such as the smart card ones, read as
 * GetUserConfigAfterStartupRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserConfigAfterStartupCommand;
import com.taltevo.rest.user.GetUserConfigAfterStartupRestResponse;

/**
 * 启动后取用户的个性化设置（智能卡等）。
 */
public class GetUserConfigAfterStartupRequest extends RestRequestBase {

    /**
     * No result hook is overridden, so nothing is stored here when the reply arrives.
     */
    public GetUserConfigAfterStartupRequest(Context context, GetUserConfigAfterStartupCommand command) {
        super(context, command);
        setApi("/user/getUserConfigAfterStartup");
        setResponseClazz(GetUserConfigAfterStartupRestResponse.class);
    }
}
