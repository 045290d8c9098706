/*
 * Describes one suggested community by its id and name, together with the id and name of its
 * region. SuggestCommunityRestResponse carries exactly one such object, and all four fields are
 * public and unchecked.
 */
package com.taltevo.rest.address;

/**
 * Data of a suggest community.
 */
public class SuggestCommunityDTO {
    public String regionName;
    public Long regionId;
    public String name;
    public Long id;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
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
}
