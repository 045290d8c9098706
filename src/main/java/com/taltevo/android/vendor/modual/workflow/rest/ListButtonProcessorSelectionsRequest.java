/*
 * Targets /flow/listButtonProcessorSelections with any Object as the body and
 * ListButtonProcessorSelectionsRestResponse as the reply type; because the parameter is untyped,
 * matching the command is left to the caller.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsRestResponse;

public class ListButtonProcessorSelectionsRequest extends RestRequestBase {

    private static final String TAG = ListButtonProcessorSelectionsRequest.class.getSimpleName();

    public ListButtonProcessorSelectionsRequest(Context context, Object object) {
        super(context, object);

        setApi("/flow/listButtonProcessorSelections");
        setResponseClazz(ListButtonProcessorSelectionsRestResponse.class);
    }
}
