/*
 * Sends a DoorAccessActivingCommand to the activing path and names ActivingRestResponse as the
 * class for the reply.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivingRequest extends RestRequestBase {

    public DoorAccessActivingRequest(Context context, DoorAccessActivingCommand cmd) {
        super(context, cmd);

        setApi("/aclink/activing");  
        setResponseClazz(ActivingRestResponse.class);
    }

}
