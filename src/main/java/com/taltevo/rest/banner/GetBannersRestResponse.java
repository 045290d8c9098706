/*
 * Extends RestResponseBase with a response field that holds the list of BannerDTO entries returned
 * by a get-banners call.
 */
package com.taltevo.rest.banner;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the get banners request.
 */
public class GetBannersRestResponse extends RestResponseBase {
    public List<BannerDTO> response;

    public List<BannerDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BannerDTO> response) {
        this.response = response;
    }
}
