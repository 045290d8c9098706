/*
 * Pairs a meter number with one BigDecimal reading as a plain data holder. It declares no
 * constructor, so only the implicit no-argument one exists, and both fields start null.
 */
package com.taltevo.rest.energy.thirdParty;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ReadingResultDTO {
    public String meterNumber;
    public BigDecimal reading;

    public String getMeterNumber() {
        return meterNumber;
    }

    public BigDecimal getReading() {
        return reading;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setReading(BigDecimal reading) {
        this.reading = reading;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
