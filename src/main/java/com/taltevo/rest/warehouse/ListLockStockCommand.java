/*
 * Asks for one page of locked stock of a material within a namespace. All four fields are nullable
 * and unchecked, and toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class ListLockStockCommand {


    public Long materialId;


    public Integer namespaceId;

    /**
     * pageAnchor and pageSize are stored as given; a null anchor or size is not replaced by any
     * default here, and a zero or negative size is not rejected.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getMaterialId() {
        return materialId;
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

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
