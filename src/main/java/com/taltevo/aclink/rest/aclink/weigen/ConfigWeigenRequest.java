/*
 * Posts a BaseWeigenCommand to /aclink/configWeigen and parses the reply into
 * ConfigWeigenRestResponse, which wraps a ConfigWeigenDeviceResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ConfigWeigenRequest extends RestRequestBase {

    public ConfigWeigenRequest(Context context, BaseWeigenCommand cmd) {
        super(context, cmd);

        setApi("/aclink/configWeigen");
        setResponseClazz(ConfigWeigenRestResponse.class);

    }
}
