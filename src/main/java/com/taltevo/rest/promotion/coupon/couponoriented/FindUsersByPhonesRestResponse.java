/*
 * Wraps a FindUsersByPhonesResponse in its response field; both classes extend RestResponse, so
 * the base fields appear on the outer and the inner object.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.rest.RestResponse;

public class FindUsersByPhonesRestResponse extends RestResponse {
    public FindUsersByPhonesResponse response;

    public FindUsersByPhonesResponse getResponse() {
        return response;
    }

    public void setResponse(FindUsersByPhonesResponse response) {
        this.response = response;
    }
}
