/*
 * Holds three total amounts (owed, receivable and received) as BigDecimal fields filled by whoever
 * builds it. Nothing here computes them or checks that they agree with one another.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class SettledBillItemsStatisticDTO {
    /**
     * The fields stay null until set, so a reader must not treat an absent total as zero.
     */
    public BigDecimal totalAmountOwed;
    public BigDecimal totalAmountReceivable;
    public BigDecimal totalAmountReceived;

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
