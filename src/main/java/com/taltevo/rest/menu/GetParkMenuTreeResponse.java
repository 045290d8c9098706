/*
 * Holds a single menuTree list of ParkMenuTreeDTO, the same list GetParkMenuTree4EditResponse
 * carries but without the uncategorized list and timestamp. GetParkMenuTreeRestResponse wraps it.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetParkMenuTreeResponse {

    @ItemType(ParkMenuTreeDTO.class)
    public List<ParkMenuTreeDTO> menuTree;

    public GetParkMenuTreeResponse() {
    }

    public List<ParkMenuTreeDTO> getMenuTree() {
        return menuTree;
    }

    public void setMenuTree(List<ParkMenuTreeDTO> menuTree) {
        this.menuTree = menuTree;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
