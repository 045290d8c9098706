/*
 * Carries only the category id of an official activity action, as a boxed long that is null until
 * set.
 */
package com.taltevo.rest.common;

/**
 * Official activity action data.
 */
public class OfficialActivityActionData {
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
