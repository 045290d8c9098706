/*
 * Binds a shop-detail command to the community map's shop-detail path and names the response class
 * for the reply; like the other map requests, everything is set in the constructor and nothing is
 * overridden.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

/**
 * Gets the details of one shop on the community map.
 */
public class GetCommunityMapShopDetailByIdRequest extends RestRequestBase {
    public GetCommunityMapShopDetailByIdRequest(Context context, GetCommunityMapShopDetailByIdCommand cmd) {
        super(context, cmd);
        setApi("/community_map/getCommunityMapShopDetailById");
        setResponseClazz(GetCommunityMapShopDetailByIdRestResponse.class);
    }
}
