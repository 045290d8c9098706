/*
 * Returns the monitor privilege check as a Boolean payload in a RestResponseBase envelope, which
 * may be null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckMonitorPrivilegeRestResponse extends RestResponseBase {
    public Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
