/*
 * Carries the inputs for creating a temporary parking order as public fields. Each field can also
 * be reached through a plain getter and setter that read or write it directly, with no checks.
 * Every field is a reference type, so any field left unset stays null rather than taking a zero or
 * empty default.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Request of the create parking temp order call.
 */
public class CreateParkingTempOrderCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String plateNumber;
    public Long payerEnterpriseId;
    public String orderToken;
    /**
     * BigDecimal keeps the scale it was given, so prices of 5.0 and 5.00 hold the same value but
     * are not equal under equals, while compareTo treats them as equal.
     */
    public BigDecimal price;
    public String clientAppName;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getPayerEnterpriseId() {
        return payerEnterpriseId;
    }

    public void setPayerEnterpriseId(Long payerEnterpriseId) {
        this.payerEnterpriseId = payerEnterpriseId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
