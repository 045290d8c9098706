/*
 * Builds the /aclink/listDoorAccessGroup call from a ListDoorAccessGroupCommand and names
 * ListDoorAccessGroupRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessGroupRequest extends RestRequestBase {

    public ListDoorAccessGroupRequest(Context context, ListDoorAccessGroupCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessGroup");
        setResponseClazz(ListDoorAccessGroupRestResponse.class);
    }

}
