/*
 * Builds a request to /aclink/resetWeigen through the context-only super constructor, so no
 * command object goes with it. The reply is read as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class ResetWeigenRequest extends RestRequestBase {

    public ResetWeigenRequest(Context context) {
        super(context);

        setApi("/aclink/resetWeigen");
        setResponseClazz(StringRestResponse.class);

    }
}
