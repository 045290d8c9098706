/*
 * Binds a value-lookup command to the getGeneralFormValueById endpoint and decodes the reply as
 * GetGeneralFormValueByIdRestResponse. Apart from that path and response type, everything else
 * comes from RestRequestBase.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

/**
 * Loads the values a user filled into a form.
 */
public class GetGeneralFormValueByIdRequest extends RestRequestBase {

    public GetGeneralFormValueByIdRequest(Context context, GetGeneralFormValueByIdCommand command) {
        super(context, command);
        setApi("/generalFormV2/getGeneralFormValueById");
        setResponseClazz(GetGeneralFormValueByIdRestResponse.class);
    }
}
