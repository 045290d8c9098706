/*
 * Holds two independent lists of ParkMenuTreeDTO plus an infoTimestamp, and
 * GetParkMenuTree4EditRestResponse wraps it. Nothing here moves nodes between the two lists.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GetParkMenuTree4EditResponse {
    /**
     * The annotation names the element class as a class literal, which the generic List parameter
     * cannot supply at run time because of erasure.
     */
    @ItemType(ParkMenuTreeDTO.class)
    public List<ParkMenuTreeDTO> menuTree;
    @ItemType(ParkMenuTreeDTO.class)
    public List<ParkMenuTreeDTO> uncategorizedMenu;
    /**
     * This is a java.sql.Timestamp, while SaveParkMenuTreeCommand carries a Long of the same name.
     * Timestamp.getTime() gives the epoch-millisecond long.
     */
    public Timestamp infoTimestamp;

    public GetParkMenuTree4EditResponse() {
    }

    public Timestamp getInfoTimestamp() {
        return infoTimestamp;
    }

    public List<ParkMenuTreeDTO> getMenuTree() {
        return menuTree;
    }

    public List<ParkMenuTreeDTO> getUncategorizedMenu() {
        return uncategorizedMenu;
    }

    public void setInfoTimestamp(Timestamp infoTimestamp) {
        this.infoTimestamp = infoTimestamp;
    }

    public void setMenuTree(List<ParkMenuTreeDTO> menuTree) {
        this.menuTree = menuTree;
    }

    public void setUncategorizedMenu(List<ParkMenuTreeDTO> uncategorizedMenu) {
        this.uncategorizedMenu = uncategorizedMenu;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
