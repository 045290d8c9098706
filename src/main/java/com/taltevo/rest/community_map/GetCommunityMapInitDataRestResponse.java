package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get community map init data request.
 */
public class GetCommunityMapInitDataRestResponse extends RestResponseBase {
    /**
     * Init data payload; null until set, so check it before reading the bounds.
     */
    public CommunityMapInitDataDTO response;

    public CommunityMapInitDataDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapInitDataDTO response) {
        this.response = response;
    }
}
