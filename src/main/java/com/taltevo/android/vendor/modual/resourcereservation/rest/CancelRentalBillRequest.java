/*
 * Binds a cancel command to the cancel-bill endpoint and names the class its reply is read into.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.CancelRentalBillCommand;
import com.taltevo.rest.rentalv2.CancelRentalBillRestResponse;

/**
 * Cancels a reservation order.
 */
public class CancelRentalBillRequest extends RestRequestBase {
    public CancelRentalBillRequest(Context context, CancelRentalBillCommand cmd) {
        super(context, cmd);
        setApi("/rental/cancelRentalBill");
        // Unlike the pay-info change request in this package, this one sets a reply type.
        setResponseClazz(CancelRentalBillRestResponse.class);
    }
}
