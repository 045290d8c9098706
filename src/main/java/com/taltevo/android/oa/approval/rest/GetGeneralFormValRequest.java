/*
 * Fetches the stored values of a general form via GetGeneralFormValCommand. The reply is decoded
 * with the template response class that GetTemplateBySourceIdRequest and
 * GetGeneralFormByOriginIdAndVersion also use.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetGeneralFormValCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

public class GetGeneralFormValRequest extends RestRequestBase {

    public GetGeneralFormValRequest(Context context, GetGeneralFormValCommand request) {
        super(context, request);
        setApi("/general_form/getGeneralFormVal");
        // 和 GetFormFieldsConfigRequest 返回体一致
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }

}
