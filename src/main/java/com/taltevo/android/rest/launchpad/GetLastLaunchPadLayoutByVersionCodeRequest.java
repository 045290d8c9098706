/*
 * Asks /ui/launchpad/getLastLaunchPadLayoutByScene for a layout using a
 * GetLaunchPadLayoutBySceneCommand, sent with GET, and reads the reply as
 * GetLastLaunchPadLayoutByVersionCodeRestResponse.
 */
package com.taltevo.android.rest.launchpad;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpad.GetLastLaunchPadLayoutByVersionCodeRestResponse;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;

public class GetLastLaunchPadLayoutByVersionCodeRequest extends RestRequestBase {

    public GetLastLaunchPadLayoutByVersionCodeRequest(Context context, GetLaunchPadLayoutBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/launchpad/getLastLaunchPadLayoutByScene");
        // GET, as in the other launchpad reads here.
        setMethod(Request.Method.GET);
        // The reply is parsed into this class, so its fields decide what callers can read from the
        // layout.
        setResponseClazz(GetLastLaunchPadLayoutByVersionCodeRestResponse.class);
    }

}
