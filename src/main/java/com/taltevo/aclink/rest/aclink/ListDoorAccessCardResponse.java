/*
 * Carries the list of DoorAccessCardDTO entries that ListDoorAccessCardsRestResponse holds as its
 * response.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessCardResponse {
    @ItemType(DoorAccessCardDTO.class)
    public List<DoorAccessCardDTO> doorAccessCards;
    
    /**
     * The list stays null after this empty constructor until it is set.
     */
    public ListDoorAccessCardResponse() {
    }

    public List<DoorAccessCardDTO> getDoorAccessCards() {
        return doorAccessCards;
    }

    public void setDoorAccessCards(List<DoorAccessCardDTO> doorAccessCards) {
        this.doorAccessCards = doorAccessCards;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
