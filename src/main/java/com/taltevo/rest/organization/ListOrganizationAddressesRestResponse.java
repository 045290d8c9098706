/*
 * Wraps a list of OrgAddressDTO entries as the response field of the common reply envelope.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list organization addresses request.
 */
public class ListOrganizationAddressesRestResponse extends RestResponseBase {
    /**
     * Plain list that may be null or empty; its order is whatever the producer supplies.
     */
    public List<OrgAddressDTO> response;

    public List<OrgAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrgAddressDTO> response) {
        this.response = response;
    }
}
