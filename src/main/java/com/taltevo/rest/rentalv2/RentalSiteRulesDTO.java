/*
 * Holds one rental site rule as nullable wrapper values. It has Long ids and times, Byte codes for
 * status, exclusiveFlag, amorpm and rentalType, and Double originalPrice and price. Each field has
 * a plain getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a rental site rules.
 */
public class RentalSiteRulesDTO {
    public Long id;
    /**
     * SiteRuleStatus.fromCode can read a Byte like this one, giving OPEN to LATE for codes 1 to 5
     * and null for 0, null or anything above 5.
     */
    public Byte status;
    public Byte exclusiveFlag;
    /**
     * beginTime and endTime are independent Longs with no unit stated here, and nothing here
     * checks that beginTime comes before endTime.
     */
    public Long beginTime;
    public Long endTime;
    public Long ruleDate;
    public Byte amorpm;
    /**
     * These are Double, unlike the BigDecimal SiteItemDTO.itemPrice, so sums follow binary
     * floating point: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public Double originalPrice;
    public Double price;
    public Long rentalSiteId;
    /**
     * RentalType.fromCode turns 0, 1 and 2 into HOUR, HALFDAY and DAY, and returns null for any
     * other value.
     */
    public Byte rentalType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getExclusiveFlag() {
        return exclusiveFlag;
    }

    public void setExclusiveFlag(Byte exclusiveFlag) {
        this.exclusiveFlag = exclusiveFlag;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }

    public Byte getAmorpm() {
        return amorpm;
    }

    public void setAmorpm(Byte amorpm) {
        this.amorpm = amorpm;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
