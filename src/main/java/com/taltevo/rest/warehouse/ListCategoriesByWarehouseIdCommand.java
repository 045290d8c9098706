/*
 * Query parameters for listing the categories of one warehouse: an Integer namespace id and a Long
 * warehouse id.
 */
package com.taltevo.rest.warehouse;

/**
 * Parameters of the list categories by warehouse id request.
 */
public class ListCategoriesByWarehouseIdCommand {
    public Integer namespaceId;
    /**
     * A boxed Long, so it is null when the caller gives no warehouse.
     */
    public Long warehouseId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
