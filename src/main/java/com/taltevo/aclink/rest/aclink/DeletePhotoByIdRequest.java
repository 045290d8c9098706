/*
 * Builds a request that sends a DeletePhotoByIdCommand to the deletePhotoById path and names
 * ByteRestResponse as its response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class DeletePhotoByIdRequest extends RestRequestBase {

    public DeletePhotoByIdRequest(Context context, DeletePhotoByIdCommand cmd) {
        super(context, cmd);

        setApi("/aclink/deletePhotoById");  
        setResponseClazz(ByteRestResponse.class);
    }

}
