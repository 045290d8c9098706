/*
 * Builds the /aclink/listDoorAccessQRKeyNew call from a ListDoorAccessQRKeyNewCommand and names
 * ListDoorAccessQRKeyNewRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListDoorAccessQRKeyNewRequest extends RestRequestBase {

    public ListDoorAccessQRKeyNewRequest(Context context, ListDoorAccessQRKeyNewCommand command) {
        super(context, command);

        setApi("/aclink/listDoorAccessQRKeyNew");
        setResponseClazz(ListDoorAccessQRKeyNewRestResponse.class);
    }

}
