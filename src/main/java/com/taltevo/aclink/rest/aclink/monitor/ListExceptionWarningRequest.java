/*
 * Builds a REST request that posts a ListExceptionWarningCommand to the monitor
 * listExceptionWarning API and has the base class decode the reply as
 * ListExceptionWarningRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.ListExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListExceptionWarningRequest extends RestRequestBase {

    public ListExceptionWarningRequest(Context context, ListExceptionWarningCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/listExceptionWarning");
        setResponseClazz(ListExceptionWarningRestResponse.class);
    }
}
