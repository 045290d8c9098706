/*
 * Carries a BannerVersionSettingResponse as the payload of a RestResponseBase reply; the field
 * stays null until setResponse assigns it.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.rest.RestResponseBase;

public class BannerGetBannerVersionRestResponse extends RestResponseBase{
    public BannerVersionSettingResponse response;

    public BannerGetBannerVersionRestResponse() {
    }

    public BannerVersionSettingResponse getResponse() {
        return response;
    }

    public void setResponse(BannerVersionSettingResponse response) {
        this.response = response;
    }
}
