package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.cache.CommunityMapCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;
import com.taltevo.rest.community_map.GetCommunityMapInitDataRestResponse;

/**
 * Gets what the community map first shows: its buildings, shops and their outlines; the reply is cached under the
 * request's api key, where the map reads it back (at its start, offline and for a search result).
 */
public class GetCommunityMapInitDataRequest extends RestRequestBase {
    public GetCommunityMapInitDataRequest(Context context, GetCommunityMapInitDataCommand cmd) {
        super(context, cmd);
        // The path and the reply class must match each other, or the reply won't parse.
        setApi("/community_map/getCommunityMapInitData");
        setResponseClazz(GetCommunityMapInitDataRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base class handles the reply first. The cache then stores it under this request's
        // api key, where the map reads it back.
        super.onBackgroundResult();
        CommunityMapCache.update(getContext(), getApiKey(), ((GetCommunityMapInitDataRestResponse) getRestResponse()).getResponse());
    }
}
