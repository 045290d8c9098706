/*
 * Binds a search command for the user's own applications to its endpoint and names the search
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoCommand;
import com.taltevo.rest.yellowPage.SearchOneselfRequestInfoRestResponse;

/**
 * Lists the user's own service alliance applications.
 */
public class SearchOneselfRequestInfoRequest extends RestRequestBase {
    public SearchOneselfRequestInfoRequest(Context context, SearchOneselfRequestInfoCommand cmd) {
        super(context, cmd);
        // The path keeps the server's own spelling, searchOneselfRequestInfo, and must match it
        // exactly.
        setApi("/yellowPage/searchOneselfRequestInfo");
        setResponseClazz(SearchOneselfRequestInfoRestResponse.class);
    }
}
