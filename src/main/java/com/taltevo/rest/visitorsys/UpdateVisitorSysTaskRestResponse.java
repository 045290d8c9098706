/*
 * Wraps one VisitorSysTaskDTO as the payload on top of RestResponseBase; the payload stays null
 * until it is assigned.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class UpdateVisitorSysTaskRestResponse extends RestResponseBase{
    public VisitorSysTaskDTO response;

    public VisitorSysTaskDTO getResponse() {
        return response;
    }

    public void setResponse(VisitorSysTaskDTO response) {
        this.response = response;
    }
}
