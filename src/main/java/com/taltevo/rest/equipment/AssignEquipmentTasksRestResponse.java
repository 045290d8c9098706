/*
 * Extends RestResponseBase with an AssignEquipmentTaskResponse payload, which is null until
 * setResponse is called. The explicit no-argument constructor does no work.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class AssignEquipmentTasksRestResponse extends RestResponseBase{
    public AssignEquipmentTaskResponse response;

    public AssignEquipmentTasksRestResponse() {
    }

    public AssignEquipmentTaskResponse getResponse() {
        return response;
    }

    public void setResponse(AssignEquipmentTaskResponse response) {
        this.response = response;
    }
}
