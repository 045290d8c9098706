/*
 * Builds the request that posts a CreateOrderDetailsCommand to /pmtask/createOrderDetails and
 * reads the reply as a StringRestResponse, with both set in the constructor.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;

public class CreateOrderDetailsRequest extends RestRequestBase {

    public CreateOrderDetailsRequest(Context context, CreateOrderDetailsCommand command) {
        super(context, command);
        setApi("/pmtask/createOrderDetails");
        setResponseClazz(StringRestResponse.class);
    }

}
