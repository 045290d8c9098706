/*
 * Builds the request for a news item's detail info: it hands the command to the base request,
 * targets /news/getNewsDetailInfo and parses replies as GetNewsDetailInfoRestResponse.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.news.GetNewsDetailInfoRestResponse;

/**
 * Get news detail info request.
 */
public class GetNewsDetailInfoRequest extends RestRequestBase {

    public GetNewsDetailInfoRequest(Context context, GetNewsDetailInfoCommand cmd) {
        super(context, cmd);
        setApi("/news/getNewsDetailInfo");
        setResponseClazz(GetNewsDetailInfoRestResponse.class);
    }
}
