/*
 * Sends the same DeletePhotoByIdCommand type as the single-photo request, but to the
 * deletePhotoByIds path and with RestResponseBase as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class DeletePhotoByIdsRequest extends RestRequestBase {

    public DeletePhotoByIdsRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);

        setApi("/aclink/deletePhotoByIds");  
        setResponseClazz(RestResponseBase.class);
    }

}
