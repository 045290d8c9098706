/*
 * REST envelope that adds a FinanceInitDataDTO payload, in its response field, to whatever
 * RestResponseBase already holds.
 */
package com.taltevo.rest.finance.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.finance.FinanceInitDataDTO;

public class FinanceInitFinanceDataRestResponse extends RestResponseBase{
    public FinanceInitDataDTO response;

    public FinanceInitDataDTO getResponse() {
        return response;
    }

    public void setResponse(FinanceInitDataDTO response) {
        this.response = response;
    }
}
