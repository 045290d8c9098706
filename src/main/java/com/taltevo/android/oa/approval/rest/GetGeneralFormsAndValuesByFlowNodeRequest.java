/*
 * Retrieves the general forms and their values attached to a flow node. It sends
 * GetGeneralFormsAndValuesByFlowNodeCommand to the general_approval endpoint and decodes the reply
 * into the matching rest response class.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeCommand;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeRestResponse;

public class GetGeneralFormsAndValuesByFlowNodeRequest extends RestRequestBase {

    public GetGeneralFormsAndValuesByFlowNodeRequest(Context context, GetGeneralFormsAndValuesByFlowNodeCommand request) {
        super(context, request);
        setApi("/general_approval/getGeneralFormsAndValuesByFlowNode");
        setResponseClazz(GetGeneralFormsAndValuesByFlowNodeRestResponse.class);
    }

}
