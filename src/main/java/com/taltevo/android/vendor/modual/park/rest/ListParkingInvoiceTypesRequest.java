/*
 * Pairs a ListParkingInvoiceTypesCommand with the /parking/listParkingInvoiceTypes endpoint and
 * names ListParkingInvoiceTypesRestResponse as the reply type; sending is left to RestRequestBase.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;

/**
 * Lists the invoice types of a parking lot.
 */
public class ListParkingInvoiceTypesRequest extends RestRequestBase {
    /**
     * The command is handed to the base class unchanged; the path and the reply type are fixed
     * here.
     */
    public ListParkingInvoiceTypesRequest(Context context, ListParkingInvoiceTypesCommand cmd) {
        super(context, cmd);
        setApi("/parking/listParkingInvoiceTypes");
        setResponseClazz(ListParkingInvoiceTypesRestResponse.class);
    }
}
