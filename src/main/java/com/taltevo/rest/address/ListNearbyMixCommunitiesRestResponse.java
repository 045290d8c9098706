/*
 * Wraps a ListNearbyMixCommunitiesCommandResponse in the RestResponseBase reply. The community
 * list is therefore reached as response.dtos, one level deeper than in the plain nearby reply.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list nearby mix communities request.
 */
public class ListNearbyMixCommunitiesRestResponse extends RestResponseBase {
    public ListNearbyMixCommunitiesCommandResponse response;

    public ListNearbyMixCommunitiesCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListNearbyMixCommunitiesCommandResponse response) {
        this.response = response;
    }
}
