/*
 * Sets a facial recognition photo by sending a SetFacialRecognitionPhotoCommand to its path; only
 * RestResponseBase is declared as response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand;

public class SetFacialRecognitionPhotoRequest extends RestRequestBase {
    public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand command) {
        super(context, command);
        setApi("/aclink/setFacialRecognitionPhoto");
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * Forwards to the base class only.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
