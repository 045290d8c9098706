/*
 * Searches flow cases that match a SearchFlowCaseCommand on the flow service and decodes the list
 * reply as SearchFlowCasesRestResponse. GetFlowCaseCountRequest takes the same command to return a
 * count.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

public class SearchFlowCaseRequest extends RestRequestBase {

    private static final String TAG = SearchFlowCaseRequest.class.getSimpleName();

    public SearchFlowCaseRequest(Context context, SearchFlowCaseCommand request) {
        super(context, request);

        setApi("/flow/searchFlowCases");
        setResponseClazz(SearchFlowCasesRestResponse.class);
    }

}
