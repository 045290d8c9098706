/*
 * Wraps a ListEnterpriseDetailResponse, which itself holds the list of enterprise details, as the
 * payload of a REST reply on top of RestResponseBase.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListEnterpriseDetailResponse.
 */
public class EntryListEnterprisesAbstractRestResponse extends RestResponseBase {
    public ListEnterpriseDetailResponse response;

    public ListEnterpriseDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseDetailResponse response) {
        this.response = response;
    }
}
