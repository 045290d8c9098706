/*
 * Query parameters for showing activities and their rules for a user id, merchant and namespace,
 * filtered by activity type and paged by anchor and size.
 */
package com.taltevo.rest.promotion.activity;

public class ShowActivityAndRuleListCommand {

    private Long userId;
    private Long merchantId;
    private Long pageAnchor;
    private Integer pageSize;
    private Integer namespaceId;
    /**
     * activityType is a primitive int that reads 0 when unset; every other field is boxed and
     * reads null, including pageSize, for which no default is applied here.
     */
    private int activityType;

    public int getActivityType() {
        return activityType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getUserId() {
        return userId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
