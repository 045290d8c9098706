/*
 * Configures a REST request for the launch-ad endpoint by setting its API path and the response
 * class into which the base parses replies.
 */
package com.taltevo.android.ads.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchad.GetLaunchadRestResponse;

/**
 * 获取启动广告
 */
public class GetLaunchAdRequest extends RestRequestBase {

    public GetLaunchAdRequest(Context context) {
        super(context);
        setApi("/launchad/getLaunchad");
        setResponseClazz(GetLaunchadRestResponse.class);
    }

}
