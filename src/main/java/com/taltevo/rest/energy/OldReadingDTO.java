/*
 * Holds three BigDecimal values under an old prefix (rate, reading and rate reading), with
 * accessors and a toString built by StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class OldReadingDTO {
    /**
     * The three values are independent and may be null. Nothing here derives oldRateReading from
     * the other two.
     */
    public BigDecimal oldRate;
    public BigDecimal oldReading;
    public BigDecimal oldRateReading;

    public BigDecimal getOldRate() {
        return oldRate;
    }

    public BigDecimal getOldRateReading() {
        return oldRateReading;
    }

    public BigDecimal getOldReading() {
        return oldReading;
    }

    public void setOldRate(BigDecimal oldRate) {
        this.oldRate = oldRate;
    }

    public void setOldRateReading(BigDecimal oldRateReading) {
        this.oldRateReading = oldRateReading;
    }

    public void setOldReading(BigDecimal oldReading) {
        this.oldReading = oldReading;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
