/*
 * Wraps a CreateOrUpdateUserReportTemplateCommand as a request to the workReport
 * createOrUpdateUserReportTemplate API; unlike the list and page-info requests, it sets no
 * response class.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.CreateOrUpdateUserReportTemplateCommand;

public class CreateOrUpdateUserReportTemplateRequest extends RestRequestBase {
    public CreateOrUpdateUserReportTemplateRequest(Context context, CreateOrUpdateUserReportTemplateCommand createOrUpdateUserReportTemplateCommand) {
        super(context, createOrUpdateUserReportTemplateCommand);
        setApi("/workReport/createOrUpdateUserReportTemplate");
    }
}
