/*
 * Wraps a GetCurrentNodeFormFieldsCommand in a RestRequestBase for /flow/getCurrentNodeForm, with
 * GetCurrentNodeFormRestResponse declared as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetCurrentNodeFormFieldsCommand;
import com.taltevo.rest.flow.GetCurrentNodeFormRestResponse;

public class GetCurrentNodeFormRequest extends RestRequestBase {

    public GetCurrentNodeFormRequest(Context context, GetCurrentNodeFormFieldsCommand request){
        super(context, request);

        setApi("/flow/getCurrentNodeForm");
        setResponseClazz(GetCurrentNodeFormRestResponse.class);
    }
}
