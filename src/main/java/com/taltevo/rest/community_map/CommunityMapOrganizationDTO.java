package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Data of a community map organization.
 */
public class CommunityMapOrganizationDTO {
    /**
     * An organization can list several buildings; the list is not initialised, so null and empty
     * both need handling.
     */
    public List<CommunityMapBuildingDTO> buildings;
    public String name;
    /**
     * Boxed id, null until set.
     */
    public Long id;
    public String logo;

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
