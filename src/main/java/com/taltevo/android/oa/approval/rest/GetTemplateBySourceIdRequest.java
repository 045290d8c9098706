/*
 * Looks up a form template by source id. The command type comes from general_approval, but the
 * path and response class are under general_form. That response class is reused by three other
 * form requests here.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

public class GetTemplateBySourceIdRequest extends RestRequestBase {

    public GetTemplateBySourceIdRequest(Context context, GetTemplateBySourceIdCommand request) {
        super(context, request);
        setApi("/general_form/getTemplateBySourceId");
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }

}
