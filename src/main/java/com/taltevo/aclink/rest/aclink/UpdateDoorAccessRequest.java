/*
 * Sends an UpdateDoorAccessCommand to /aclink/updateDoorAccess and parses the reply as plain
 * RestResponseBase, so only the base envelope's fields are mapped.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class UpdateDoorAccessRequest extends RestRequestBase {

    public UpdateDoorAccessRequest(Context context, UpdateDoorAccessCommand cmd) {
        super(context, cmd);
        setApi("/aclink/updateDoorAccess");
        setResponseClazz(RestResponseBase.class);

    }
}
