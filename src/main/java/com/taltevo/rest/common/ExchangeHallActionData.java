/*
 * Carries a tag string and a category id for an exchange hall action. Both are nullable, and the
 * public fields and accessors share the same storage.
 */
package com.taltevo.rest.common;

/**
 * Exchange hall action data.
 */
public class ExchangeHallActionData {
    public String tag;
    public Long categoryId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
