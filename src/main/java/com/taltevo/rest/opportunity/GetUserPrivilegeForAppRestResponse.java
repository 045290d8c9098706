/*
 * Wraps a GetUserPrivilegeForAppResponse, which holds the user's per-action opportunity flags, in
 * the shared REST envelope via the response field.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetUserPrivilegeForAppRestResponse extends RestResponseBase {

    public GetUserPrivilegeForAppResponse response;

    public GetUserPrivilegeForAppResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPrivilegeForAppResponse response) {
        this.response = response;
    }
}
