/*
 * Extends RestResponseBase and carries a LogonCommandResponse in its response field, so binding a
 * phone returns a logon-shaped payload.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonCommandResponse;

public class BindPhoneByAppRestResponse extends RestResponseBase {
    public LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }

    public void setResponse(LogonCommandResponse response) {
        this.response = response;
    }
}
