/*
 * Returns the per-phone lookup results as a list, plus an error message string. It extends
 * RestResponse, so it also carries whatever that base class defines.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.rest.RestResponse;

import java.util.List;

public class FindUsersByPhonesResponse extends RestResponse {
    public List<FindUsersByPhonesDTO> dtos;

    public String errorMsg;

    public List<FindUsersByPhonesDTO> getDtos() {
        return dtos;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setDtos(List<FindUsersByPhonesDTO> dtos) {
        this.dtos = dtos;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
