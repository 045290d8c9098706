/*
 * Holds one page of door authorization log entries in dtos, tagged with DoorAuthLogDTO through
 * ItemType. It also carries doorName, phone, userName and the nextPageAnchor paging value. Fields
 * are public and mirrored by getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAuthLogResponse {
    public String doorName;

    @ItemType(value = DoorAuthLogDTO.class)
    public List<DoorAuthLogDTO> dtos;

    public Long nextPageAnchor;
    
    /**
     * phone and userName sit at page level, not inside each entry, so one response carries a
     * single value for each.
     */
    public String phone;
    public String userName;
    
    public String getDoorName() {
        return doorName;
    }

    public List<DoorAuthLogDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setDtos(List<DoorAuthLogDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
