/*
 * Sends a GetDurationParamCommand through RestRequestBase to /contract/getDuration and names
 * GetDurationRestResponse as the type the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.GetDurationParamCommand;
import com.taltevo.rest.contract.contract.GetDurationRestResponse;

public class GetDurationRequest extends RestRequestBase {

    public GetDurationRequest (Context context, GetDurationParamCommand request){
        super(context, request);

        setApi("/contract/getDuration");
        setResponseClazz(GetDurationRestResponse.class);
    }
}
