/*
 * Holds a date field's settings: default value and its kind, display format and its type code,
 * single or range mode, two placeholders, filter settings, and limits on which dates may be
 * picked. Fields are public with matching getters and setters, and toString emits JSON through
 * StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormDateDTO {

    /*默认值时间*/
    public String defaultValue;

    /*默认值类型 0系统时间  1无*/
    public Byte defaultValueType;

    /*描述*/
    public String description;

    /*筛选标识*/
    public Byte filterFlag;

    /*筛选类型*/
    public String filterType;

    /*时间格式*/
    public String format;

    /*时间格式类型 0基准 1带时分 2带时分秒*/
    public Byte formatType;

    /*时间模式 RANGE 范围 SINGLE 单个*/
    public String mode;

    /*提示*/
    public String placeholder;

    /*范围提示B*/
    public String placeholderB;

    /*可选择的时间类型 0不限 1只能选择当前之后的 2之前 3范围*/
    public Byte selectableDate;

    /*可选择的时间范围*/

    public List<Long> selectableDateRange;



    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Byte getDefaultValueType() {
        return defaultValueType;
    }

    public void setDefaultValueType(Byte defaultValueType) {
        this.defaultValueType = defaultValueType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Byte getFormatType() {
        return formatType;
    }

    /**
     * The codes 0 to 2 match GeneralFormFieldValueFormatType's YEAR_DAY, YEAR_MINUTE and
     * YEAR_SECOND; format is a separate string and is not derived from this code here.
     */
    public void setFormatType(Byte formatType) {
        this.formatType = formatType;
    }

    public String getMode() {
        return mode;
    }

    /**
     * The strings SINGLE and RANGE match the content values of GeneralFormFieldModeType.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholderB() {
        return placeholderB;
    }

    public void setPlaceholderB(String placeholderB) {
        this.placeholderB = placeholderB;
    }

    public Byte getSelectableDate() {
        return selectableDate;
    }

    /**
     * The codes match GeneralFormDateSelectType, whose fromCode turns null or an unknown code such
     * as 7 into NOT_LIMITED rather than failing.
     */
    public void setSelectableDate(Byte selectableDate) {
        this.selectableDate = selectableDate;
    }

    public List<Long> getSelectableDateRange() {
        return selectableDateRange;
    }

    /**
     * Keeps the caller's list reference; nothing here checks how many entries it has or their
     * order.
     */
    public void setSelectableDateRange(List<Long> selectableDateRange) {
        this.selectableDateRange = selectableDateRange;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Declared after toString, yet an ordinary public field like the rest, reachable directly and
     * through its accessors.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
