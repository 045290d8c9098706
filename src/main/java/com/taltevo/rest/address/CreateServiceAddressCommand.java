package com.taltevo.rest.address;

/**
 * Parameters of the create service address request.
 */
public class CreateServiceAddressCommand {
    public Long regionId;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
