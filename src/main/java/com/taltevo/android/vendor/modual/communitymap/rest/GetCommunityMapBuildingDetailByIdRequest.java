/*
 * Ties the building-detail command to its REST path and to the response class its reply is read
 * as; the command given to the base class holds the parameters, and everything is set up in the
 * constructor.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;

/**
 * Gets the details of one building on the community map.
 */
public class GetCommunityMapBuildingDetailByIdRequest extends RestRequestBase {
    public GetCommunityMapBuildingDetailByIdRequest(Context context, GetCommunityMapBuildingDetailByIdCommand cmd) {
        super(context, cmd);
        setApi("/community_map/getCommunityMapBuildingDetailById");
        setResponseClazz(GetCommunityMapBuildingDetailByIdRestResponse.class);
    }
}
