/*
 * Carries the result of the group-id door listing: a list of DoorAccessDTO entries and an owner
 * name. Both fields are public, and the setters store the given reference as is.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessByGroupIdResponse {
    public List<DoorAccessDTO> listDoorAccess;
    
    public String ownerName;
    
    /**
     * The empty constructor leaves both fields null until they are set.
     */
    public ListDoorAccessByGroupIdResponse() {
    }

    public List<DoorAccessDTO> getListDoorAccess() {
        return listDoorAccess;
    }
    
    public String getOwnerName() {
        return ownerName;
    }

    public void setListDoorAccess(List<DoorAccessDTO> listDoorAccess) {
        this.listDoorAccess = listDoorAccess;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
