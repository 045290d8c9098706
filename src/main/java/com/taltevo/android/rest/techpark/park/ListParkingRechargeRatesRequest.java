/*
 * Lists parking recharge rates by sending the caller's ListParkingRechargeRatesCommand to
 * /parking/listParkingRechargeRates; the answer is read as ListParkingRechargeRatesRestResponse,
 * and nothing else is added to the base request.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;

public class ListParkingRechargeRatesRequest extends RestRequestBase {

    public ListParkingRechargeRatesRequest(Context context, ListParkingRechargeRatesCommand command) {
        super(context, command);
        setApi("/parking/listParkingRechargeRates");
        setResponseClazz(ListParkingRechargeRatesRestResponse.class);
    }

}
