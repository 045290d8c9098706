/*
 * Returns the result of the door-access privilege check as a Boolean payload in a RestResponseBase
 * envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckAclinkPrivilegeRestResponse extends RestResponseBase{
    /**
     * A Boolean object, so it may be null; unboxing it into a boolean without a check throws
     * NullPointerException.
     */
    public Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
