/*
 * Extends RestResponseBase with a ListRepairModulesResponse payload, which is null until
 * setResponse is called. The constructor does no work.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class ListRepairModuleListRestResponse extends RestResponseBase{
    public ListRepairModulesResponse response;

    public ListRepairModuleListRestResponse() {

    }

    public ListRepairModulesResponse getResponse() {
        return response;
    }

    public void setResponse(ListRepairModulesResponse response) {
        this.response = response;
    }
}
