/*
 * Holds one single-line text rule as name, value and key strings. The class only stores them, with
 * no check on their content, and any field left unset reads as null.
 */
package com.taltevo.rest.generalformv2;

/**
 * Data of a general form single line text rules.
 */
public class GeneralFormSingleLineTextRulesDTO {
    public String name;
    public String value;
    public String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
