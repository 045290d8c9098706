/*
 * Holds the settings of a multi-line text field as public boxed fields with matching getters and
 * setters: a default value with its type flag, a description, a filter flag and filter type,
 * length bounds and a placeholder. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormMultiLineTextDTO {
    public String defaultValue;

    /**
     * This Byte code has no value table in this class, and as a wrapper it is null when never set,
     * so callers must check it before unboxing.
     */
    public Byte defaultValueType;

    public String description;

    public Byte filterFlag;

    public String filterType;

    /**
     * maxLength and minLength are stored as given, and nothing here checks that they are
     * non-negative or that minLength does not exceed maxLength.
     */
    public Integer maxLength;

    public Integer minLength;

    public String placeholder;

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

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public String getPlaceholder() {
        return placeholder;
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

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
