package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Calls /aclink/checkFirmwareVersion and expects CheckFirmwareVersionRestResponse.
 */
public final class CheckFirmwareVersionRequest extends RestRequestBase {

    /**
     * @return {@link CheckFirmwareVersionRestResponse}
     */
    public CheckFirmwareVersionRequest(Context context, CheckFirmwareVersionCommand cmd) {
        super(context, cmd);

        // Null arguments fail here, after the super call has already run.
        i.b(context, "context");
        i.b(cmd, "cmd");

        setApi("/aclink/checkFirmwareVersion");
        setResponseClazz(CheckFirmwareVersionRestResponse.class);
    }
}
