/*
 * Wraps one PatrolCheckItemDTO as the typed response of a check item lookup, adding it to what
 * RestResponseBase provides.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class FindPatrolCheckItemRestResponse extends RestResponseBase {

    public PatrolCheckItemDTO response;

    public PatrolCheckItemDTO getResponse() {
        return response;
    }

    public void setResponse(PatrolCheckItemDTO response) {
        this.response = response;
    }
}
