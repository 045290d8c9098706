/*
 * Fetches the app's About information from /appurl/getAppInfo, read as GetAppInfoRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.appurl.GetAppInfoCommand;
import com.taltevo.rest.appurl.GetAppInfoRestResponse;

/**
 * 取应用的介绍（关于我们）。
 */
public class GetAppInfoRequest extends RestRequestBase {

    /**
     * The path and reply class are fixed; the command chooses what is asked for.
     */
    public GetAppInfoRequest(Context context, GetAppInfoCommand command) {
        super(context, command);
        setApi("/appurl/getAppInfo");
        setResponseClazz(GetAppInfoRestResponse.class);
    }
}
