/*
 * Builds the property-management request that lists apartments matching several statuses at once:
 * the constructor forwards the command, sets the pm path and registers
 * ListApartmentsByMultiStatusRestResponse as the response class.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.ListApartmentsByMultiStatusCommand;
import com.taltevo.rest.organization.pm.ListApartmentsByMultiStatusRestResponse;

public class ListApartmentsByMultiStatusRequest extends RestRequestBase {

    public ListApartmentsByMultiStatusRequest(Context context, ListApartmentsByMultiStatusCommand cmd) {
        super(context, cmd);

        setApi("/pm/listApartmentsByMultiStatus");
        setResponseClazz(ListApartmentsByMultiStatusRestResponse.class);
    }

}
