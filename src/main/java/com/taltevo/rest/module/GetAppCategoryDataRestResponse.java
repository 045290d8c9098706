/*
 * Extends RestResponseBase with a typed response field that holds an AppCategoryDataResponse and
 * is set and read through plain accessors.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class GetAppCategoryDataRestResponse extends RestResponseBase {
    public AppCategoryDataResponse response;

    public AppCategoryDataResponse getResponse() {
        return response;
    }

    public void setResponse(AppCategoryDataResponse response) {
        this.response = response;
    }
}
