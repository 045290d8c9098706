/*
 * Calls /flow/listModules with an untyped body and parses the reply as ListModulesRestResponse,
 * adding nothing beyond the base request.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListModulesRestResponse;

public class ListModulesRequest extends RestRequestBase {

    private static final String TAG = ListModulesRequest.class.getSimpleName();

    public ListModulesRequest(Context context, Object object) {
        super(context, object);

        setApi("/flow/listModules");
        setResponseClazz(ListModulesRestResponse.class);
    }
}
