/*
 * Configures a RestRequestBase that sends a ListWorkReportsValCommand to
 * /workReport/listReceivedWorkReportsVal and registers ListReceivedWorkReportsValRestResponse as
 * the response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListReceivedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;

public class ListReceivedWorkReportsValRequest extends RestRequestBase {

    public ListReceivedWorkReportsValRequest(Context context, ListWorkReportsValCommand command) {
        // The command is handed to the base before the path is set.
        super(context, command);
        setApi("/workReport/listReceivedWorkReportsVal");
        setResponseClazz(ListReceivedWorkReportsValRestResponse.class);
    }
}
