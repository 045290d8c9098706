/*
 * Wraps a SearchEnergyTasksResponse in the shared RestResponseBase envelope; the payload sits in
 * the public response field.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class SearchEnergyTasksRestResponse extends RestResponseBase {

    public SearchEnergyTasksResponse response;

    public SearchEnergyTasksResponse getResponse() {
        return response;
    }

    public void setResponse(SearchEnergyTasksResponse response) {
        this.response = response;
    }
}
