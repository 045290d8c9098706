/*
 * Carries the filters for a request that lists service goods: a service type, up to five levels of
 * tags each given as a key and a name, a category identifier, the unified interface identifier and
 * the merchant. All fields are public and mirrored by plain getters and setters with no checks or
 * defaults, so any field a caller leaves unset stays null.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class ServiceGoodsListCommand {
    /**
     * Boxed Long, so an omitted service type arrives as null rather than zero.
     */
    public Long serviceType;
    /**
     * Tag levels one to five each come as a key and name pair. Nothing here requires a deeper
     * level to be set only when the shallower ones are, so any mix of null and filled levels is
     * accepted as sent.
     */
    public String tag1Key;
    public String tag1Name;
    public String tag2Key;
    public String tag2Name;
    public String tag3Key;
    public String tag3Name;
    public String tag4Key;
    public String tag4Name;
    public String tag5Key;
    public String tag5Name;
    // 种类标识
    public String categoryId;
    // 统一接口标识
    public String apiType;
    // 商家标识
    public Long merchantId;

    public String getApiType() {
        return apiType;
    }

    public String getCategoryId() {
        return categoryId;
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

    public String getTag2Key() {
        return tag2Key;
    }

    public String getTag2Name() {
        return tag2Name;
    }

    public String getTag3Key() {
        return tag3Key;
    }

    public String getTag3Name() {
        return tag3Name;
    }

    public String getTag4Key() {
        return tag4Key;
    }

    public String getTag4Name() {
        return tag4Name;
    }

    public String getTag5Key() {
        return tag5Key;
    }

    public String getTag5Name() {
        return tag5Name;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public void setTag2Key(String tag2Key) {
        this.tag2Key = tag2Key;
    }

    public void setTag2Name(String tag2Name) {
        this.tag2Name = tag2Name;
    }

    public void setTag3Key(String tag3Key) {
        this.tag3Key = tag3Key;
    }

    public void setTag3Name(String tag3Name) {
        this.tag3Name = tag3Name;
    }

    public void setTag4Key(String tag4Key) {
        this.tag4Key = tag4Key;
    }

    public void setTag4Name(String tag4Name) {
        this.tag4Name = tag4Name;
    }

    public void setTag5Key(String tag5Key) {
        this.tag5Key = tag5Key;
    }

    public void setTag5Name(String tag5Name) {
        this.tag5Name = tag5Name;
    }
}
