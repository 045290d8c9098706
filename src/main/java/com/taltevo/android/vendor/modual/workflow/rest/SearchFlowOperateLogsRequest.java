/*
 * Binds a SearchFlowOperateLogsCommand to /flow/searchFlowOperateLogs and names
 * SearchFlowOperateLogsRestResponse as the reply type; the typed constructor parameter ensures
 * that only this command can be passed.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.SearchFlowOperateLogsCommand;
import com.taltevo.rest.flow.SearchFlowOperateLogsRestResponse;

public class SearchFlowOperateLogsRequest extends RestRequestBase {

    private static final String TAG = SearchFlowOperateLogsRequest.class.getSimpleName();

    public SearchFlowOperateLogsRequest(Context context, SearchFlowOperateLogsCommand searchFlowOperateLogsCommand) {
        super(context, searchFlowOperateLogsCommand);

        setApi("/flow/searchFlowOperateLogs");
        setResponseClazz(SearchFlowOperateLogsRestResponse.class);
    }
}
