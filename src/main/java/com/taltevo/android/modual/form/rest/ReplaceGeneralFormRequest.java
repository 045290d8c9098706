/*
 * Binds a replace command to the replaceGeneralForm endpoint and decodes the reply as
 * ReplaceGeneralFormRestResponse. Apart from that path and response type, everything else comes
 * from RestRequestBase.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormCommand;
import com.taltevo.rest.generalformv2.ReplaceGeneralFormRestResponse;

/**
 * Replaces a form's values by those of another form version.
 */
public class ReplaceGeneralFormRequest extends RestRequestBase {

    public ReplaceGeneralFormRequest(Context context, ReplaceGeneralFormCommand command) {
        super(context, command);
        setApi("/generalFormV2/replaceGeneralForm");
        setResponseClazz(ReplaceGeneralFormRestResponse.class);
    }
}
