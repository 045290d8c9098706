/*
 * Logs on with a LogonCommand through /user/logon. Building the request already marks the local
 * session offline; when the reply arrives its access points are checked, and only if they pass is
 * the logon saved, the user-info service started and the client controller connected.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.rest.user.user.LogonCommandResponse;
import com.taltevo.android.sdk.message.core.client.LogonRestResponse;

public class LogonRequest extends RestRequestBase {

    /**
     * Kept so the region code and user identifier can be saved with the session after a successful
     * reply.
     */
    private LogonCommand cmd;

    public LogonRequest(Context context, LogonCommand cmd) {
        super(context, cmd);
        setApi("/user/logon");
        setResponseClazz(LogonRestResponse.class);
        LocalPreferences.offLine(context);
        this.cmd = cmd;
    }

    @Override
    protected void onBackgroundResult() {
        LogonCommandResponse response = ((LogonRestResponse)getRestResponse()).getResponse();
        if(response != null) {
            // 检查 AccessPoint
            if(LocalPreferences.checkAccessPoints(response.getAccessPoints())) {
                LocalPreferences.logonSuccess(getContext(), cmd.getRegionCode(), cmd.getUserIdentifier(), response);
                GetUserInfoService.startService(getContext(), 1);
                TaltevoApp.getClientController().connect();
            }
        }
    }
}
