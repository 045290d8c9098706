/*
 * Builds a request that sends an UpdateDoorAccessNameCommand to /aclink/getDeviceNameUpdateCmd and
 * reads the reply as an ActivingRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class UpdateDoorAccessNameRequest extends RestRequestBase {
    public UpdateDoorAccessNameRequest(Context context, UpdateDoorAccessNameCommand cmd) {
        super(context, cmd);
        setApi("/aclink/getDeviceNameUpdateCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
}
