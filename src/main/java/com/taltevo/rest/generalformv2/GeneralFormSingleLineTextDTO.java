/*
 * Holds the settings of a single-line text field as public fields with plain getters and setters:
 * a default value and its type, a description, a filter flag and filter type, length bounds, a
 * placeholder, a list of rule objects and a list of selected rule strings. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormSingleLineTextDTO {
    public String defaultValue;

    public Byte defaultValueType;

    public String description;

    public Byte filterFlag;

    public String filterType;

    /**
     * The length bounds are stored unchecked; nothing here compares them with each other or with
     * any shared maximum.
     */
    public Integer maxLength;

    public Integer minLength;

    public String placeholder;

    /**
     * rules holds GeneralFormSingleLineTextRulesDTO objects and, unlike selectRules, carries no
     * ItemType annotation.
     */
    public List<GeneralFormSingleLineTextRulesDTO> rules;

    /**
     * ItemType(String.class) names String as the element type of selectRules.
     */
    @ItemType(String.class)
    public List<String> selectRules;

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

    /**
     * Both list getters return the stored list itself, so a caller's changes show through, and
     * either list is null if it was never set.
     */
    public List<GeneralFormSingleLineTextRulesDTO> getRules() {
        return rules;
    }

    public List<String> getSelectRules() {
        return selectRules;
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

    public void setRules(List<GeneralFormSingleLineTextRulesDTO> rules) {
        this.rules = rules;
    }

    public void setSelectRules(List<String> selectRules) {
        this.selectRules = selectRules;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
