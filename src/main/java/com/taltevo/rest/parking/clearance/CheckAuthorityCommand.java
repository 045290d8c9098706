/*
 * Carries the scope of an authority check (organization, community and parking lot) plus a Byte
 * action type, as plain public data.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

/**
 * Request of the check authority call.
 */
public class CheckAuthorityCommand {
    public Long organizationId;
    public Long communityId;
    /**
     * Byte code with no allowed values fixed by this class; this code and the boxed ids start as
     * null when not set.
     */
    public Byte actionType;
    public Long parkingLotId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
