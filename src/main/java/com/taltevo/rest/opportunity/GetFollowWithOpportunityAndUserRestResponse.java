/*
 * Wraps a single Byte result in the common REST envelope; the value may be null.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.RestResponseBase;

public class GetFollowWithOpportunityAndUserRestResponse extends RestResponseBase {
    public Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
