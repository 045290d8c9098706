package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetSceneTypeCommand;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;

/**
 * Gets the user's scene type for a resource category, which sets the prices shown, and whether renting is allowed.
 */
public class GetSceneTypeRequest extends RestRequestBase {
    public GetSceneTypeRequest(Context context, GetSceneTypeCommand cmd) {
        super(context, cmd);
        // The reply is parsed into GetSceneTypeRestResponse, so callers cast the response to that
        // type.
        setApi("/rental/getSceneType");
        setResponseClazz(GetSceneTypeRestResponse.class);
    }
}
