/*
 * Holds a list of DoorTypeRuleDTO in doorTypeList. Unlike the list fields of the neighbouring
 * response classes, it has no ItemType annotation.
 */
package com.taltevo.aclink.rest.aclink;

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
