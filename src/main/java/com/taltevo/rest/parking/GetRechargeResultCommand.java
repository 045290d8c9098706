/*
 * Names an owner, a parking lot and an order as public fields for the recharge result call, with a
 * plain getter and setter around each.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the get recharge result call.
 */
public class GetRechargeResultCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * This is a boxed Long, so it is null when left unset, and unboxing it into a long would throw
     * NullPointerException.
     */
    public Long orderId;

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
