/*
 * Holds an owner, a parking lot and a flow id as public fields for the request card config call,
 * each with a direct getter and setter.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get parking request card config call.
 */
public class GetParkingRequestCardConfigCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Like the other ids, this is a boxed Long, so it reads back as null when never assigned.
     */
    public Long flowId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
