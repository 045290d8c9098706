/*
 * Carries the inputs of a request for the goods scopes of one service type: the service type, the
 * unified interface identifier and the merchant id. Public fields with plain getters and setters;
 * unset values stay null.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class ServiceGoodsScopesCommand {
    // 服务类型，来自服务类型列表接口，（当非约车或通用商品的类型时，入参其它）
    public Long serviceType;
    // 统一接口标识
    public String apiType;
    // 商家id
    public Long merchantId;

    public String getApiType() {
        return apiType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getServiceType() {
        return serviceType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setServiceType(Long serviceType) {
        this.serviceType = serviceType;
    }
}
