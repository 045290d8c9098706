/*
 * Wraps a GetFormValueByNodeTrackCommand in a RestRequestBase for /flow/getFormValueByNodeTrack,
 * declaring GetFormValueByNodeTrackRestResponse as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetFormValueByNodeTrackCommand;
import com.taltevo.rest.flow.GetFormValueByNodeTrackRestResponse;

public class GetFormValueByNodeTrackRequest extends RestRequestBase {

    public GetFormValueByNodeTrackRequest(Context context, GetFormValueByNodeTrackCommand request){
        super(context, request);

        setApi("/flow/getFormValueByNodeTrack");
        setResponseClazz(GetFormValueByNodeTrackRestResponse.class);
    }
}
