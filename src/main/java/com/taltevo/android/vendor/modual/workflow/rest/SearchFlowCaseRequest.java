/*
 * Sends a SearchFlowCaseCommand to /flow/searchFlowCases and parses SearchFlowCasesRestResponse;
 * the path and response class use the plural form while the class and command use the singular, so
 * search by the plural when tracing the server call.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

public class SearchFlowCaseRequest extends RestRequestBase {

    private static final String TAG = SearchFlowCaseRequest.class.getSimpleName();

    public SearchFlowCaseRequest(Context context, SearchFlowCaseCommand searchFlowCaseCommand) {
        super(context, searchFlowCaseCommand);

        setApi("/flow/searchFlowCases");
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }
}
