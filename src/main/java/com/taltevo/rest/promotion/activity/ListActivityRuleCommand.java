/*
 * Query parameters for listing activity rules by name, type, time range, status, merchant and
 * namespace, with page size and anchor. All members are plain accessors without validation.
 */
package com.taltevo.rest.promotion.activity;

public class ListActivityRuleCommand {

    private String name;
    /**
     * activityType is a primitive int that reads 0 when unset, while every other field is a
     * reference type and reads null.
     */
    private int activityType;
    private Long beginTime;
    private Long endTime;
    /**
     * status is a Byte here, unlike the int status in ListActivityExtensionsCommand.
     */
    private Byte status;
    /**
     * merchantId is an Integer here, whereas other commands in this package hold it as Long, so
     * copying between them needs an explicit conversion.
     */
    private Integer merchantId;
    private Long namespaceId;
    private Integer pageSize;
    private Long pageAnchor;

    public int getActivityType() {
        return activityType;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
