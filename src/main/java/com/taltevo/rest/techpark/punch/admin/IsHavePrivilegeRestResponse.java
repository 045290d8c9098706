/*
 * Puts an IsHavePrivilegeResponse into the response field of a RestResponseBase subclass; the
 * field stays null until setResponse is called.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;

public class IsHavePrivilegeRestResponse extends RestResponseBase {

    public IsHavePrivilegeResponse response;

    public IsHavePrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(IsHavePrivilegeResponse response) {
        this.response = response;
    }
}
