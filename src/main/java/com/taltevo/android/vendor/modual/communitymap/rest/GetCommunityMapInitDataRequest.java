package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapInitDataCommand;
import com.taltevo.rest.community_map.GetCommunityMapInitDataRestResponse;

/**
 * Gets what the community map first shows: its buildings, shops and their outlines.
 */
public class GetCommunityMapInitDataRequest extends RestRequestBase {
    public GetCommunityMapInitDataRequest(Context context, GetCommunityMapInitDataCommand cmd) {
        super(context, cmd);
        setApi("/community_map/getCommunityMapInitData");
        setResponseClazz(GetCommunityMapInitDataRestResponse.class);
    }
}
