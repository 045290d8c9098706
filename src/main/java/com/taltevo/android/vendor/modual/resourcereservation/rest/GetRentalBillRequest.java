/*
 * Binds a get-bill command to the get-bill endpoint and names the type its reply is read as.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalBillCommand;
import com.taltevo.rest.rentalv2.admin.AdminGetRentalBillRestResponse;

/**
 * Gets a reservation order as it is being confirmed.
 */
public class GetRentalBillRequest extends RestRequestBase {
    public GetRentalBillRequest(Context context, GetRentalBillCommand cmd) {
        super(context, cmd);
        setApi("/rental/getRentalBill");
        // The reply type comes from the admin package, so handlers of this request must expect
        // that type.
        setResponseClazz(AdminGetRentalBillRestResponse.class);
    }
}
