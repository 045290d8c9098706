/*
 * Holds the four lookup keys of a hot tag required-flag query: service type, category, module type
 * and namespace. Each is boxed and null until set, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.hotTag;

import com.taltevo.util.StringHelper;

public class GetHotTagRequiredFlagCommand {

    /**
     * Fields are public as well as wrapped by accessors, so both routes read and write the same
     * values.
     */
    public String serviceType;
    public Long categoryId;
    public Byte moduleType;
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
