/*
 * Lists parking recharge orders: a caller-supplied ListParkingRechargeOrdersCommand is sent to
 * /parking/listParkingRechargeOrders, and the reply is read as
 * ListParkingRechargeOrdersRestResponse, both set after super so the base constructor runs first.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;

public class ListParkingRechargeOrdersRequest extends RestRequestBase {

    public ListParkingRechargeOrdersRequest(Context context, ListParkingRechargeOrdersCommand command) {
        super(context, command);
        setApi("/parking/listParkingRechargeOrders");
        setResponseClazz(ListParkingRechargeOrdersRestResponse.class);
    }

}
