/*
 * One deduction taken from a deposit: the bill item and charging item it applies to, the charging
 * item's name, a begin and end period, and the amount deducted. AssetDepositDeductionSchemeDTO
 * holds a list of these in deductionDetailList, and toString serializes via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AssetDepositDeductionDetailDTO {
    public Long billItemId;
    public Long chargingItemId;
    public String chargingItemName;
    /**
     * The period bounds are plain strings, so their format is whatever the producer writes;
     * nothing here parses them or checks their order.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    /**
     * BigDecimal keeps the amount exact and avoids binary floating-point rounding on money; it is
     * null until set.
     */
    public BigDecimal deductionAmount;

    public Long getBillItemId() {
        return billItemId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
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

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
