/*
 * Extends RestResponseBase with one response field holding a ListPayslipsDetailResponse, which in
 * turn wraps a single PayslipDetailDTO.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPayslipsDetailResponse.
 */
public class ListPayslipsDetailRestResponse extends RestResponseBase {
    public ListPayslipsDetailResponse response;

    public ListPayslipsDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPayslipsDetailResponse response) {
        this.response = response;
    }
}
