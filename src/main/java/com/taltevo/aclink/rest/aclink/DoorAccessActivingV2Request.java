/*
 * Sends a DoorAccessActivingV2Command to the activingV2 path and names ActivingV2RestResponse as
 * the response class, pairing with the V2 command type.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivingV2Request extends RestRequestBase {

    public DoorAccessActivingV2Request(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);

        setApi("/aclink/activingV2");  
        setResponseClazz(ActivingV2RestResponse.class);
    }

}
