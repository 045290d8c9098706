/*
 * Extends RestResponseBase with a DashboardResponse payload in response, which is null until
 * setResponse is called.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

public class DashboardRestResponse extends RestResponseBase {
    public DashboardResponse response;

    public DashboardResponse getResponse() {
        return response;
    }

    public void setResponse(DashboardResponse response) {
        this.response = response;
    }
}
