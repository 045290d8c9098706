/*
 * Builds the /aclink/listDoorAccessCardAuths call from a ListDoorAccessCardAuthCommand and names
 * ListDoorAccessCardAuthsRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessCardAuthRequest extends RestRequestBase {

    public ListDoorAccessCardAuthRequest(Context context, ListDoorAccessCardAuthCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessCardAuths");
        setResponseClazz(ListDoorAccessCardAuthsRestResponse.class);
    }

}
