/*
 * Describes one bill item within a transaction: its bill and item ids, billing period and date
 * string, charging item id and name, three amounts and the apartments it applies to. Fields are
 * public with plain getters and setters, and each value is stored as given.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class TransactionItemDTO {
    public Long billId;
    public Long billItemId;
    public String dateStrBegin; // 账期
    public String dateStrEnd; // 账期
    /**
     * dateStr is set on its own; nothing here builds it from dateStrBegin and dateStrEnd.
     */
    public String dateStr;
    /**
     * The charging item is given by both an id and a name, which are set separately and not
     * checked against each other.
     */
    public Long chargingItemId;
    public String chargingItemName;
    /**
     * No code here checks the three amounts against each other, so a null or a refund larger than
     * the paid amount is accepted.
     */
    public BigDecimal amountBillItem;// 账单金额
    public BigDecimal amountRealPayBillItem; // 实付金额
    public BigDecimal amountReFound; // 退款金额
    /**
     * The List keeps order and duplicates; SimpleTransactionDTO holds the same element type in a
     * Set.
     */
    public List<BuildingApartmentDTO> apartments; // 账单项的门牌号和类型

    public BigDecimal getAmountBillItem() {
        return amountBillItem;
    }

    public BigDecimal getAmountReFound() {
        return amountReFound;
    }

    public BigDecimal getAmountRealPayBillItem() {
        return amountRealPayBillItem;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setAmountBillItem(BigDecimal amountBillItem) {
        this.amountBillItem = amountBillItem;
    }

    public void setAmountReFound(BigDecimal amountReFound) {
        this.amountReFound = amountReFound;
    }

    public void setAmountRealPayBillItem(BigDecimal amountRealPayBillItem) {
        this.amountRealPayBillItem = amountRealPayBillItem;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    @Override
    public String toString() {
        // toString delegates to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
