/*
 * Mutable holder for one material in one warehouse, with stock amount, reference price, product
 * amount and a chosen flag, exposed through public fields as well as getters and setters.
 * WarehousesAdapter compares wareHouseId and materialId against each stock row and reads isChoosen
 * to pick the row's icon and selection state.
 */
package com.taltevo.android.vendor.modual.propertyrepair.model;

import java.math.BigDecimal;

public class WarehouseType {
    public long id;
    public long wareHouseId;
    /**
     * Boxed and null until set; the adapter calls longValue on it, so it must be set before a list
     * holding this object is bound.
     */
    public Long materialId;
    public String name;
    public Long amount;
    public BigDecimal referencePrice;
    public Integer productAmount;
    public boolean isChoosen;

    public void setId(long id) {
        this.id = id;
    }

    public void setWareHouseId(long wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public long getWareHouseId() {
        return wareHouseId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public String getName() {
        return name;
    }

    public Long getAmount() {
        return amount;
    }

    public void setReferencePrice(BigDecimal price) {
        this.referencePrice = price;
    }

    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public void setChoosen(boolean choosen) {
        isChoosen = choosen;
    }

    public boolean isChoosen() {
        return isChoosen;
    }
}
