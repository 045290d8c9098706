/*
 * Carries one meter's data as a plain value object: its number, its name, a category reference at
 * three levels, reading figures held as BigDecimal, and use-type and energy-type codes. Every
 * field is public and also has a getter and setter, so both paths read and write the same slot,
 * and neither checks the value. MeterInfoDTO uses this class as the element type of its
 * child-meter list, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class MeterDTO {
    public Long id;

    public String meterNumber;

    public String name;

    /**
     * There are three category levels, and each is an id paired with a display name. Each pair is
     * two independent fields, so setting an id does not refresh its name.
     */
    public Long meterCategoryId;

    public String meterCategoryName;

    public Long secondMeterCategoryId;

    public String secondMeterCategoryName;

    public Long thirdMeterCategoryId;

    public String thirdMeterCategoryName;

    /**
     * The readings, the rate and the maximum are BigDecimal so decimal values stay exact. Compare
     * them with compareTo, because equals also compares scale and treats 1.0 and 1.00 as
     * different.
     */
    public BigDecimal previousReading;

    public BigDecimal startReading;

    public BigDecimal rate;

    public BigDecimal maxReading;

    /**
     * This is a boxed Byte, so an unset flag is null rather than 0, and unboxing it to a byte
     * throws NullPointerException.
     */
    public Byte autoFlag;

    /**1自用表计2公摊表计3总分表计*/
    public Byte meterUseType;

    /**0其它 1水能耗 2电能耗*/
    public Byte meterType;

    /**
     * The accessors below only return or store a field. Setters keep the reference passed in, with
     * no copy and no validation.
     */
    public Byte getAutoFlag() {
        return autoFlag;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getMaxReading() {
        return maxReading;
    }

    public Long getMeterCategoryId() {
        return meterCategoryId;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Byte getMeterUseType() {
        return meterUseType;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPreviousReading() {
        return previousReading;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    public BigDecimal getStartReading() {
        return startReading;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    public void setAutoFlag(Byte autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxReading(BigDecimal maxReading) {
        this.maxReading = maxReading;
    }

    public void setMeterCategoryId(Long meterCategoryId) {
        this.meterCategoryId = meterCategoryId;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviousReading(BigDecimal previousReading) {
        this.previousReading = previousReading;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
    }

    public void setStartReading(BigDecimal startReading) {
        this.startReading = startReading;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    public void setThirdMeterCategoryName(String thirdMeterCategoryName) {
        this.thirdMeterCategoryName = thirdMeterCategoryName;
    }

    @Override
    public String toString() {
        // The output comes from StringHelper.toJsonString applied to this whole object.
        return StringHelper.toJsonString(this);
    }
}
