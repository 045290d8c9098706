/*
 * Returns a list of BuildingDTO items with a next page anchor of the same Long type as
 * ListBuildingCommand.pageAnchor. The setter keeps the given list reference, and either field may
 * be null.
 */
package com.taltevo.rest.community;

import java.util.List;

/**
 * Result of the list building command request.
 */
public class ListBuildingCommandResponse {
    public List<BuildingDTO> buildings;
    public Long nextPageAnchor;

    public List<BuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<BuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
