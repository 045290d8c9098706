/*
 * REST request that posts a PostEnterpriseApprovalFormValuesCommand to the enterprise approval
 * postGeneralFormValues path. Its constructor sets that API path and
 * PostGeneralFormValuesRestResponse as the response class on RestRequestBase.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterpriseApproval.PostGeneralFormValuesRestResponse;
import com.taltevo.rest.techpark.punch.PostEnterpriseApprovalFormValuesCommand;

public class OAPostGeneralFormValuesRequest extends RestRequestBase {

    public OAPostGeneralFormValuesRequest(Context context, PostEnterpriseApprovalFormValuesCommand command) {
        super(context, command);
        setApi("/enterpriseApproval/postGeneralFormValues");
        setResponseClazz(PostGeneralFormValuesRestResponse.class);
    }
}
