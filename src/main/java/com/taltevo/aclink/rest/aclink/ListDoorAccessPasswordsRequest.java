/*
 * Builds the /aclink/listDoorAccessPasswords call from a ListDoorAccessPasswordsCommand and names
 * ListDoorAccessPasswordsRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessPasswordsRequest extends RestRequestBase {

    public ListDoorAccessPasswordsRequest(Context context, ListDoorAccessPasswordsCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessPasswords");
        setResponseClazz(ListDoorAccessPasswordsRestResponse.class);
    }

}
