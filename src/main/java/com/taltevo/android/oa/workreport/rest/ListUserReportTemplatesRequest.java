/*
 * Requests the template list from the workReport listUserReportTemplates API: the command and
 * context go to RestRequestBase, and ListUserReportTemplatesRestResponse is set as the response
 * class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.ListUserReportTemplatesCommand;
import com.taltevo.rest.workReport.ListUserReportTemplatesRestResponse;

public class ListUserReportTemplatesRequest extends RestRequestBase {
    public ListUserReportTemplatesRequest(Context context, ListUserReportTemplatesCommand  listUserReportTemplatesCommand) {
        super(context, listUserReportTemplatesCommand);
        setApi("/workReport/listUserReportTemplates");
        setResponseClazz(ListUserReportTemplatesRestResponse.class);
    }


}
