/*
 * Builds the request for the workReport getUserReportTemplatePageInfo API from a
 * GetUserReportTemplatePageInfoCommand, passing the context and command to RestRequestBase and
 * registering GetUserReportTemplatePageInfoRestResponse through setResponseClazz.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.GetUserReportTemplatePageInfoCommand;
import com.taltevo.rest.workReport.GetUserReportTemplatePageInfoRestResponse;

public class GetUserReportTemplatePageInfoRequest extends RestRequestBase {
    public GetUserReportTemplatePageInfoRequest(Context context, GetUserReportTemplatePageInfoCommand getUserReportTemplatePageInfoCommand) {
        super(context, getUserReportTemplatePageInfoCommand);
        setApi("/workReport/getUserReportTemplatePageInfo");
        setResponseClazz(GetUserReportTemplatePageInfoRestResponse.class);
    }

}
