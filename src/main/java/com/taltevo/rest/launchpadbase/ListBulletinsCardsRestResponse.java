/*
 * Wraps a ListBulletinsCardsResponse in the shared RestResponseBase envelope. The payload is the
 * response field, which is null until set.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list bulletins cards request.
 */
public class ListBulletinsCardsRestResponse extends RestResponseBase {
    public ListBulletinsCardsResponse response;

    public ListBulletinsCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListBulletinsCardsResponse response) {
        this.response = response;
    }
}
