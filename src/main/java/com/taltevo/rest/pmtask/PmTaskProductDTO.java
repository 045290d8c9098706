/*
 * The same type fills the goods list of both CreateOrderDetailsCommand and PmTaskOrderDTO, so one
 * good has the same shape in the request and in the reply.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * One good used for a repair task: the material, the warehouse it is taken from, how many and at what price.
 */
public class PmTaskProductDTO {
    public Long materialId;
    public Long warehouseId;
    public String productName;
    /**
     * The count of the good, as a boxed Integer that is null when not given.
     */
    public Integer productAmount;
    /**
     * The unit price, kept as an exact BigDecimal. No line total is stored, so 3 at 2.50 comes to
     * 7.50 only when the caller multiplies.
     */
    public BigDecimal productPrice;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
