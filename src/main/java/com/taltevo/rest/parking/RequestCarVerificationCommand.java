/*
 * Gathers the input for a car verification request: owner scope, lot, plate and owner contact,
 * attached files and a request kind. It is plain data with public fields and direct accessors, and
 * nothing here checks that required values are present.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the request car verification call.
 */
public class RequestCarVerificationCommand {
    /**
     * Text that ParkingOwnerType.fromCode can decode; only the exact text "community" matches, and
     * anything else gives null.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String plateNumber;
    public String plateOwnerName;
    public String plateOwnerPhone;
    /**
     * The attachment list is stored and returned by reference; both null and empty are accepted.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * Byte code whose allowed values are not fixed by this class.
     */
    public Byte requestType;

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
