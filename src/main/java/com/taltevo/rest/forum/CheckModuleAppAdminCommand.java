/*
 * Carries a category id and a module type code as boxed values; moduleType is a raw Byte stored
 * without checking that it matches any defined code.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the check module app admin request.
 */
public class CheckModuleAppAdminCommand {
    public Long categoryId;
    public Byte moduleType;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }
}
