/*
 * Sets up the firmware version check call: the command goes to the base request, the endpoint path
 * is fixed, and replies are parsed as CheckFirmwareVersionRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CheckFirmwareVersionRequest extends RestRequestBase {

    /**
     * @return {@link CheckFirmwareVersionRestResponse}
     */
    public CheckFirmwareVersionRequest(Context context, CheckFirmwareVersionCommand cmd) {
        super(context, cmd);

        // These checks follow super because Java requires it first; a null context or cmd throws
        // an error naming that parameter.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        setApi("/aclink/checkFirmwareVersion");
        setResponseClazz(CheckFirmwareVersionRestResponse.class);
    }
}
