/*
 * Wraps a list of CommunityDTO entries in the shared RestResponseBase reply. The list sits in the
 * public response field, which stays null until set.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list nearby communities request.
 */
public class ListNearbyCommunitiesRestResponse extends RestResponseBase {
    public List<CommunityDTO> response;

    public List<CommunityDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CommunityDTO> response) {
        this.response = response;
    }
}
