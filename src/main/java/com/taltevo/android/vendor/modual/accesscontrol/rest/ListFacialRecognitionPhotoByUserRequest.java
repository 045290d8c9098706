/*
 * Fetches facial recognition photos by user without any command object, using the context-only
 * base constructor.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

public class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {
    public ListFacialRecognitionPhotoByUserRequest(Context context) {
        super(context);
        setApi("/aclink/listFacialRecognitionPhotoByUser");
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
    }

    /**
     * Only calls the base implementation, so no result handling is added here.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
