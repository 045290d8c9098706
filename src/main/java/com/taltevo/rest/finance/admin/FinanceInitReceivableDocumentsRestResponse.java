/*
 * Wraps a FinanceInitDataDTO as the response payload of a REST result on top of RestResponseBase,
 * using the same payload type as the finance-data response.
 */
package com.taltevo.rest.finance.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.finance.FinanceInitDataDTO;

public class FinanceInitReceivableDocumentsRestResponse extends RestResponseBase{

    public FinanceInitDataDTO response;

    public FinanceInitDataDTO getResponse() {
        return response;
    }

    public void setResponse(FinanceInitDataDTO response) {
        this.response = response;
    }
}
