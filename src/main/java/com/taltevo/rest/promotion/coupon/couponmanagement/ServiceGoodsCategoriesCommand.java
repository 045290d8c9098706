/*
 * Carries the inputs of a request for goods categories under one service type: the service type, a
 * first-level tag as a key and a name, the unified interface identifier and the merchant. Fields
 * are public and mirrored by plain getters and setters, with no checks or defaults.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class ServiceGoodsCategoriesCommand {
    // 服务类型，来自服务类型列表接口，（当非约车或通用商品的类型时，入参其它）
    public Long serviceType;
    /**
     * Key and name travel as a pair, but nothing here makes them agree or requires both to be set.
     */
    public String tag1Key;
    public String tag1Name;
    // 统一接口标识
    public String apiType;
    // 商家标识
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

    public String getTag1Key() {
        return tag1Key;
    }

    public String getTag1Name() {
        return tag1Name;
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

    public void setTag1Key(String tag1Key) {
        this.tag1Key = tag1Key;
    }

    public void setTag1Name(String tag1Name) {
        this.tag1Name = tag1Name;
    }
}
