/*
 * Response wrapper putting one SearchMaterialsByCategoryResponse, the result list plus the next
 * anchor, on top of RestResponseBase; null until assigned.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class SearchMaterialsByCategoryIdRestResponse extends RestResponseBase {

    public SearchMaterialsByCategoryResponse response;

    public SearchMaterialsByCategoryIdRestResponse() {
    }

    public SearchMaterialsByCategoryResponse getResponse() {
        return response;
    }

    public void setResponse(SearchMaterialsByCategoryResponse response) {
        this.response = response;
    }
}
