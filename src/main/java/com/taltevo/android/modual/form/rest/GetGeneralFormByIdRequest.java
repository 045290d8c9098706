package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormDraftValueCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormByIdWithBusinessDataRestResponse;

/**
 * Loads a form's fields, with the user's draft values when there is one.
 */
public class GetGeneralFormByIdRequest extends RestRequestBase {

    public GetGeneralFormByIdRequest(Context context, GetGeneralFormDraftValueCommand command) {
        super(context, command);
        setApi("/generalFormV2/getGeneralFormById");
        // The command carries what is needed to fetch a draft. The reply holds the fields and the
        // business data.
        setResponseClazz(GetGeneralFormByIdWithBusinessDataRestResponse.class);
    }
}
