/*
 * Passes a ListFacialRecognitionKeyByUserCommand to the base class, sets the path
 * /aclink/listFacialRecognitionKeyByUser and names ListFacialRecognitionKeyByUserRestResponse as
 * the reply class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListFacialRecognitionKeyByUserRequest extends RestRequestBase {

    public ListFacialRecognitionKeyByUserRequest(Context context, ListFacialRecognitionKeyByUserCommand cmd) {
        super(context, cmd);

        setApi("/aclink/listFacialRecognitionKeyByUser");
        setResponseClazz(ListFacialRecognitionKeyByUserRestResponse.class);
    }
}
