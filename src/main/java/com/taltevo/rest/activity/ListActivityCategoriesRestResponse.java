/*
 * Envelope extending RestResponseBase whose response field holds a ListActivityCategoriesResponse,
 * so the category list sits two levels down.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list activity categories request.
 */
public class ListActivityCategoriesRestResponse extends RestResponseBase {
    public ListActivityCategoriesResponse response;

    public ListActivityCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityCategoriesResponse response) {
        this.response = response;
    }
}
