/*
 * Address tree node with a name, a row identifier, a room flag and a list of child nodes of the
 * same type, so nesting can go to any depth. The fields use capitalized names, and toString
 * renders the node with its whole subtree as JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandPmTaskAddressDTO {
    public List<CrlandPmTaskAddressDTO> Children;
    /**
     * Boxed Boolean, so null stands for an absent flag and is not the same as false.
     */
    public Boolean IsRoom;
    public String Name;
    public String RowGuid;

    public List<CrlandPmTaskAddressDTO> getChildren() {
        return Children;
    }

    public String getName() {
        return Name;
    }

    public String getRowGuid() {
        return RowGuid;
    }

    public Boolean isRoom() {
        return IsRoom;
    }

    public void setChildren(List<CrlandPmTaskAddressDTO> children) {
        this.Children = children;
    }

    public void setIsRoom(Boolean room) {
        IsRoom = room;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setRowGuid(String rowGuid) {
        this.RowGuid = rowGuid;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
