/*
 * Holds a List of ListStandardPriceLogsDTO under RestResponseBase; the list is stored as given, so
 * it may be null, empty or shared with the caller.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListStandardPriceLogsDTO;

import java.util.List;

public class ListStandardPriceLogsRestResponse extends RestResponseBase{

    public List<ListStandardPriceLogsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListStandardPriceLogsDTO> response) {
        this.response = response;
    }

    public List<ListStandardPriceLogsDTO> response;

}
