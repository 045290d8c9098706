/*
 * Wraps a GetMomentDetailCommand as a request to the /enterprisemoment/getMomentDetail path and
 * names GetMomentDetailRestResponse as its response class; the caller supplies the command and a
 * Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.GetMomentDetailCommand;
import com.taltevo.rest.enterprisemoment.GetMomentDetailRestResponse;

public class GetMomentDetailRequest extends RestRequestBase {

    public GetMomentDetailRequest(Context context, GetMomentDetailCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/getMomentDetail");
        setResponseClazz(GetMomentDetailRestResponse.class);
    }
}
