/*
 * Configures a RestRequestBase that sends a PostWorkReportValCommand to
 * /workReport/updateWorkReportVal, with UpdateWorkReportValRestResponse as its response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.UpdateWorkReportValRestResponse;

public class UpdateWorkReportValRequest extends RestRequestBase{
    private static final String TAG = UpdateWorkReportValRequest.class.getSimpleName();

    public UpdateWorkReportValRequest(Context context, PostWorkReportValCommand command) {
        // The command is the same type the post request uses, so any edit to that command affects
        // both.
        super(context, command);
        setApi("/workReport/updateWorkReportVal");
        setResponseClazz(UpdateWorkReportValRestResponse.class);
    }
}
