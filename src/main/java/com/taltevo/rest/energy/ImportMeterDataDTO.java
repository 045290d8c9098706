/*
 * Holds one imported meter record with every field as a String, overlapping the settings of
 * CreateMeterCommand but with names where that class uses ids. Nothing here parses or checks the
 * text, so rate, readings, flags and codes must be converted and validated by whatever maps this
 * record to typed values. toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ImportMeterDataDTO {
    public String meterName;
    public String meterNumber;
    /**
     * Kept as text; BigDecimal's String constructor, for instance, rejects text such as "1,5" with
     * a NumberFormatException.
     */
    public String rate;
    /**
     * meterType, meterUseType and autoFlag arrive as text, whereas CreateMeterCommand holds the
     * same settings as Byte codes.
     */
    public String meterType;
    public String meterUseType;
    /**
     * relatedAddress has no counterpart among CreateMeterCommand's fields.
     */
    public String relatedAddress;
    /**
     * Category levels are given by name here, whereas CreateMeterCommand takes category ids.
     */
    public String meterCategoryName;
    public String secondMeterCategoryName;
    public String thirdMeterCategoryName;
    public String autoFlag;
    public String startReading;
    public String maxReading;
    /**
     * All child meter numbers share one String; this class neither splits nor checks it, unlike
     * the List of child ids in CreateMeterCommand.
     */
    public String childMeterNumbers;

    public String getMeterName() {
        return meterName;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public String getRate() {
        return rate;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getMeterUseType() {
        return meterUseType;
    }

    public String getRelatedAddress() {
        return relatedAddress;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public String getSecondMeterCategoryName() {
        return secondMeterCategoryName;
    }

    public String getThirdMeterCategoryName() {
        return thirdMeterCategoryName;
    }

    public String getAutoFlag() {
        return autoFlag;
    }

    public String getStartReading() {
        return startReading;
    }

    public String getMaxReading() {
        return maxReading;
    }

    public String getChildMeterNumbers() {
        return childMeterNumbers;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(String meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setRelatedAddress(String relatedAddress) {
        this.relatedAddress = relatedAddress;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public void setSecondMeterCategoryName(String secondMeterCategoryName) {
        this.secondMeterCategoryName = secondMeterCategoryName;
    }

    public void setThirdMeterCategoryName(String thirdMeterCategoryName) {
        this.thirdMeterCategoryName = thirdMeterCategoryName;
    }

    public void setAutoFlag(String autoFlag) {
        this.autoFlag = autoFlag;
    }

    public void setStartReading(String startReading) {
        this.startReading = startReading;
    }

    public void setMaxReading(String maxReading) {
        this.maxReading = maxReading;
    }

    public void setChildMeterNumbers(String childMeterNumbers) {
        this.childMeterNumbers = childMeterNumbers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
