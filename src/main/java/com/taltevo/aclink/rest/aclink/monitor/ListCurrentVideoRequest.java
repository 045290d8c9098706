/*
 * Builds a REST request that posts a ListCurrentVideoCommand to the monitor listCurrentVideo API
 * and parses the reply as ListCurrentVideoRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.rest.aclink.ListCurrentVideoRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListCurrentVideoRequest extends RestRequestBase {

    public ListCurrentVideoRequest(Context context, ListCurrentVideoCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/listCurrentVideo");
        setResponseClazz(ListCurrentVideoRestResponse.class);
    }
}
