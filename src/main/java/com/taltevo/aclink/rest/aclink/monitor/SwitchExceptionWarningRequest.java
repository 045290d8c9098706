/*
 * Sends an OpenExceptionWarningCommand to /aclink/monitor/switchExceptionWarning. The constructor
 * sets the path and has the reply parsed as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.rest.aclink.OpenExceptionWarningCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * 打开/关闭异常告警
 */
public final class SwitchExceptionWarningRequest extends RestRequestBase {

    public SwitchExceptionWarningRequest(Context context, OpenExceptionWarningCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/switchExceptionWarning");
        setResponseClazz(StringRestResponse.class);
    }
}
