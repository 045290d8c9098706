/*
 * Stock entry with its own id, a material id and name, a Long amount, a BigDecimal reference price
 * and a warehouse id, all null until set.
 */
package com.taltevo.rest.warehouse;

import java.math.BigDecimal;

/**
 * Data of a warehouse stock.
 */
public class WarehouseStockDTO {
    public Long id;
    public Long materialId;
    public String materialName;
    /**
     * This is a Long, so amounts are whole numbers and fractions cannot be stored here.
     */
    public Long amount;
    /**
     * BigDecimal keeps scale, so equals treats 1.0 and 1.00 as different; compare prices by value
     * with compareTo instead.
     */
    public BigDecimal referencePrice;
    public Long warehouseId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
