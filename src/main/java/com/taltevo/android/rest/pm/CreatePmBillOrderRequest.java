/*
 * Request for the /pm/createPmBillOrder endpoint: the constructor hands the context and command to
 * RestRequestBase, then registers the path and CreatePmBillOrderRestResponse as the expected
 * response type.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderCommand;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;

public class CreatePmBillOrderRequest extends RestRequestBase {


    public CreatePmBillOrderRequest(Context context, CreatePmBillOrderCommand command) {
        super(context, command);
        setApi("/pm/createPmBillOrder");
        setResponseClazz(CreatePmBillOrderRestResponse.class);
    }
}
