/*
 * Adds a ListEnterpriseResponse payload to the fields inherited from RestResponseBase, exposed as
 * a public field and through accessors.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search enterprise request.
 */
public class SearchEnterpriseRestResponse extends RestResponseBase {
    public ListEnterpriseResponse response;

    public ListEnterpriseResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseResponse response) {
        this.response = response;
    }
}
