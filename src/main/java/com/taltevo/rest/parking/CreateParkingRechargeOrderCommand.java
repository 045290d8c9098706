/*
 * Request parameters for a parking recharge order: the owner, the lot and plate, the chosen rate,
 * the month count and price, plus order, invoice and client details. Fields are public, mutable
 * and null until set, and nothing here checks them; toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * Request of the create parking recharge order call.
 */
public class CreateParkingRechargeOrderCommand {
    /**
     * A free-text String paired by name with ownerId; no enum constrains it here, so any value is
     * stored.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Plate number and owner details are plain Strings with no format check, so normalizing case
     * or spacing is left to callers.
     */
    public String plateNumber;
    public String plateOwnerName;
    public String plateOwnerPhone;
    public Long payerEnterpriseId;
    public String cardNumber;
    /**
     * rateToken and rateName are set independently, so nothing here keeps the name matching the
     * token.
     */
    public String rateToken;
    public String rateName;
    /**
     * Boxed Integer; null and zero are distinct, and nothing here stops a negative count.
     */
    public Integer monthCount;
    /**
     * BigDecimal keeps the exact decimal value; comparing prices with equals also compares scale,
     * so 10.0 and 10.00 differ unless compareTo is used.
     */
    public BigDecimal price;
    /**
     * orderType is a Byte while invoiceType is a Long, so the two codes are held at different
     * widths.
     */
    public Byte orderType;
    public Long invoiceType;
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

    public Long getPayerEnterpriseId() {
        return payerEnterpriseId;
    }

    public void setPayerEnterpriseId(Long payerEnterpriseId) {
        this.payerEnterpriseId = payerEnterpriseId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getRateToken() {
        return rateToken;
    }

    public void setRateToken(String rateToken) {
        this.rateToken = rateToken;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public Integer getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(Integer monthCount) {
        this.monthCount = monthCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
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
