/*
 * Describes one standard price in a list: its id, display name, BigDecimal value, type, tax flag
 * and a delete flag. It has plain accessors and a toString that calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ListStandardPricesDTO {
    /**
     * standardPriceId is a Long and stays null until set, so code that unboxes it must check
     * first.
     */
    public Long standardPriceId;
    public String standardPriceDisplayName;
    /**
     * No scale is set on the value here, so its scale is whatever the setter was given.
     */
    public BigDecimal standardPriceValue;
    public String standardPriceType;
    public Byte taxFlag;
    /**
     * canDeleteFlag is a String while taxFlag is a Byte, so the two flags are compared in
     * different ways; this class defines no allowed values for either.
     */
    public String canDeleteFlag;

    public String getCanDeleteFlag() {
        return canDeleteFlag;
    }

    public String getStandardPriceDisplayName() {
        return standardPriceDisplayName;
    }

    public Long getStandardPriceId() {
        return standardPriceId;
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

    public void setCanDeleteFlag(String canDeleteFlag) {
        this.canDeleteFlag = canDeleteFlag;
    }

    public void setStandardPriceDisplayName(String standardPriceDisplayName) {
        this.standardPriceDisplayName = standardPriceDisplayName;
    }

    public void setStandardPriceId(Long standardPriceId) {
        this.standardPriceId = standardPriceId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
