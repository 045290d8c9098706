package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get community map building detail by id request.
 */
public class GetCommunityMapBuildingDetailByIdRestResponse extends RestResponseBase {
    /**
     * Payload carried on top of whatever RestResponseBase holds; stays null until set.
     */
    public CommunityMapBuildingDetailDTO response;

    public CommunityMapBuildingDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapBuildingDetailDTO response) {
        this.response = response;
    }
}
