/*
 * Holds four nullable query parameters: a Long bizType, a merchant id, an Integer namespace id and
 * a service type name, each with a plain getter and setter and no validation.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class FindServiceGoodsCommand {
    public Long bizType;
    public Long merchantId;
    public Integer namespaceId;
    public String serviceTypeName;
    
    /**
     * The explicit no-argument constructor sets nothing, so every field starts null.
     */
    public FindServiceGoodsCommand() {
    }

    public Long getBizType() {
        return bizType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }
}
