/*
 * Deletes a door authorization by id: the AclinkDeleteByIdCommand goes to the base constructor and
 * the deleteDoorAuth path is set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand;

public class DeleteDoorAuthRequest extends RestRequestBase {
    public DeleteDoorAuthRequest(Context context, AclinkDeleteByIdCommand command) {
        super(context, command);
        setApi("/aclink/deleteDoorAuth");
        // This is the same bare response type that CreateDoorAuthRequest uses.
        setResponseClazz(RestResponseBase.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
