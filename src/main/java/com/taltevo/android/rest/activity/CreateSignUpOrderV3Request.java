/*
 * Wraps the /activity/createSignupOrderV3 call: the constructor hands the
 * CreateSignupOrderV3Command to RestRequestBase, then sets the API path and registers
 * CreateSignupOrderV3RestResponse as the response class.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CreateSignupOrderV3Command;
import com.taltevo.rest.activity.CreateSignupOrderV3RestResponse;

public class CreateSignUpOrderV3Request extends RestRequestBase {

    public CreateSignUpOrderV3Request(Context context, CreateSignupOrderV3Command command) {
        super(context, command);

        setApi("/activity/createSignupOrderV3");
        setResponseClazz(CreateSignupOrderV3RestResponse.class);
    }
}
