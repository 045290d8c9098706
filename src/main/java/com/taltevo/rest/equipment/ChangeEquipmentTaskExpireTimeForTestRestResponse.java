/*
 * Extends RestResponseBase with a bare list of EquipmentTaskDTO as its response, not a wrapper
 * object, so the payload carries no count or paging fields.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ChangeEquipmentTaskExpireTimeForTestRestResponse extends RestResponseBase{
    public List<EquipmentTaskDTO> response;

    public ChangeEquipmentTaskExpireTimeForTestRestResponse(){

    }

    public List<EquipmentTaskDTO> getResponse() {
        return response;
    }

    public void setResponse(List<EquipmentTaskDTO> response) {
        this.response = response;
    }
}
