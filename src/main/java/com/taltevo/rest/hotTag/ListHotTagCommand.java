/*
 * Holds the filters of a hot tag listing: page size, service type, module type, namespace and
 * category. Each field is boxed, so any of them may be null.
 */
package com.taltevo.rest.hotTag;

/**
 * Parameters of the list hot tag request.
 */
public class ListHotTagCommand {
    /**
     * Boxed Integer, so unboxing a null pageSize into an int throws NullPointerException.
     */
    public Integer pageSize;
    /**
     * Plain string, and nothing in this class checks it against HotTagServiceType codes such as
     * "TOPIC".
     */
    public String serviceType;
    public Byte moduleType;
    public Integer namespaceId;
    public Long categoryId;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
