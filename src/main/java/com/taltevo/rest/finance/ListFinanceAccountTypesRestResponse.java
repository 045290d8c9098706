/*
 * Holds a list of FinanceAccountTypeDTO as the payload of a RestResponseBase subclass, set and
 * returned by reference without copying.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListFinanceAccountTypesRestResponse extends RestResponseBase {
    public List<FinanceAccountTypeDTO> response;

    public List<FinanceAccountTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FinanceAccountTypeDTO> response) {
        this.response = response;
    }
}
