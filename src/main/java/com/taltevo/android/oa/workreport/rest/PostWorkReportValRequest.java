/*
 * Configures a RestRequestBase that sends a PostWorkReportValCommand to
 * /workReport/postWorkReportVal, with PostWorkReportValRestResponse as its response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;
import com.taltevo.rest.workReport.PostWorkReportValRestResponse;

public class PostWorkReportValRequest extends RestRequestBase {

    private static final String TAG = PostWorkReportValRequest.class.getSimpleName();
    public PostWorkReportValRequest(Context context, PostWorkReportValCommand command) {
        // The same command type serves the update request; only the path and the response class
        // separate the two.
        super(context, command);
        setApi("/workReport/postWorkReportVal");
        setResponseClazz(PostWorkReportValRestResponse.class);
    }
}
