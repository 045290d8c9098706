/*
 * Sends a ListPropApartmentsByKeywordCommand to /address/listApartmentsByKeyword with
 * ListApartmentsByKeywordRestResponse as the reply type. It keeps no keyword check, unlike
 * ListBuildingsByKeywordRequest.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ListApartmentsByKeywordRestResponse;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;

public class ListApartmentsByKeywordRequest extends RestRequestBase {
    public ListApartmentsByKeywordRequest(Context context, ListPropApartmentsByKeywordCommand command) {
        super(context, command);
        setApi("/address/listApartmentsByKeyword");
        setResponseClazz(ListApartmentsByKeywordRestResponse.class);
    }
}
