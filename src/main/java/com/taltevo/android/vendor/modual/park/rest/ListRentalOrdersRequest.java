/*
 * Builds the REST call that posts a ListRentalOrdersCommand to /rental/listRentalOrders and
 * registers ListRentalOrdersRestResponse as the reply class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;

public class ListRentalOrdersRequest extends RestRequestBase {

    public ListRentalOrdersRequest(Context context, ListRentalOrdersCommand cmd) {
        super(context, cmd);

        setApi("/rental/listRentalOrders");
        setResponseClazz(ListRentalOrdersRestResponse.class);
    }

}
