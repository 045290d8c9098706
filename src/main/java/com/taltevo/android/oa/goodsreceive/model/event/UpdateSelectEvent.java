/*
 * Event value carrying a selection type together with a warehouse id and a category id, set at
 * construction and changeable through setters.
 */
package com.taltevo.android.oa.goodsreceive.model.event;

public class UpdateSelectEvent {

    public int type;

    /**
     * Boxed Long, so the warehouse and category ids may be null, for example when no warehouse or
     * category has been picked for this type.
     */
    public Long warehouseId;

    public Long categoryId;

    public UpdateSelectEvent(int type, Long warehouseId, Long categoryId) {
        this.type = type;
        this.warehouseId = warehouseId;
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
