/*
 * Builds the facial recognition photo list request from only a Context, with no command object. It
 * sets the path /aclink/listFacialRecognitionPhotoByUser and the reply class
 * ListFacialRecognitionPhotoByUserRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {

    public ListFacialRecognitionPhotoByUserRequest(Context context) {
        super(context);

        setApi("/aclink/listFacialRecognitionPhotoByUser");
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
    }
}
