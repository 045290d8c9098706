/*
 * Holds one meter reading as plain data: two BigDecimal readings, a date kept as an unparsed
 * String, and a meter code. The no-argument constructor and the setters let a mapper fill it field
 * by field, and every field starts null.
 */
package com.taltevo.rest.energy.thirdParty;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class GangWanOnePlusReadingDTO {
    /// 当前读数
    public BigDecimal currReading;

    /// 上期读数
    public BigDecimal preReading;

    /// 读数日期
    public String readingDate;

    /// 表编码
    public String watchCode;

    public GangWanOnePlusReadingDTO() {
    }

    public BigDecimal getCurrReading() {
        return currReading;
    }

    public void setCurrReading(BigDecimal currReading) {
        this.currReading = currReading;
    }

    public BigDecimal getPreReading() {
        return preReading;
    }

    public void setPreReading(BigDecimal preReading) {
        this.preReading = preReading;
    }

    public String getReadingDate() {
        return readingDate;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }

    public String getWatchCode() {
        return watchCode;
    }

    public void setWatchCode(String watchCode) {
        this.watchCode = watchCode;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the printed form follows whatever that helper
        // emits for these four public fields.
        return StringHelper.toJsonString(this);
    }
}
