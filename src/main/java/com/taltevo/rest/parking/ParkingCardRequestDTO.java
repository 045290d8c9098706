/*
 * Carries one parking card request as twenty-one public fields: ids of the request, its flow and
 * flow case, owner scope and parking lot; plate and owner details; car brand, series and color;
 * card type, apartment and invoice names; a ranking string, a creation time, a Byte status and a
 * list of attachments. Each field has a plain getter and setter that read and write it directly,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a parking card request.
 */
public class ParkingCardRequestDTO {
    public Long flowCaseId;
    /**
     * ranking is a String, so ordering by it compares text: "10" sorts before "9" under
     * String.compareTo.
     */
    public String ranking;
    public String plateNumber;
    public Long createTime;
    /**
     * ParkingCardRequestStatus codes fit this Byte: fromCode maps 0 through 5 to INACTIVE,
     * AUDITING, QUEUEING, PROCESSING, SUCCEED and OPENED, and returns null for null or any other
     * value such as 6.
     */
    public Byte status;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so a change made through either shows in the other.
     */
    public List<ParkingAttachmentDTO> attachments;
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * flowId and flowCaseId are separate Long fields; nothing here links or checks one against the
     * other.
     */
    public Long flowId;
    public Long id;
    public String plateOwnerEntperiseName;
    public String cardTypeName;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public String apartmentName;
    public String invoiceName;
    public String carBrand;
    /**
     * Holds a series name as text; ParkingCarSerieDTO carries a name together with a Long id, and
     * only a name is kept here.
     */
    public String carSerieName;
    public String carColor;
    /**
     * identityCard and plateOwnerPhone are stored as given, with no format or length checks in
     * this class.
     */
    public String identityCard;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlateOwnerEntperiseName() {
        return plateOwnerEntperiseName;
    }

    public void setPlateOwnerEntperiseName(String plateOwnerEntperiseName) {
        this.plateOwnerEntperiseName = plateOwnerEntperiseName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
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

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    @Override
    public String toString() {
        // Delegates the text form to StringHelper.toJsonString with this whole object, the list
        // field included.
        return StringHelper.toJsonString(this);
    }
}
