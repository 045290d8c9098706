/*
 * Payload listing doors newly authorized in a message, together with a time value and a text
 * message.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListNewAuthDoorsInMessageResponse {
    /**
     * dateTime is boxed, so an unset time stays null rather than zero.
     */
    public Long dateTime;
    
    public String msg;
    
    /**
     * ItemType keeps the door DTO element class after erasure.
     */
    @ItemType(NewAuthDoorsInMessageDTO.class)
    public List<NewAuthDoorsInMessageDTO> doors;

    public Long getDateTime() {
        return dateTime;
    }

    public List<NewAuthDoorsInMessageDTO> getDoors() {
        return doors;
    }

    public String getMsg() {
        return msg;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDoors(List<NewAuthDoorsInMessageDTO> doors) {
        this.doors = doors;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
