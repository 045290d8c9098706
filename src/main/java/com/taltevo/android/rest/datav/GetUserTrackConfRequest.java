/*
 * Builds a GET request for user-track configuration that carries the namespace id in the query
 * string instead of passing a command to the base class.
 */
package com.taltevo.android.rest.datav;

import a.d.a.a.a.a.a_2;
import a.d.a.a.a.a.b_2;

import android.content.Context;

import com.android.volley.Request;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class GetUserTrackConfRequest extends RestRequestBase {

    public GetUserTrackConfRequest(Context context, a_2 command) {
        super(context);

        // A null command gives a URL ending in namespace_id= with no value after it.
        setOriginApi(StaticUtils.getServerBase() + "/datav/userTrack/getUserTrackConf/?namespace_id=" + (command != null ? command.a : ""));
        setMethod(Request.Method.GET);
        setResponseClazz(b_2.class);
    }

}
