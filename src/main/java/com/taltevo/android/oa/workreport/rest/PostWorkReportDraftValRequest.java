/*
 * Posts a PostWorkReportValCommand to the workReport postWorkReportDraftVal API through
 * RestRequestBase, setting no response class; TAG holds the class's simple name as a constant
 * string.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.PostWorkReportValCommand;

public class PostWorkReportDraftValRequest extends RestRequestBase {

    public static final String TAG = "PostWorkReportDraftValRequest";

    public PostWorkReportDraftValRequest(Context context, PostWorkReportValCommand request) {
        super(context, request);

        setApi("/workReport/postWorkReportDraftVal");
    }
}
