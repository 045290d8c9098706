/*
 * Wraps a content search command for the community map, fixing its path and response class in the
 * constructor; the search terms travel in the command handed to the base request.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

/**
 * Searches the buildings, shops and enterprises of the community map.
 */
public class SearchCommunityMapContentsRequest extends RestRequestBase {
    public SearchCommunityMapContentsRequest(Context context, SearchCommunityMapContentsCommand cmd) {
        super(context, cmd);
        setApi("/community_map/searchCommunityMapContents");
        setResponseClazz(SearchCommunityMapContentsRestResponse.class);
    }
}
