/*
 * Describes one standard price log entry: display name, BigDecimal value, type, tax flag and
 * update time. These are exposed through public fields and plain accessors, and toString calls
 * StringHelper.toJsonString. Unlike ListStandardPricesDTO, it carries no standard price id.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ListStandardPriceLogsDTO {
    public String standardPriceDisplayName;
    /**
     * BigDecimal keeps the price exact; compare values with compareTo, since equals treats 5.0 and
     * 5.00 as unequal.
     */
    public BigDecimal standardPriceValue;
    public String standardPriceType;
    public Byte taxFlag;
    /**
     * updateTime is a String, so this class neither parses nor checks its format, and the
     * producer's text is passed on as it is.
     */
    public String updateTime;

    public String getStandardPriceDisplayName() {
        return standardPriceDisplayName;
    }

    public String getStandardPriceType() {
        return standardPriceType;
    }

    public BigDecimal getStandardPriceValue() {
        return standardPriceValue;
    }

    public Byte getTaxFlag() {
        return taxFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setStandardPriceDisplayName(String standardPriceDisplayName) {
        this.standardPriceDisplayName = standardPriceDisplayName;
    }

    public void setStandardPriceType(String standardPriceType) {
        this.standardPriceType = standardPriceType;
    }

    public void setStandardPriceValue(BigDecimal standardPriceValue) {
        this.standardPriceValue = standardPriceValue;
    }

    public void setTaxFlag(Byte taxFlag) {
        this.taxFlag = taxFlag;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
