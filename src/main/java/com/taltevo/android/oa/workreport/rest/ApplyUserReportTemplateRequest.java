/*
 * Wraps an ApplyUserReportTemplateCommand as a request to the workReport applyUserReportTemplate
 * API, handing the context and command to RestRequestBase and naming
 * ApplyUserReportTemplateRestResponse as its response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ApplyUserReportTemplateCommand;
import com.taltevo.rest.workReport.ApplyUserReportTemplateRestResponse;

public class ApplyUserReportTemplateRequest extends RestRequestBase {
    public ApplyUserReportTemplateRequest(Context context, ApplyUserReportTemplateCommand applyUserReportTemplateCommand) {
        super(context, applyUserReportTemplateCommand);
        setApi("/workReport/applyUserReportTemplate");
        setResponseClazz(ApplyUserReportTemplateRestResponse.class);
    }

}
