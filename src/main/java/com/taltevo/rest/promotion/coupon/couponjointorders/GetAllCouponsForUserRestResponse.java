/*
 * Wraps a GetAllCouponsForUserDTO payload in the common RestResponseBase envelope, exposing it
 * through the response field or its getter and setter.
 */
package com.taltevo.rest.promotion.coupon.couponjointorders;

import com.taltevo.rest.RestResponseBase;

public class GetAllCouponsForUserRestResponse extends RestResponseBase {
    public GetAllCouponsForUserDTO response;

    public GetAllCouponsForUserDTO getResponse() {
        return response;
    }

    public void setResponse(GetAllCouponsForUserDTO response) {
        this.response = response;
    }
}
