package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find nearby mix community request.
 */
public class FindNearbyMixCommunityRestResponse extends RestResponseBase {
    /**
     * This is a single CommunityInfoDTO, not a list, and it stays null until set.
     */
    public CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
