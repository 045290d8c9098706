/*
 * Sets up a call to /aclink/listUserAuth whose reply class is ListUserAuthRestResponse, once
 * super(context) has initialised the base request.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListUserAuthRequest extends RestRequestBase {
    public ListUserAuthRequest(Context context) {
        super(context);
        setApi("/aclink/listUserAuth");
        setResponseClazz(ListUserAuthRestResponse.class);
    }
}
