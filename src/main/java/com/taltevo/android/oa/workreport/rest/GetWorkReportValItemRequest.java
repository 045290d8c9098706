/*
 * Configures a RestRequestBase that sends a WorkReportValIdCommand to
 * /workReport/getWorkReportValItem, with GetWorkReportValItemRestResponse as its response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.GetWorkReportValItemRestResponse;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

public class GetWorkReportValItemRequest extends RestRequestBase {

    private static final String TAG = GetWorkReportValItemRequest.class.getSimpleName();

    public GetWorkReportValItemRequest(Context context, WorkReportValIdCommand command) {
        // The command is passed to the base constructor first, then the path and response class
        // are set.
        super(context, command);
        setApi("/workReport/getWorkReportValItem");
        setResponseClazz(GetWorkReportValItemRestResponse.class);
    }
}
