/*
 * Carries one AdvertisementConfigDTO as the payload of a RestResponseBase reply. The accessors
 * pass the public field through unchanged, including null.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.AdvertisementConfigDTO;

public class GetAdvertisementByNamespaceIdRestResponse extends RestResponseBase {
    /**
     * <p>通过域空间Id获取广告配置</p>
     */
    public AdvertisementConfigDTO response;

    public AdvertisementConfigDTO getResponse() {
        return response;
    }

    public void setResponse(AdvertisementConfigDTO response) {
        this.response = response;
    }
}
