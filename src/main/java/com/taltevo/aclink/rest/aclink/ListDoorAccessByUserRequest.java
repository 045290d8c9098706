/*
 * Builds the /aclink/listDoorAccessByUser call from an Android Context and a
 * ListDoorAccessByUserCommand, and names ListDoorAccessByUserRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessByUserRequest extends RestRequestBase {

    public ListDoorAccessByUserRequest(Context context, ListDoorAccessByUserCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessByUser");
        setResponseClazz(ListDoorAccessByUserRestResponse.class);
    }
    
}
