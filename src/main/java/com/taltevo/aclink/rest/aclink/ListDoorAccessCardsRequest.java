/*
 * Builds the /aclink/listDoorAccessCards call from a ListDoorAccessCardCommand and names
 * ListDoorAccessCardsRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessCardsRequest extends RestRequestBase {

    public ListDoorAccessCardsRequest(Context context, ListDoorAccessCardCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessCards");
        setResponseClazz(ListDoorAccessCardsRestResponse.class);
    }
    
}
