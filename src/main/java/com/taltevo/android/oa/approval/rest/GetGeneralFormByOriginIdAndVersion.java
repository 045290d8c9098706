/*
 * Loads a general form identified by origin id and version. The command comes from the
 * generalformv2 package, while the reply is decoded as the general_form
 * GetTemplateBySourceIdRestResponse, which the template and form-value lookups also use.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormByOriginIdAndVersionCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

public class GetGeneralFormByOriginIdAndVersion extends RestRequestBase {

    public GetGeneralFormByOriginIdAndVersion(Context context, GetGeneralFormByOriginIdAndVersionCommand request) {
        super(context, request);
        setApi("/general_form/getGeneralFormByOriginIdAndVersion");
        // 和 GetFormFieldsConfigRequest 返回体一致
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }

}
