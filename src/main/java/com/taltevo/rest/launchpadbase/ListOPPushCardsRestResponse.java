/*
 * Wraps a ListOPPushCardsResponse in the shared RestResponseBase envelope, with the payload in the
 * response field.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list oppush cards request.
 */
public class ListOPPushCardsRestResponse extends RestResponseBase {
    public ListOPPushCardsResponse response;

    public ListOPPushCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListOPPushCardsResponse response) {
        this.response = response;
    }
}
