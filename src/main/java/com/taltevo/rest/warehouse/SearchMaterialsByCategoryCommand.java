/*
 * Queries materials in one category and warehouse, optionally narrowed by a material name, and
 * pages the results with an anchor and a page size. Fields are public, nullable and unchecked, and
 * toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class SearchMaterialsByCategoryCommand  {
    public Long categoryId;
    /**
     * Stored as given: no trimming, case change or empty-string check is done here.
     */
    public String materialName;
    public Integer namespaceId;
    public Long pageAnchor;
    /**
     * Not bounded here; a null, zero or negative size passes through unchanged.
     */
    public Integer pageSize;
    public Long warehouseId;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
