/*
 * Configures a RestRequestBase that sends a WorkReportValIdCommand to
 * /workReport/deleteWorkReportVal. The constructor sets only the path, with no response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

public class DeleteWorkReportValRequest extends RestRequestBase {

    private static final String TAG = DeleteWorkReportValRequest.class.getSimpleName();

    public DeleteWorkReportValRequest(Context context, WorkReportValIdCommand command) {
        super(context, command);
        setApi("/workReport/deleteWorkReportVal");
    }
}
