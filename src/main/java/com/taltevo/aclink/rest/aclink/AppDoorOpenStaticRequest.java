package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Sends an AppDoorOpenStaticCommand to /aclink/getDoorOpenStatistics and parses the reply as
 * GetDoorOpenStatisticsRestResponse, not as AppDoorOpenStaticResponse.
 */
public final class AppDoorOpenStaticRequest extends RestRequestBase {
    /**
     * <p>constructor for AppDoorOpenStaticRequest.</p>
     *
     * @param context a {@link android.content.Context} object.
     * @param cmd     a {@link com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand} object.
     */
    public AppDoorOpenStaticRequest(Context context, AppDoorOpenStaticCommand cmd) {
        // The base constructor runs first, so API path and response class are set after it.
        super(context, cmd);

        setApi("/aclink/getDoorOpenStatistics");
        setResponseClazz(com.taltevo.aclink.rest.aclink.GetDoorOpenStatisticsRestResponse.class);
    }
}
