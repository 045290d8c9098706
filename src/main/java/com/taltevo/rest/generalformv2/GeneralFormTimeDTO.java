/*
 * Holds the settings of a time field as public boxed fields with plain getters and setters: a
 * default value and its type, a description, a filter flag, a format string with a format type
 * code, and a placeholder. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormTimeDTO {
    public String defaultValue;

    public Byte defaultValueType;

    public String description;

    public Byte filterFlag;

    /**
     * format is kept as free text next to the formatType Byte. Nothing here checks that the
     * pattern is valid or that the two agree, and defaultValue is not checked against either.
     */
    public String format;

    public Byte formatType;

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

    public String getFormat() {
        return format;
    }

    public Byte getFormatType() {
        return formatType;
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

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatType(Byte formatType) {
        this.formatType = formatType;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
