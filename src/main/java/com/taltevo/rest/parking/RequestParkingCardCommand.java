/*
 * Gathers the input for a parking card request: owner scope and lot, the requesting enterprise,
 * plate and plate owner details, car description, card type, address, invoice type, identity
 * number and attached files. It is plain data with public fields and accessors that store and
 * return values directly, with no checks for required or consistent values.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the request parking card call.
 */
public class RequestParkingCardCommand {
    /**
     * Text that ParkingOwnerType.fromCode can decode; it matches "community" exactly and returns
     * null for any other value.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * The boxed Long ids here may be null when not sent; unboxing one, or comparing two with ==,
     * is unreliable, so use null checks and equals.
     */
    public Long requestorEnterpriseId;
    public String plateNumber;
    public String plateOwnerEntperiseName;
    public String plateOwnerName;
    public String plateOwnerPhone;
    /**
     * carSerieId and carSerieName are kept side by side; nothing here keeps them consistent with
     * each other.
     */
    public Long carSerieId;
    public String carSerieName;
    public String carBrand;
    public String carColor;
    /**
     * Unlike the other ids in this class, cardTypeId is a String, so it cannot be passed where a
     * Long id is expected without parsing.
     */
    public String cardTypeId;
    public Long addressId;
    /**
     * Long, the same type as ParkingInvoiceTypeDTO.id.
     */
    public Long invoiceType;
    /**
     * The attachment list is stored and returned by reference, so later changes by the caller show
     * through this object.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * The identity number is kept as text, so leading zeros and letters survive; nothing here
     * checks its format.
     */
    public String identityCard;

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

    public Long getRequestorEnterpriseId() {
        return requestorEnterpriseId;
    }

    public void setRequestorEnterpriseId(Long requestorEnterpriseId) {
        this.requestorEnterpriseId = requestorEnterpriseId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerEntperiseName() {
        return plateOwnerEntperiseName;
    }

    public void setPlateOwnerEntperiseName(String plateOwnerEntperiseName) {
        this.plateOwnerEntperiseName = plateOwnerEntperiseName;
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

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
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
