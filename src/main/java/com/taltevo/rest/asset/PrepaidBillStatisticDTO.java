/*
 * Wraps a single received total for prepaid bills in a mutable bean, whose toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class PrepaidBillStatisticDTO {

    public BigDecimal totalAmountReceived;

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
