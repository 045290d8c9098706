/*
 * Wraps the search-types command: the constructor fixes the community map path and the response
 * class, and the caller's command supplies whatever parameters it carries to the base request.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesCommand;
import com.taltevo.rest.community_map.ListCommunityMapSearchTypesRestResponse;

/**
 * Lists the kinds of content that the community map search offers.
 */
public class ListCommunityMapSearchTypesRequest extends RestRequestBase {
    public ListCommunityMapSearchTypesRequest(Context context, ListCommunityMapSearchTypesCommand cmd) {
        super(context, cmd);
        setApi("/community_map/listCommunityMapSearchTypes");
        setResponseClazz(ListCommunityMapSearchTypesRestResponse.class);
    }
}
