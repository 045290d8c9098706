/*
 * Holds the inputs of a list call for parking recharge orders: owner type and id, a parking lot id
 * and a page anchor, each a nullable public field with a plain getter and setter.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Request of the list parking recharge orders call.
 */
public class ListParkingRechargeOrdersCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Same Long type as nextPageAnchor in ListParkingRechargeOrdersResponse, so a value read there
     * can be set here unchanged.
     */
    public Long pageAnchor;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
