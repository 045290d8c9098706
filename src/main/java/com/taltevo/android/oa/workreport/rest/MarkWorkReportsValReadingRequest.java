/*
 * Configures a RestRequestBase that sends a WorkReportOrgIdCommand to
 * /workReport/markWorkReportsValReading. The constructor sets only the path, with no response
 * class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.WorkReportOrgIdCommand;

//标记工作汇报为已阅读
public class MarkWorkReportsValReadingRequest extends RestRequestBase {

    private final static String TAG = MarkWorkReportsValReadingRequest.class.getSimpleName();

    public MarkWorkReportsValReadingRequest(Context context, WorkReportOrgIdCommand command) {
        super(context, command);
        setApi("/workReport/markWorkReportsValReading");
    }
}
