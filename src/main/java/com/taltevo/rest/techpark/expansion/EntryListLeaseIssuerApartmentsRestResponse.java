package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * REST envelope whose payload is a list of java.util.List.
 */
public class EntryListLeaseIssuerApartmentsRestResponse extends RestResponseBase {
    /**
     * Elements are typed Object, so each must be cast; the list is returned uncopied.
     */
    public List<Object> response;

    public List<Object> getResponse() {
        return response;
    }

    public void setResponse(List<Object> response) {
        this.response = response;
    }
}
