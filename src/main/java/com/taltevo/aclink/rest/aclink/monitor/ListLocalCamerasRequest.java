/*
 * Builds a REST request that posts a ListLocalCamerasCommand to the monitor listLocalCameras API
 * and has the base class decode the reply as ListLocalCamerasRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.ListLocalCamerasCommand;
import com.taltevo.rest.aclink.ListLocalCamerasRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListLocalCamerasRequest extends RestRequestBase {

    public ListLocalCamerasRequest(Context context, ListLocalCamerasCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/listLocalCameras");
        setResponseClazz(ListLocalCamerasRestResponse.class);
    }
}
