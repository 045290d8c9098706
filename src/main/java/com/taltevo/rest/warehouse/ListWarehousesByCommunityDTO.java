/*
 * Warehouse list entry with a Long id and a name, both null until set.
 */
package com.taltevo.rest.warehouse;

/**
 * Data of a list warehouses by community.
 */
public class ListWarehousesByCommunityDTO {
    /**
     * This key is named warehouseId here, whereas WarehouseDTO calls its Long key id.
     */
    public Long warehouseId;
    public String warehouseName;

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
