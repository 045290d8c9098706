/*
 * Holds the settings of a number field: default value, description, filter settings, input limit
 * and mode, min and max bounds, two placeholders, precision, step and unit display, each with a
 * plain getter and setter. Every field is a boxed type, so null means the value was not supplied.
 * No setter checks ranges or checks one field against another. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormNumberDTO {
    /**
     * defaultValue is kept as a String even though the bounds are Integer, so any parsing of it or
     * comparison against min and max happens outside this class.
     */
    public String defaultValue;

    public Byte defaultValueType;

    public String description;

    public Byte filterFlag;

    public String filterType;

    public Byte inputLimit;

    public Byte inputMode;

    /**
     * max and min are Integer while step is Float, so a fractional bound cannot be stored here
     * even though a fractional step can.
     */
    public Integer max;

    public Integer min;

    public String placeholder;

    /**
     * placeholderB is a second placeholder string, independent of placeholder; setting one leaves
     * the other unchanged.
     */
    public String placeholderB;

    /**
     * precision is paired with the precisionStatus Byte below, as step is with stepStatus, and
     * setting one half of a pair does not touch the other.
     */
    public Integer precision;

    public Byte precisionStatus;

    public Float step;

    public Byte stepStatus;

    /**
     * The unit text is stored apart from unitDisplay and unitPosition, whose Byte codes are not
     * defined in this class.
     */
    public String unit;

    public Byte unitDisplay;

    public Byte unitPosition;

    public String getDefaultValue() {
        return defaultValue;
    }

    public Byte getDefaultValueType() {
        return defaultValueType;
    }

    public String getDescription() {
        return description;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    public String getFilterType() {
        return filterType;
    }

    public Byte getInputLimit() {
        return inputLimit;
    }

    public Byte getInputMode() {
        return inputMode;
    }

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return min;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getPlaceholderB() {
        return placeholderB;
    }

    public Integer getPrecision() {
        return precision;
    }

    public Byte getPrecisionStatus() {
        return precisionStatus;
    }

    public Float getStep() {
        return step;
    }

    public Byte getStepStatus() {
        return stepStatus;
    }

    public String getUnit() {
        return unit;
    }

    public Byte getUnitDisplay() {
        return unitDisplay;
    }

    public Byte getUnitPosition() {
        return unitPosition;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDefaultValueType(Byte defaultValueType) {
        this.defaultValueType = defaultValueType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setInputLimit(Byte inputLimit) {
        this.inputLimit = inputLimit;
    }

    public void setInputMode(Byte inputMode) {
        this.inputMode = inputMode;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setPlaceholderB(String placeholderB) {
        this.placeholderB = placeholderB;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public void setPrecisionStatus(Byte precisionStatus) {
        this.precisionStatus = precisionStatus;
    }

    public void setStep(Float step) {
        this.step = step;
    }

    public void setStepStatus(Byte stepStatus) {
        this.stepStatus = stepStatus;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitDisplay(Byte unitDisplay) {
        this.unitDisplay = unitDisplay;
    }

    public void setUnitPosition(Byte unitPosition) {
        this.unitPosition = unitPosition;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
