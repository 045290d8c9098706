/*
 * Carries a checkbox field's configuration: option list, default selections, display and filter
 * settings, a maximum count with its flag, option config text and a placeholder. Every field is
 * public and also has a getter and setter, so both routes read and write the same state. toString
 * renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormCheckboxDTO {

    /**
     * ItemType names String as the element class because the List's type argument is erased at
     * runtime; nothing here checks that default options appear in options.
     */
    @ItemType(String.class)
    /*默认选项*/
    public List<String> defaultOptions;

    /*描述*/
    public String description;

    /*显示方式 0显示 1下拉*/
    public Byte displayType;

    /*筛选标识*/
    public Byte filterFlag;

    /*筛选类型 OR等 */
    public String filterType;

    /*最大数量*/
    public Integer maxNum;

    /*是否支持最大数量*/
    public Integer maxNumFlag;
    
    /**
     * Carries the same element annotation as defaultOptions; optionsConfig below is separate text
     * and is not parsed into this list.
     */
    @ItemType(String.class)
    /*选项*/
    public List<String> options;

    /*选项配置*/
    public String optionsConfig;

    /*提示*/
    public String placeholder;


    public List<String> getDefaultOptions() {
        return defaultOptions;
    }

    public void setDefaultOptions(List<String> defaultOptions) {
        this.defaultOptions = defaultOptions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Byte displayType) {
        this.displayType = displayType;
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

    public Integer getMaxNum() {
        return maxNum;
    }

    /**
     * maxNum and maxNumFlag are stored independently; no setter ties one to the other or limits
     * the range of either.
     */
    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public Integer getMaxNumFlag() {
        return maxNumFlag;
    }

    public void setMaxNumFlag(Integer maxNumFlag) {
        this.maxNumFlag = maxNumFlag;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getOptionsConfig() {
        return optionsConfig;
    }

    public void setOptionsConfig(String optionsConfig) {
        this.optionsConfig = optionsConfig;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
