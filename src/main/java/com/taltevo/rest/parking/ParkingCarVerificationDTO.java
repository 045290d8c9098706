/*
 * Carries one car verification record: its id and parking lot, the plate with owner name, phone,
 * enterprise name and identity card, a creation time, a flow case id, a Byte status and a list of
 * attachments. Every field is public with a plain getter and setter and starts as null; the class
 * neither validates nor converts anything.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a parking car verification.
 */
public class ParkingCarVerificationDTO {
    public Long parkingLotId;
    public Long id;
    public String plateNumber;
    public String plateOwnerName;
    public String requestorEnterpriseName;
    public String plateOwnerPhone;
    public Long createTime;
    public Long flowCaseId;
    /**
     * ParkingCarVerificationStatus codes fit this Byte: fromCode maps 0 to FAILED, 1 to
     * UN_AUTHORIZED, 2 to AUDITING and 3 to SUCCEED, and returns null for null or any other value
     * such as 4.
     */
    public Byte status;
    /**
     * The list is stored by reference: setAttachments keeps the caller's list and getAttachments
     * returns that same list, so changes made through either reach this object.
     */
    public List<ParkingAttachmentDTO> attachments;
    /**
     * identityCard and plateOwnerPhone are plain strings with no format checks.
     */
    public String identityCard;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getRequestorEnterpriseName() {
        return requestorEnterpriseName;
    }

    public void setRequestorEnterpriseName(String requestorEnterpriseName) {
        this.requestorEnterpriseName = requestorEnterpriseName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<ParkingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ParkingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
