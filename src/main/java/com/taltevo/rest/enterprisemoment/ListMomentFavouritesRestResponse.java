/*
 * Envelope whose response field carries the favourites page, with its count, entries and next
 * anchor, beside the RestResponseBase fields.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list moment favourites request.
 */
public class ListMomentFavouritesRestResponse extends RestResponseBase {
    public ListMomentFavouritesResponse response;

    public ListMomentFavouritesResponse getResponse() {
        return response;
    }

    public void setResponse(ListMomentFavouritesResponse response) {
        this.response = response;
    }
}
