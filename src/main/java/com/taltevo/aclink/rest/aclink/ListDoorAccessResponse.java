/*
 * Holds one page of a door listing: the doors and groups lists, each tagged with its element class
 * through ItemType, the nextPageAnchor paging value and a role number. Fields are public and
 * mirrored by getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessResponse {

    @ItemType(value=DoorAccessDTO.class)
    public List<DoorAccessDTO> doors;
    @ItemType(value=AclinkGroupDTO.class)
    public List<AclinkGroupDTO> groups;
    /**
     * nextPageAnchor starts out null, as does every field here, because none has an initializer.
     */
    public Long nextPageAnchor;
    
    public Long role;
    
    public List<DoorAccessDTO> getDoors() {
        return doors;
    }
    
    public List<AclinkGroupDTO> getGroups() {
        return groups;
    }
    
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getRole() {
        return role;
    }
    
    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public void setGroups(List<AclinkGroupDTO> groups) {
        this.groups = groups;
    }
    
    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
    
    public void setRole(Long role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
