/*
 * Posts a BaseWeigenCommand to /aclink/checkWeigen and parses the reply into
 * CheckWeigenRestResponse, whose response field holds a CheckWeigenDeviceResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CheckWeigenRequest extends RestRequestBase {

    public CheckWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);

        setApi("/aclink/checkWeigen");
        setResponseClazz(CheckWeigenRestResponse.class);

    }
}
