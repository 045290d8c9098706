package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a PortalItemCategoryDTO as the payload of a RestResponseBase reply; getResponse returns
 * null until setResponse is called.
 */
public class CreatePortalItemCategoryRestResponse extends RestResponseBase {

    private PortalItemCategoryDTO response;

    public PortalItemCategoryDTO getResponse() {
        return response;
    }

    public void setResponse(PortalItemCategoryDTO response) {
        this.response = response;
    }
}
