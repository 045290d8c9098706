/*
 * Sends a DeleteUserReportTemplateCommand to the workReport deleteUserReportTemplate API through
 * RestRequestBase, which receives the context and command; no response class is set here.
 */
package com.taltevo.android.oa.workreport.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.workReport.DeleteUserReportTemplateCommand;

public class DeleteUserReportTemplateRequest extends RestRequestBase {
    public DeleteUserReportTemplateRequest(Context context, DeleteUserReportTemplateCommand deleteUserReportTemplateCommand) {
        super(context, deleteUserReportTemplateCommand);
        setApi("/workReport/deleteUserReportTemplate");
    }
}
