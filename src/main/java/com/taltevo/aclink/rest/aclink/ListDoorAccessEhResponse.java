/*
 * Holds one page of DoorAccessNewDTO doors together with a list of NamespaceDTO entries and a
 * nextPageAnchor. All three fields are public and stay null until they are set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.admin.NamespaceDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessEhResponse {

    @ItemType(DoorAccessNewDTO.class)
    public List<DoorAccessNewDTO> doors;
    
    @ItemType(NamespaceDTO.class)
    public List<NamespaceDTO> namespaces;
    
    /**
     * nextPageAnchor is a boxed Long, so it can be null as well as hold a number.
     */
    public Long nextPageAnchor;

    public List<DoorAccessNewDTO> getDoors() {
        return doors;
    }
    
    
    public List<NamespaceDTO> getNamespaces() {
        return namespaces;
    }

    public void setDoors(List<DoorAccessNewDTO> doors) {
        this.doors = doors;
    }


    public void setNamespaces(List<NamespaceDTO> namespaces) {
        this.namespaces = namespaces;
    }


    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }




    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }




    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
