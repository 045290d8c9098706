/*
 * Adds to RestResponseBase one public response field that holds a CheckContactAdminResponse, read
 * through getResponse and replaced through setResponse.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is CheckContactAdminResponse.
 */
public class UserCheckContactAdminRestResponse extends RestResponseBase {
    public CheckContactAdminResponse response;

    public CheckContactAdminResponse getResponse() {
        return response;
    }

    public void setResponse(CheckContactAdminResponse response) {
        this.response = response;
    }
}
