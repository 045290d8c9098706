/*
 * Searches the operation logs of a flow with a SearchFlowOperateLogsCommand. It posts to the flow
 * service's searchFlowOperateLogs path and decodes the reply as SearchFlowOperateLogsRestResponse;
 * only the path and response class are configured here.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

public class SearchFlowOperateLogsRequest extends RestRequestBase {

    private static final String TAG = SearchFlowOperateLogsRequest.class.getSimpleName();

    public SearchFlowOperateLogsRequest(Context context, SearchFlowOperateLogsCommand request) {
        super(context, request);
        setApi("/flow/searchFlowOperateLogs");
        setResponseClazz(SearchFlowOperateLogsRestResponse.class);
    }

}
