/*
 * Looks up the form template of an approval by its approval id. Both the command and the response
 * class live in the general_approval package, unlike the source-id lookup, which decodes a
 * general_form response.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdCommand;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdRestResponse;

public class GetTemplateByApprovalIdRequest extends RestRequestBase {

    public GetTemplateByApprovalIdRequest(Context context, GetTemplateByApprovalIdCommand request) {
        super(context, request);
        setApi("/general_approval/getTemplateByApprovalId");
        setResponseClazz(GetTemplateByApprovalIdRestResponse.class);
    }

}
