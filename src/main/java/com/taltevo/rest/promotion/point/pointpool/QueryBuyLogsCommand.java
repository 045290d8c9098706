/*
 * Describes a query for a point pool's purchase records. poolId and distributionType are required,
 * while the time window, order number, pay type and operator name are optional filters. pageAnchor
 * and pageSize carry anchor-based paging, matching the nextPageAnchor field of ResBuyLogsDTO.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

/**
 * 获取积分池充值记录请求
 */
public class QueryBuyLogsCommand {
    @NotNull
    public Long poolId;

    /**
     * beginTime and endTime are Long values with no unit stated here. Both are optional, and
     * nothing checks that beginTime comes before endTime.
     */
    public Long beginTime;
    public Long endTime;
    public String pointOrderNumber;
    /**
     * payType is a raw byte code rather than an enum, so any value from -128 to 127 is accepted at
     * this layer.
     */
    public Byte payType;
    public String operatorName;
    /**
     * distributionType is required even though the other filters are optional, so a validator
     * rejects a null here.
     */
    @NotNull
    public Byte distributionType;
    public Long pageAnchor;
    /**
     * pageSize has no bounds annotation, so a zero or negative size is passed on unchanged.
     */
    public Integer pageSize;

    public Long getBeginTime() {
        return beginTime;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getPayType() {
        return payType;
    }

    public String getPointOrderNumber() {
        return pointOrderNumber;
    }

    public Long getPoolId() {
        return poolId;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(Byte payType) {
        this.payType = payType;
    }

    public void setPointOrderNumber(String pointOrderNumber) {
        this.pointOrderNumber = pointOrderNumber;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }
}
