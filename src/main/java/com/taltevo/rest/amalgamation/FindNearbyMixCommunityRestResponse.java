/*
 * REST envelope extending RestResponseBase whose payload field holds a CommunityInfoDTO, null
 * until setResponse or direct assignment.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.rest.RestResponseBase;

public class FindNearbyMixCommunityRestResponse extends RestResponseBase {

    public CommunityInfoDTO response;

    public FindNearbyMixCommunityRestResponse() {
    }

    public CommunityInfoDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityInfoDTO response) {
        this.response = response;
    }
}
