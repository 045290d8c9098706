/*
 * Sends a DoorAccessActivedCommand to the activeV2 path and expects a QueryMessagesRestResponse,
 * the same command and response types as the active request.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActiveV2Request extends RestRequestBase {

    public DoorAccessActiveV2Request(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);

        setApi("/aclink/activeV2");  
        setResponseClazz(QueryMessagesRestResponse.class);
    }

}
