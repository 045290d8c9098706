/*
 * Binds a draft-save command to the postGeneralFormDraftValues endpoint and decodes the reply as
 * PostGeneralFormDraftValuesRestResponse. Apart from that path and response type, everything else
 * comes from RestRequestBase.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesCommand;
import com.taltevo.rest.generalformv2.PostGeneralFormDraftValuesRestResponse;

/**
 * Saves a form's values as a draft.
 */
public class PostGeneralFormDraftValuesRequest extends RestRequestBase {

    public PostGeneralFormDraftValuesRequest(Context context, PostGeneralFormDraftValuesCommand command) {
        super(context, command);
        setApi("/generalFormV2/postGeneralFormDraftValues");
        setResponseClazz(PostGeneralFormDraftValuesRestResponse.class);
    }
}
