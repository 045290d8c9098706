/*
 * Binds a value-submit command to the postGeneralFormValues endpoint and decodes the reply as
 * PostGeneralFormValuesRestResponse. Sending and callback handling are left to RestRequestBase.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormValuesRestResponse;

/**
 * Submits a form's values.
 */
public class PostGeneralFormValuesRequest extends RestRequestBase {

    public PostGeneralFormValuesRequest(Context context, PostGeneralFormValuesCommand command) {
        super(context, command);
        setApi("/generalFormV2/postGeneralFormValues");
        setResponseClazz(PostGeneralFormValuesRestResponse.class);
    }
}
