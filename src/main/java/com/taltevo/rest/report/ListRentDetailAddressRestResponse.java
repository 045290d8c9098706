/*
 * Extends RestResponseBase with a payload that is a plain list of ReportAddressDTO rather than a
 * wrapper object; the list stays null until set.
 */
package com.taltevo.rest.report;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListRentDetailAddressRestResponse extends RestResponseBase{

    public List<ReportAddressDTO> response;

    public ListRentDetailAddressRestResponse() {
    }

    public List<ReportAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ReportAddressDTO> response) {
        this.response = response;
    }
}
