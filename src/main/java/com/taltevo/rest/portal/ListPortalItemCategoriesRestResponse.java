package com.taltevo.rest.portal;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a ListPortalItemCategoriesResponse as the payload of a RestResponseBase reply; the field
 * stays null until setResponse assigns it.
 */
public class ListPortalItemCategoriesRestResponse extends RestResponseBase {

    private ListPortalItemCategoriesResponse response;

    public ListPortalItemCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPortalItemCategoriesResponse response) {
        this.response = response;
    }
}
