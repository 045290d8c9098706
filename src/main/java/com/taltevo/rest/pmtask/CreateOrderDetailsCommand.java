/*
 * Bundles a repair task id, its owner type, owner id and namespace, two BigDecimal fees and a list
 * of PmTaskProductDTO goods into one request. toString prints the whole request as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;
import java.util.List;

/**
 * Request of the create order details call (also sent to modify them): the fees of a repair task and the goods used.
 */
public class CreateOrderDetailsCommand {
    public Long taskId;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    /**
     * The fees are kept as BigDecimal so that amounts stay exact decimals rather than binary
     * floating point values.
     */
    public BigDecimal serviceFee;
    /**
     * This fee is sent as its own value and is not worked out here from products. For example,
     * goods of 2 at 3.50 and 1 at 1.00 would match a fee of 8.00.
     */
    public BigDecimal productFee;
    /**
     * The getter returns this list itself, so edits made to the returned list change the request.
     */
    public List<PmTaskProductDTO> products;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
