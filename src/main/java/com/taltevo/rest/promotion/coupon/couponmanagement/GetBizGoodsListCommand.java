/*
 * Holds filter parameters for a goods listing: a String category id, a merchant id, a Long
 * serviceType, a namespace id, a service type name and five key and name tag pairs, all nullable.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class GetBizGoodsListCommand {
    public String categoryId;

    /**
     * merchantId has no getter or setter, unlike categoryId and namespaceId, so it can be reached
     * only through the public field.
     */
    public Long merchantId;

    public Long serviceType;

    public Integer namespaceId;

    public String serviceTypeName;
    public String tag1Key;
    public String tag1Name;
    /**
     * The tag2 to tag5 pairs likewise have no accessors; only the tag1 pair can be read or set
     * through methods.
     */
    public String tag2Key;
    public String tag2Name;
    public String tag3Key;
    public String tag3Name;
    public String tag4Key;
    public String tag4Name;
    public String tag5Key;
    public String tag5Name;


    public GetBizGoodsListCommand() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getTag1Key() {
        return tag1Key;
    }

    public String getTag1Name() {
        return tag1Name;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setServiceType(Long serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setTag1Key(String tag1Key) {
        this.tag1Key = tag1Key;
    }

    public void setTag1Name(String tag1Name) {
        this.tag1Name = tag1Name;
    }
}
