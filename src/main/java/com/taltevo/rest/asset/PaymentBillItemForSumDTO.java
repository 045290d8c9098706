/*
 * Holds one charging item's ID and name together with an amount owed, as a mutable bean.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class PaymentBillItemForSumDTO {

    /**
     * BigDecimal keeps the amount exact, but equals also compares scale, so 1.0 and 1.00 are
     * unequal under equals while compareTo treats them as equal; use compareTo when matching or
     * totalling these amounts.
     */
    public BigDecimal amountOwed;

    public Long chargingItemId;

    public String chargingItemName;

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
