/*
 * Wraps a LogonCommandResponse in the RestResponseBase envelope, so a logon reply is read as one
 * object with a single accessor pair.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.LogonCommandResponse;

public class LogonRestResponse extends RestResponseBase {
    public LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }

    public void setResponse(LogonCommandResponse response) {
        this.response = response;
    }

}
