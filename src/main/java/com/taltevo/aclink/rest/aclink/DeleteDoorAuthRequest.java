/*
 * Builds a request that sends an AclinkDeleteByIdCommand to the deleteDoorAuth path, with
 * RestResponseBase as the declared response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class DeleteDoorAuthRequest extends RestRequestBase {

    public DeleteDoorAuthRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);

        setApi("/aclink/deleteDoorAuth");  
        setResponseClazz(RestResponseBase.class);
    }

}
