/*
 * Holds the filters of a for-rent building listing: a community, area and price ranges as
 * BigDecimal bounds, rent and house resource types as strings, user, building, project and
 * category ids, and a page anchor for paging. Every field is public and nullable, and nothing in
 * this class checks that a minimum lies below its maximum.
 */
package com.taltevo.rest.techpark.expansion;

import java.math.BigDecimal;

/**
 * Parameters of the list building for rent request.
 */
public class ListBuildingForRentCommand {
    public Long communityId;
    /**
     * BigDecimal keeps the area bounds exact, but compare them with compareTo, because equals also
     * weighs scale, so 10.0 and 10.00 are not equal.
     */
    public BigDecimal minimumArea;
    public BigDecimal maximumArea;
    public BigDecimal lowestPrice;
    public BigDecimal highestPrice;
    /**
     * Paging cursor; ListBuildingForRentResponse has a nextPageAnchor field of the same Long type.
     */
    public Long pageAnchor;
    public String rentType;
    public Long userId;
    public Long buildingId;
    public Long projectId;
    public Long categoryId;
    /**
     * Kept as a String, not as the byte code of HouseResourceType, so this class does no
     * conversion to that enum.
     */
    public String houseResourceType;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public BigDecimal getMinimumArea() {
        return minimumArea;
    }

    public void setMinimumArea(BigDecimal minimumArea) {
        this.minimumArea = minimumArea;
    }

    public BigDecimal getMaximumArea() {
        return maximumArea;
    }

    public void setMaximumArea(BigDecimal maximumArea) {
        this.maximumArea = maximumArea;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getHouseResourceType() {
        return houseResourceType;
    }

    public void setHouseResourceType(String houseResourceType) {
        this.houseResourceType = houseResourceType;
    }
}
