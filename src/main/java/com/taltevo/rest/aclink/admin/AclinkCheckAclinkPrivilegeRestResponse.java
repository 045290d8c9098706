/*
 * Wraps a Boolean result in the RestResponseBase reply type, and the boxed field stays null until
 * setResponse is called.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AclinkCheckAclinkPrivilegeRestResponse extends RestResponseBase {
    public Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
