/*
 * Warehouse data: a Long id and a name, plus the owner given as an ownerType string and an ownerId
 * number, all stored without checks.
 */
package com.taltevo.rest.warehouse;

/**
 * Data of a warehouse.
 */
public class WarehouseDTO {
    /**
     * These have the same String and Long types as the owner fields of SearchWarehousesCommand.
     */
    public String ownerType;
    public Long ownerId;
    public Long id;
    public String name;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
