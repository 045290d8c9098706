/*
 * Sends a logoff call to /user/logoff with no command and no response class set; its result hook
 * defers to the base class and adds nothing.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public class LogonOffRequest extends RestRequestBase {

    public LogonOffRequest(Context context) {
        super(context);
        setApi("/user/logoff");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
