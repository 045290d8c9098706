/*
 * Adds the result of an available-amount query to the shared RestResponse base: it echoes the
 * namespace, organization and merchant identifiers and adds one total. Each field is public and
 * also reachable through a plain getter and setter.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.RestResponse;

public class AvailableAmountResponse extends RestResponse {

    public Integer namespaceId;

    public Long organizationId;

    public Long merchantId;

    /**
     * An Integer, so a response whose total was never set carries null, not zero; callers that add
     * to or compare it must check for null first.
     */
    public Integer totalAvailableAmount;

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Integer getTotalAvailableAmount() {
        return totalAvailableAmount;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setTotalAvailableAmount(Integer totalAvailableAmount) {
        this.totalAvailableAmount = totalAvailableAmount;
    }
}
