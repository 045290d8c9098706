/*
 * Posts a create-or-update of general form values with their flow to the general_approval
 * endpoint; only the path is set and no response class is registered, unlike most sibling
 * requests.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.CreateOrUpdateGeneralFormValuesWithFlowCommand;

public class CreateOrUpdateGeneralFormValuesWithFlowRequest extends RestRequestBase {

    public CreateOrUpdateGeneralFormValuesWithFlowRequest(Context context, CreateOrUpdateGeneralFormValuesWithFlowCommand request) {
        super(context, request);
        setApi("/general_approval/createOrUpdateGeneralFormValuesWithFlow");
    }

}
