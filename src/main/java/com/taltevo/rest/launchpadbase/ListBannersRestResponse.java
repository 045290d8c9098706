/*
 * Wraps a ListBannersResponse in the common RestResponseBase envelope. The payload sits in the
 * response field and stays null until it is set.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list banners request.
 */
public class ListBannersRestResponse extends RestResponseBase {
    public ListBannersResponse response;

    public ListBannersResponse getResponse() {
        return response;
    }

    public void setResponse(ListBannersResponse response) {
        this.response = response;
    }
}
