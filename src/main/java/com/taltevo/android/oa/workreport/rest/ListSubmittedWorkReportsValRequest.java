/*
 * Configures a RestRequestBase that sends a ListWorkReportsValCommand to
 * /workReport/listSubmittedWorkReportsVal and registers ListSubmittedWorkReportsValRestResponse as
 * the response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListSubmittedWorkReportsValRestResponse;
import com.taltevo.rest.workReport.ListWorkReportsValCommand;

public class ListSubmittedWorkReportsValRequest extends RestRequestBase {

    public ListSubmittedWorkReportsValRequest(Context context, ListWorkReportsValCommand command) {
        // The command type matches the received-list request; only the path and the response class
        // differ.
        super(context, command);
        setApi("/workReport/listSubmittedWorkReportsVal");
        setResponseClazz(ListSubmittedWorkReportsValRestResponse.class);
    }
}
