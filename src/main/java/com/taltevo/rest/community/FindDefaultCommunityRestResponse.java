package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the find default community request.
 */
public class FindDefaultCommunityRestResponse extends RestResponseBase {
    /**
     * This is the reply's payload, and it stays null until setResponse or a direct write sets it.
     */
    public CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
