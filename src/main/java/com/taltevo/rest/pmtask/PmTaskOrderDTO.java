/*
 * Serves as the payload of GetOrderDetailsRestResponse. It mirrors the fees and goods of
 * CreateOrderDetailsCommand and adds its own id and a total amount.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;
import java.util.List;

/**
 * The fees of a repair task: service fee, goods fee, their total and the goods used.
 */
public class PmTaskOrderDTO {
    /**
     * This is the id of this record, separate from taskId, which points to the repair task.
     */
    public Long id;
    public Long taskId;
    public BigDecimal serviceFee;
    public BigDecimal productFee;
    /**
     * The total is stored as given, not summed here. For example, a serviceFee of 20.00 and a
     * productFee of 8.00 would match a total of 28.00.
     */
    public BigDecimal totalAmount;
    public List<PmTaskProductDTO> products;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getProductFee() {
        return productFee;
    }

    public void setProductFee(BigDecimal productFee) {
        this.productFee = productFee;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<PmTaskProductDTO> getProducts() {
        return products;
    }

    public void setProducts(List<PmTaskProductDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
