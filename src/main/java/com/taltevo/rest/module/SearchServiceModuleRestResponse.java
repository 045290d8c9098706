/*
 * Extends RestResponseBase with a response field that holds a List of SearchServiceModuleResponse
 * pages rather than a single page object.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SearchServiceModuleRestResponse extends RestResponseBase {
    public List<SearchServiceModuleResponse> response;

    public List<SearchServiceModuleResponse> getResponse() {
        return response;
    }

    public void setResponse(List<SearchServiceModuleResponse> response) {
        this.response = response;
    }
}
