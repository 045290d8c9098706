/*
 * RestResponseBase subclass holding a list of FinanceVoucherTagDTO in its public response field,
 * with a setter and getter that assign and return it.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListFinanceVoucherTagsRestResponse extends RestResponseBase {

    public List<FinanceVoucherTagDTO> response;

    public void setResponse(List<FinanceVoucherTagDTO> response) {
        this.response = response;
    }

    public List<FinanceVoucherTagDTO> getResponse() {
        return response;
    }
}
