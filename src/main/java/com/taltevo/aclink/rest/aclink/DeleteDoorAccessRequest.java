/*
 * Builds a request that sends an AclinkDeleteByIdCommand to the admin deleteDoorAccess path, with
 * StringRestResponse as its response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class DeleteDoorAccessRequest extends RestRequestBase {

    public DeleteDoorAccessRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);

        setApi("/admin/aclink/deleteDoorAccess");  
        setResponseClazz(StringRestResponse.class);
    }

}
