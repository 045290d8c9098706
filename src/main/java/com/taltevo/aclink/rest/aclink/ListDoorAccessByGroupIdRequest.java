/*
 * Builds the /aclink/listDoorAccessByGroupId call from a ListDoorAccessByGroupIdCommand and names
 * ListDoorAccessByGroupIdRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessByGroupIdRequest extends RestRequestBase {

    public ListDoorAccessByGroupIdRequest(Context context, ListDoorAccessByGroupIdCommand command) {
        // Java requires super to run before setApi and setResponseClazz.
        super(context, command);

        setApi("/aclink/listDoorAccessByGroupId");
        setResponseClazz(ListDoorAccessByGroupIdRestResponse.class);
    }
    
}
