/*
 * Binds a form-limit command to the checkGeneralFormLimit endpoint and decodes the reply as
 * CheckGeneralFormLimitRestResponse. The class adds no behaviour of its own beyond that path and
 * response type.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitCommand;
import com.taltevo.rest.generalformv2.CheckGeneralFormLimitRestResponse;

/**
 * Asks whether the user may still fill in the form.
 */
public class CheckGeneralFormLimitRequest extends RestRequestBase {

    public CheckGeneralFormLimitRequest(Context context, CheckGeneralFormLimitCommand command) {
        super(context, command);
        setApi("/generalFormV2/checkGeneralFormLimit");
        setResponseClazz(CheckGeneralFormLimitRestResponse.class);
    }
}
