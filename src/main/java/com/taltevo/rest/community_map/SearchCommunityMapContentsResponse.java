/*
 * Holds a community map search result as separate lists of organizations, buildings and shops,
 * plus an anchor for the next page. The lists are held by reference and may be null.
 */
package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Result of the search community map contents request.
 */
public class SearchCommunityMapContentsResponse {
    public List<CommunityMapOrganizationDTO> organizations;
    public List<CommunityMapBuildingDTO> buildings;
    public List<CommunityMapShopDTO> shops;
    /**
     * Boxed Long, so it can be null; SearchCommunityMapContentsCommand has a pageAnchor field of
     * the same type that can carry it.
     */
    public Long nextPageAnchor;

    public List<CommunityMapOrganizationDTO> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<CommunityMapOrganizationDTO> organizations) {
        this.organizations = organizations;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public List<CommunityMapShopDTO> getShops() {
        return shops;
    }

    public void setShops(List<CommunityMapShopDTO> shops) {
        this.shops = shops;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
