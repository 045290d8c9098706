package com.taltevo.rest.address;

/**
 * Parameters of the suggest community request.
 */
public class SuggestCommunityCommand {
    public Long regionId;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
