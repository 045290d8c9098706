/*
 * Holds a radio field's selection as value, text and customData strings, plus an optional
 * PostGeneralFormValueUser and an int array of regions. All fields are public, and the setters
 * store whatever they receive without checks.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class PostGeneralFormRadioValue {
    public String value;
    public String customData;
    public String text;
    /**
     * The object is stored by reference; null is allowed and is simply kept.
     */
    public PostGeneralFormValueUser user;
    /**
     * The setter keeps the caller's array reference rather than a copy, so later edits to that
     * array show through here.
     */
    public int[] regions;

    public String getCustomData() {
        return customData;
    }

    public int[] getRegions() {
        return regions;
    }

    public String getText() {
        return text;
    }

    public PostGeneralFormValueUser getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setRegions(int[] regions) {
        this.regions = regions;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(PostGeneralFormValueUser user) {
        this.user = user;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
