/*
 * Wraps a GetBannerCommand as a request to the /enterprisemoment/getBanner path and names
 * GetBannerRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.GetBannerCommand;
import com.taltevo.rest.enterprisemoment.GetBannerRestResponse;

public class GetBannerRequest extends RestRequestBase {

    public GetBannerRequest(Context context, GetBannerCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/getBanner");
        setResponseClazz(GetBannerRestResponse.class);
    }
}
