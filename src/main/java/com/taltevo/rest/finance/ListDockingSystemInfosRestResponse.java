/*
 * Extends RestResponseBase with one public response field holding a list of
 * FinanceDockingSystemInfoDTO, exposed unchanged through its getter and setter.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListDockingSystemInfosRestResponse extends RestResponseBase {
    public List<FinanceDockingSystemInfoDTO> response;

    public List<FinanceDockingSystemInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FinanceDockingSystemInfoDTO> response) {
        this.response = response;
    }
}
