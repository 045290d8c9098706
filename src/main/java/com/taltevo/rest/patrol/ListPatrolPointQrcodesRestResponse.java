/*
 * REST envelope whose response field carries one ListPatrolPointQrcodesResponse, added to what
 * RestResponseBase provides.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolPointQrcodesRestResponse  extends RestResponseBase {
    
    /**
     * Null until set. Callers must build the inner response object and attach it here.
     */
    public ListPatrolPointQrcodesResponse response;

    public ListPatrolPointQrcodesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPatrolPointQrcodesResponse response) {
        this.response = response;
    }
    

}
