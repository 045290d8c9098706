/*
 * Query parameters for listing activity extensions: filters by name, merchant, status, activity
 * type and time range, plus page size and anchor for paging. The class only stores values and
 * applies no defaults or checks.
 */
package com.taltevo.rest.promotion.activity;

public class ListActivityExtensionsCommand {

    private String name;
    /**
     * operateStatus is a Byte, the type OperateStatus.fromCode accepts, and stays null when unset;
     * status and activityType are primitive int and read 0 when unset.
     */
    private Byte operateStatus;
    private int status;
    private int activityType;
    private Long beginTime;
    private Long endTime;
    private Long merchantId;
    /**
     * pageSize and pageAnchor are boxed and may both be null; no range is enforced here, so zero
     * or negative sizes pass through unchanged.
     */
    private Integer pageSize;
    private Long pageAnchor;
    private String merchantName;

    public int getActivityType() {
        return activityType;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public Byte getOperateStatus() {
        return operateStatus;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public int getStatus() {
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

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateStatus(Byte operateStatus) {
        this.operateStatus = operateStatus;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
