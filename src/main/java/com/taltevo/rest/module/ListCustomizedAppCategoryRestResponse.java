/*
 * Extends RestResponseBase with a response field typed as ListAppCategoryResponse, not
 * AppCategoryDataResponse. Both accessors pass the reference straight through.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class ListCustomizedAppCategoryRestResponse extends RestResponseBase {
    public ListAppCategoryResponse response;

    public ListAppCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(ListAppCategoryResponse response) {
        this.response = response;
    }
}
