/*
 * Returns one page of BuildingForRentDTO in dtos together with nextPageAnchor, a Long cursor whose
 * type matches the pageAnchor of ListBuildingForRentCommand. Both fields are public and nullable.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

/**
 * Result of the list building for rent request.
 */
public class ListBuildingForRentResponse {
    public List<BuildingForRentDTO> dtos;
    public Long nextPageAnchor;

    public List<BuildingForRentDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BuildingForRentDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
