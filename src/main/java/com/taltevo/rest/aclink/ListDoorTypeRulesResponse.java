/*
 * Holds the door type rule list sent back to the caller; setDoorTypeList keeps the given list
 * reference without copying it.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorTypeRulesResponse {
    public List<DoorTypeRuleDTO> doorTypeList;

    public List<DoorTypeRuleDTO> getDoorTypeList() {
        return doorTypeList;
    }

    public void setDoorTypeList(List<DoorTypeRuleDTO> doorTypeList) {
        this.doorTypeList = doorTypeList;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
