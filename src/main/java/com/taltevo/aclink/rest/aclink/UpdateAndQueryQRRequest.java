/*
 * Builds a request that sends an AclinkUpdateLinglingStoreyCommand to /aclink/updateAndQueryQR and
 * parses the reply as a ListDoorAccessQRKeyRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class UpdateAndQueryQRRequest extends RestRequestBase {
    public UpdateAndQueryQRRequest(Context context, AclinkUpdateLinglingStoreyCommand cmd) {
        super(context, cmd);
        setApi("/aclink/updateAndQueryQR");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }
}
