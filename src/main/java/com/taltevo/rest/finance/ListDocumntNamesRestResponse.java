/*
 * RestResponseBase subclass whose response field holds a list of FinanceDocumentNameDTO; the
 * accessor pair passes the same list reference in and out.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListDocumntNamesRestResponse extends RestResponseBase {
    public List<FinanceDocumentNameDTO> response;

    public List<FinanceDocumentNameDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FinanceDocumentNameDTO> response) {
        this.response = response;
    }
}
