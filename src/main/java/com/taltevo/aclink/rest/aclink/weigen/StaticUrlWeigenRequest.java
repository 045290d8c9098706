/*
 * Requests /aclink/staticUrlWeigen without a command object and parses the reply into
 * StaticUrlWeigenRestResponse, whose payload holds the activeNoticeUrl string.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class StaticUrlWeigenRequest extends RestRequestBase  {

    public StaticUrlWeigenRequest(Context context) {
        super(context);

        setApi("/aclink/staticUrlWeigen");
        setResponseClazz(StaticUrlWeigenRestResponse.class);
    }
}
