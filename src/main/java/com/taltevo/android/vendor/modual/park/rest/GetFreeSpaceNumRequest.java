package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;

/**
 * Sends a GetFreeSpaceNumCommand to the parking getFreeSpaceNum endpoint through RestRequestBase,
 * naming GetFreeSpaceNumRestResponse as the class of its response.
 */
public class GetFreeSpaceNumRequest extends RestRequestBase {
    public GetFreeSpaceNumRequest(Context context, GetFreeSpaceNumCommand command) {
        super(context, command);
        setApi("/parking/getFreeSpaceNum");
        setResponseClazz(GetFreeSpaceNumRestResponse.class);
    }
}
