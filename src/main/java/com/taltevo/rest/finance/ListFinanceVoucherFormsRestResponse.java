/*
 * Wraps one ListFinanceVoucherFormsResponse in a RestResponseBase subclass; the getter and setter
 * simply read and assign the public response field.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListFinanceVoucherFormsRestResponse extends RestResponseBase {
    public ListFinanceVoucherFormsResponse response;

    public ListFinanceVoucherFormsResponse getResponse() {
        return response;
    }

    public void setResponse(ListFinanceVoucherFormsResponse response) {
        this.response = response;
    }
}
