/*
 * Wraps one BannerDTO as the payload of a RestResponseBase reply, the same shape as the create
 * response; it is null until set.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;

public class BannerUpdateBannerV2RestResponse extends RestResponseBase{
    public BannerDTO response;

    public BannerUpdateBannerV2RestResponse() {
    }

    public BannerDTO getResponse() {
        return response;
    }

    public void setResponse(BannerDTO response) {
        this.response = response;
    }
}
