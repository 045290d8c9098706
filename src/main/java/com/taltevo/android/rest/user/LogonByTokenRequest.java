/*
 * Logs on with a token through /user/logonByToken; when the result is handled it stores 3 under
 * the logon-state preference and then asks the app's client controller to connect.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.LogonByTokenCommand;
import com.taltevo.rest.user.LogonByTokenRestResponse;

public class LogonByTokenRequest extends RestRequestBase {
    public LogonByTokenRequest(Context context, LogonByTokenCommand cmd) {
        super(context, cmd);
        setApi("/user/logonByToken");
        setResponseClazz(LogonByTokenRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // The state is written before connect() is called, so it is already stored when the
        // connection is started.
        LocalPreferences.saveInt(getContext(), "pref_key_logon_state", 3);
        TaltevoApp.getClientController().connect();
    }
}
