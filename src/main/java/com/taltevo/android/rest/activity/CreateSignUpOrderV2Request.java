/*
 * Sends a CreateSignupOrderV2Command to /activity/createSignupOrderV2 and parses the reply as
 * CreateSignupOrderV2RestResponse. It shares nothing with CreateSignUpOrderRequest beyond
 * RestRequestBase.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CreateSignupOrderV2Command;
import com.taltevo.rest.activity.CreateSignupOrderV2RestResponse;

public class CreateSignUpOrderV2Request extends RestRequestBase {
    public CreateSignUpOrderV2Request(Context context, CreateSignupOrderV2Command createSignupOrderV2Command) {
        super(context, createSignupOrderV2Command);
        setApi("/activity/createSignupOrderV2");
        setResponseClazz(CreateSignupOrderV2RestResponse.class);
    }
}
