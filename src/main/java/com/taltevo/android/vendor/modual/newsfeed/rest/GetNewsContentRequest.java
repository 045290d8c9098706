/*
 * Builds the request for a news item's content: it hands the command to the base request, targets
 * /news/getNewsContent and parses replies as GetNewsContentRestResponse.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.news.GetNewsContentCommand;
import com.taltevo.rest.news.GetNewsContentRestResponse;

/**
 * Get news content request.
 */
public class GetNewsContentRequest extends RestRequestBase {

    public GetNewsContentRequest(Context context, GetNewsContentCommand cmd) {
        super(context, cmd);
        setApi("/news/getNewsContent");
        setResponseClazz(GetNewsContentRestResponse.class);
    }
}
