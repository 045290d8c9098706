/*
 * Fetches a form's field configuration from the general_form endpoint using a
 * GetFormFieldsConfigCommand. The reply is decoded as GetTemplateBySourceIdRestResponse, the same
 * class GetTemplateBySourceIdRequest uses.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetFormFieldsConfigCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

public class GetFormFieldsConfigRequest extends RestRequestBase {

    public GetFormFieldsConfigRequest(Context context, GetFormFieldsConfigCommand request) {
        super(context, request);
        setApi("/general_form/getFormFieldsConfig");
        // 和 GetGeneralFormByOriginIdAndVersion 返回体一致
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }

}
