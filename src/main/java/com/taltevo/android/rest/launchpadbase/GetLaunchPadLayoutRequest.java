/*
 * Requests the launchpad layout from /launchpadbase/getLaunchPadLayout with a
 * GetLaunchPadLayoutCommand and reads the reply as GetLaunchPadLayoutRestResponse.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpadbase.GetLaunchPadLayoutRestResponse;

/**
 * 功能：获取布局
 *
 * */
public class GetLaunchPadLayoutRequest extends RestRequestBase {

    public GetLaunchPadLayoutRequest(Context context, GetLaunchPadLayoutCommand cmd) {
        super(context, cmd);
        setApi("/launchpadbase/getLaunchPadLayout");

        setResponseClazz(GetLaunchPadLayoutRestResponse.class);
    }
}
