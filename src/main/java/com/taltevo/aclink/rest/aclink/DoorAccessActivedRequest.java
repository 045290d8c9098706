/*
 * Sends a DoorAccessActivedCommand to the active path with QueryMessagesRestResponse as the
 * response class; only the path differs from the V2 request.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DoorAccessActivedRequest extends RestRequestBase {

    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);

        setApi("/aclink/active");  
        setResponseClazz(QueryMessagesRestResponse.class);
    }

}
