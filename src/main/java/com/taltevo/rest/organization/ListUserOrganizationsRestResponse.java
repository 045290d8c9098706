/*
 * Wraps a ListUserOrganizationsResponse from the enterprise package as the response of the common
 * reply envelope.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;

/**
 * Reply envelope of the list user organizations request.
 */
public class ListUserOrganizationsRestResponse extends RestResponseBase {
    /**
     * The type comes from com.taltevo.rest.enterprise, not from this package.
     */
    public ListUserOrganizationsResponse response;

    public ListUserOrganizationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserOrganizationsResponse response) {
        this.response = response;
    }
}
