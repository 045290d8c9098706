/*
 * Wraps a Long result in a RestResponseBase reply, and as a boxed Long, null stays distinct from
 * zero.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AclinkCheckDoorServerRelationRestResponse extends RestResponseBase {
    public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
