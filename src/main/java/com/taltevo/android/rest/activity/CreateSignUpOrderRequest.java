/*
 * Sends a CreateSignupOrderCommand to /activity/createSignupOrder and parses the reply as
 * CreateSignupOrderRestResponse, adding no result handling of its own.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CreateSignupOrderCommand;
import com.taltevo.rest.activity.CreateSignupOrderRestResponse;

public class CreateSignUpOrderRequest extends RestRequestBase {
    public CreateSignUpOrderRequest(Context context, CreateSignupOrderCommand createSignupOrderCommand) {
        super(context, createSignupOrderCommand);
        setApi("/activity/createSignupOrder");
        setResponseClazz(CreateSignupOrderRestResponse.class);
    }
}
