/*
 * Request to set lower and upper stock limits on one stock record within a namespace; toString
 * passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class WarehouseUpdateLimitStockCommand {

    /**
     * Stored as given: nothing here checks that lowerLimit is at most upperLimit, that either is
     * non-negative, or that either one is set.
     */
    public Long lowerLimit;
    
    public Integer namespaceId;
    
    public Long stockId;
    
    public Long upperLimit;

    public Long getLowerLimit() {
        return lowerLimit;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getStockId() {
        return stockId;
    }

    public Long getUpperLimit() {
        return upperLimit;
    }

    public void setLowerLimit(Long lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStockId(Long stockId) {
        this.stockId = stockId;
    }

    public void setUpperLimit(Long upperLimit) {
        this.upperLimit = upperLimit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
