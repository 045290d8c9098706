/*
 * Envelope whose response field holds the GetBannerResponse with the banner URL string; it stays
 * null until set.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get banner request.
 */
public class GetBannerRestResponse extends RestResponseBase {
    public GetBannerResponse response;

    public GetBannerResponse getResponse() {
        return response;
    }

    public void setResponse(GetBannerResponse response) {
        this.response = response;
    }
}
