/*
 * Calls /flow/listFlowServiceTypes and decodes the reply as ListFlowServiceTypesRestResponse; any
 * Object is accepted as the body, so the compiler does not check the command type.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListFlowServiceTypesRestResponse;

public class ListFlowServiceTypesRequest extends RestRequestBase {

    private static final String TAG = ListFlowServiceTypesRequest.class.getSimpleName();

    public ListFlowServiceTypesRequest(Context context, Object object) {
        super(context, object);

        setApi("/flow/listFlowServiceTypes");
        setResponseClazz(ListFlowServiceTypesRestResponse.class);
    }
}
