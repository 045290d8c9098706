/*
 * Submits an approval form through the general_approval endpoint and decodes the reply as
 * PostApprovalFormRestResponse. PostGeneralFormRequest posts to general_form instead and also
 * raises a task update event.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostApprovalFormCommand;
import com.taltevo.rest.general_approval.PostApprovalFormRestResponse;

public class PostApprovalFormRequest extends RestRequestBase {

    public PostApprovalFormRequest(Context context, PostApprovalFormCommand request) {
        super(context, request);
        setApi("/general_approval/postApprovalForm");
        setResponseClazz(PostApprovalFormRestResponse.class);
    }

}
