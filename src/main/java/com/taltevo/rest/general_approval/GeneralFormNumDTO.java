/*
 * Keeps defaultValue as a String, not a number, so any parsing is left to the reader. limitLength
 * is an Integer that may be null or negative.
 */
package com.taltevo.rest.general_approval;

/**
 * Data of a general form num.
 */
public class GeneralFormNumDTO {
    public String defaultValue;
    public Integer limitLength;

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getLimitLength() {
        return limitLength;
    }

    public void setLimitLength(Integer limitLength) {
        this.limitLength = limitLength;
    }
}
