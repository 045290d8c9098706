/*
 * Configures a RestRequestBase that sends a ListWorkReportsCommand to
 * /workReport/listActiveWorkReports, with ListActiveWorkReportsRestResponse as its response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListActiveWorkReportsRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsCommand;

public class ListActiveWorkReportsRequest extends RestRequestBase {

    private static final String TAG = ListActiveWorkReportsRequest.class.getSimpleName();

    public ListActiveWorkReportsRequest(Context context, ListWorkReportsCommand command) {
        // The command goes to the base constructor, followed by the path and the response class.
        super(context, command);
        setApi("/workReport/listActiveWorkReports");
        setResponseClazz(ListActiveWorkReportsRestResponse.class);
    }
}
