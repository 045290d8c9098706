/*
 * Holds a CheckEmployeePaymentAuthDTO as the payload of a RestResponseBase reply. The field is
 * public, so callers may read or assign it directly or through the accessors.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.CheckEmployeePaymentAuthDTO;

public class CheckPaymentAuthStatusRestResponse extends RestResponseBase {

    public CheckEmployeePaymentAuthDTO response;

    public CheckEmployeePaymentAuthDTO getResponse() {
        return response;
    }

    public void setResponse(CheckEmployeePaymentAuthDTO response) {
        this.response = response;
    }
}
