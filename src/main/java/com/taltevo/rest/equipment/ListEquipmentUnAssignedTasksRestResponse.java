/*
 * Extends RestResponseBase with a ListEquipmentTasksResponse payload, reusing that response type
 * rather than a dedicated one. The response field is null until setResponse is called.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

public class ListEquipmentUnAssignedTasksRestResponse extends RestResponseBase{
    public ListEquipmentTasksResponse response;

    public ListEquipmentUnAssignedTasksRestResponse() {
    }

    public ListEquipmentTasksResponse getResponse() {
        return response;
    }

    public void setResponse(ListEquipmentTasksResponse response) {
        this.response = response;
    }
}
