/*
 * Wraps a ListPostResponse in the RestResponseBase envelope, the same payload type as
 * ListPostedTopicsRestResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPostResponse.
 */
public class ListTopicFavoriteRestResponse extends RestResponseBase {
    public ListPostResponse response;

    public ListPostResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostResponse response) {
        this.response = response;
    }
}
