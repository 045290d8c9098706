/*
 * Carries a LeasePromotionConfigDTO as the payload of a REST reply, on top of whatever
 * RestResponseBase holds; the field is public, so it can be read directly or through the getter.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is LeasePromotionConfigDTO.
 */
public class EntryGetLeasePromotionConfigRestResponse extends RestResponseBase {
    public LeasePromotionConfigDTO response;

    public LeasePromotionConfigDTO getResponse() {
        return response;
    }

    public void setResponse(LeasePromotionConfigDTO response) {
        this.response = response;
    }
}
