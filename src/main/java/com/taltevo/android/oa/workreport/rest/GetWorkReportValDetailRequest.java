/*
 * Configures a RestRequestBase that sends a WorkReportValIdCommand to
 * /workReport/getWorkReportValDetail, with GetWorkReportValDetailRestResponse as its response
 * class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.GetWorkReportValDetailRestResponse;
import com.taltevo.rest.workReport.WorkReportValIdCommand;

public class GetWorkReportValDetailRequest extends RestRequestBase {

    private static final String TAG = GetWorkReportValDetailRequest.class.getSimpleName();

    public GetWorkReportValDetailRequest(Context context, WorkReportValIdCommand command) {
        // The command goes to the base constructor before setApi and setResponseClazz.
        super(context, command);
        setApi("/workReport/getWorkReportValDetail");
        setResponseClazz(GetWorkReportValDetailRestResponse.class);
    }

}
