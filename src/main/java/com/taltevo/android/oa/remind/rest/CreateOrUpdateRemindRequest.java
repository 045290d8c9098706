/*
 * Builds a request for /remind/createOrUpdateRemind from a create-or-update command. It registers
 * CreateOrUpdateRemindRestResponse as the response class with the base request.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCommand;
import com.taltevo.rest.remind.CreateOrUpdateRemindRestResponse;

public class CreateOrUpdateRemindRequest extends RestRequestBase {

    public CreateOrUpdateRemindRequest(Context context, CreateOrUpdateRemindCommand callback) {
        super(context, callback);

        setApi("/remind/createOrUpdateRemind");
        setResponseClazz(CreateOrUpdateRemindRestResponse.class);
    }
}
