/*
 * Builds a REST request that posts a ListCameraLabelCommand to the monitor listLabels API and
 * parses the reply as this package's MonitorListLabelsRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

public final class ListLabelsRequest extends RestRequestBase {

    public ListLabelsRequest(Context context, ListCameraLabelCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/listLabels");
        setResponseClazz(MonitorListLabelsRestResponse.class);
    }
}
