/*
 * Wraps one BannerDTO as the response payload on top of whatever RestResponseBase carries; the
 * no-arg constructor leaves it null until setResponse is called.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;

public class BannerCreateBannerV2RestResponse extends RestResponseBase{
    public BannerDTO response;

    public BannerCreateBannerV2RestResponse() {
    }

    public BannerDTO getResponse() {
        return response;
    }

    public void setResponse(BannerDTO response) {
        this.response = response;
    }
}
