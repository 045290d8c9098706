/*
 * Holds a compact summary of one payment transaction: the bill order id and the general order id
 * and number, payer and contact, two order amounts, status, payment time and type, the ids of the
 * bills and bill items it covers, charging item names, date strings and a date range, the target
 * and its apartments. Fields are public with plain getters and setters; every value is stored as
 * given and none is derived from another.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class SimpleTransactionDTO {
    public Long billOrderId;
    public String payerName;
    public Long payerId;
    /**
     * amountGeneralOrder and amountRealPayGeneralOrder are set separately; no code here computes
     * one from the other or checks that they agree.
     */
    public BigDecimal amountGeneralOrder;
    public BigDecimal amountRealPayGeneralOrder;
    public Byte orderStatus;
    public String paymentTime;
    public Integer paymentType;
    public String contactPhoneNumber;
    public Long generalOrderId;
    public String generalOrderNumber;
    /**
     * The id lists keep order and duplicates, while the name and date collections below are Sets
     * and drop repeats, e.g. adding the same charging item name twice leaves one entry.
     */
    public List<Long> billItemIdList;
    public List<Long> billIdList;
    // 账单项
    public Set<String> chargingItemNameList;
    /**
     * dataStrList is a Set despite its name, so its iteration order depends on the Set
     * implementation the caller supplies.
     */
    public Set<String> dataStrList;
    /**
     * The begin and end of the item date range are plain strings; their order and format are not
     * checked.
     */
    public String itemDateStrBegin;
    public String itemDateStrEnd;
    /**
     * The target is described by a type, an id and a name that are set independently, and nothing
     * ties the three together.
     */
    public String targetType;
    public Long targetId;
    public String targetName;
    /**
     * Apartments are held in a Set, so duplicates are judged by BuildingApartmentDTO's equals and
     * hashCode; TransactionDetailDTO and TransactionItemDTO hold apartments in a List, so moving
     * them between these types needs a conversion.
     */
    public Set<BuildingApartmentDTO> apartments;


    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public BigDecimal getAmountRealPayGeneralOrder() {
        return amountRealPayGeneralOrder;
    }

    /**
     * Returns the caller's Set itself, so changes made through it show in this object.
     */
    public Set<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public List<Long> getBillItemIdList() {
        return billItemIdList;
    }

    public Long getBillOrderId() {
        return billOrderId;
    }

    public Set<String> getChargingItemNameList() {
        return chargingItemNameList;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public Set<String> getDataStrList() {
        return dataStrList;
    }

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public String getItemDateStrBegin() {
        return itemDateStrBegin;
    }

    public String getItemDateStrEnd() {
        return itemDateStrEnd;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public Long getPayerId() {
        return payerId;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setAmountRealPayGeneralOrder(BigDecimal amountRealPayGeneralOrder) {
        this.amountRealPayGeneralOrder = amountRealPayGeneralOrder;
    }

    public void setApartments(Set<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }

    public void setBillItemIdList(List<Long> billItemIdList) {
        this.billItemIdList = billItemIdList;
    }

    public void setBillOrderId(Long billOrderId) {
        this.billOrderId = billOrderId;
    }

    public void setChargingItemNameList(Set<String> chargingItemNameList) {
        this.chargingItemNameList = chargingItemNameList;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setDataStrList(Set<String> dataStrList) {
        this.dataStrList = dataStrList;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public void setItemDateStrBegin(String itemDateStrBegin) {
        this.itemDateStrBegin = itemDateStrBegin;
    }

    public void setItemDateStrEnd(String itemDateStrEnd) {
        this.itemDateStrEnd = itemDateStrEnd;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        // toString delegates to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
