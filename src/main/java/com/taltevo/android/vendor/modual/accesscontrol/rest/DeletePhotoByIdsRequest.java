/*
 * Request that removes photos through the deletePhotoByIds path, taking a DeletePhotoByIdCommand
 * and declaring only RestResponseBase as response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;

public class DeletePhotoByIdsRequest extends RestRequestBase {
    public DeletePhotoByIdsRequest(Context context, DeletePhotoByIdCommand command) {
        super(context, command);
        setApi("/aclink/deletePhotoByIds");
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * The override is kept but adds nothing over the base behaviour.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
