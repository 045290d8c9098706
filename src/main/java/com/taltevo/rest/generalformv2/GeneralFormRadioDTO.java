/*
 * Holds the settings of a single-choice field as public fields with plain getters and setters: a
 * description, a placeholder, display settings, the option list, the default option and a filter
 * flag. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormRadioDTO {

    /**
     * 描述
     */
    public String description;

    /**
     * 默认提示
     */
    public String placeholder;

    /**
     * 展示方式
     */
    public Byte displayType;

    /**
     * 展示结构配置
     */
    public String optionsConfig;

    /**
     * 自定义展示结构
     * <p>
     * 用于保存项目特有的展示结构
     */
    public String radioCustomData;

    /**
     * 配置选项
     */
    @ItemType(String.class)
    public List<String> options;

    /**
     * 默认选项
     */
    public String defaultOption;

    /**
     * filterFlag is a Byte with no value table here, and as a wrapper it may be null.
     */
    public Byte filterFlag;

    /**
     * Empty constructor leaves every field null, including options.
     */
    public GeneralFormRadioDTO() {
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public String getDescription() {
        return description;
    }

    public Byte getDisplayType() {
        return displayType;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes options
     * changes this DTO.
     */
    public List<String> getOptions() {
        return options;
    }

    public String getOptionsConfig() {
        return optionsConfig;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getRadioCustomData() {
        return radioCustomData;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayType(Byte displayType) {
        this.displayType = displayType;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    /**
     * Stores the given reference as is and accepts null. Nothing checks that defaultOption is one
     * of the options or that the entries are unique.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOptionsConfig(String optionsConfig) {
        this.optionsConfig = optionsConfig;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setRadioCustomData(String radioCustomData) {
        this.radioCustomData = radioCustomData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Assigns each of its seven arguments straight to the field of the same name, with no checks,
     * and keeps the options list by reference as setOptions does.
     */
    public GeneralFormRadioDTO(String placeholder, Byte displayType, String optionsConfig, String radioCustomData, List<String> options, String defaultOption, Byte filterFlag) {
        this.placeholder = placeholder;
        this.displayType = displayType;
        this.optionsConfig = optionsConfig;
        this.radioCustomData = radioCustomData;
        this.options = options;
        this.defaultOption = defaultOption;
        this.filterFlag = filterFlag;
    }
}
