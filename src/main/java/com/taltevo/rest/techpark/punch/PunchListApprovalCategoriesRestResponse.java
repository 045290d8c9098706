/*
 * Wraps a ListApprovalCategoriesResponse from the admin subpackage in the RestResponseBase
 * envelope, exposing it through one response field and its getter and setter.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

/**
 * REST envelope whose payload is ListApprovalCategoriesResponse.
 */
public class PunchListApprovalCategoriesRestResponse extends RestResponseBase {
    public ListApprovalCategoriesResponse response;

    public ListApprovalCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListApprovalCategoriesResponse response) {
        this.response = response;
    }
}
