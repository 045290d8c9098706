/*
 * Holds the filters of an enterprise detail listing: a building name, a community id and an
 * allFlag byte. All three are public and nullable, with plain accessors.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list enterprise detail request.
 */
public class ListEnterpriseDetailCommand {
    public String buildingName;
    public Long communityId;
    /**
     * Boxed Byte, so null stays distinguishable from every flag value.
     */
    public Byte allFlag;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(Byte allFlag) {
        this.allFlag = allFlag;
    }
}
