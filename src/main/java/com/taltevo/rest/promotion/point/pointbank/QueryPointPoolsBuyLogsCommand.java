/*
 * Filter for querying point pool purchase logs: merchant name, a required namespace, operation
 * type, pay type, distribution type, a begin and end time, and anchor paging. Every filter except
 * namespaceId is boxed and unconstrained, so any may be null. toString renders the command as JSON
 * through StringHelper, so printing it shows all its filter values.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class QueryPointPoolsBuyLogsCommand{

    public String merchantName;
    /**
     * With Bean Validation applied, a query without namespaceId is rejected before it runs.
     */
    @NotNull
    public Integer namespaceId;
    //操作类型
    public Byte operateType;
    //订单来源
    public Byte payType;
    /**
     * The anchor and page size are optional boxed values with no range limits here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    /**
     * A byte code, held like payType and operateType.
     */
    public Byte distributionType;

    /**
     * beginTime and endTime are plain Long values; nothing here checks that begin comes before
     * end.
     */
    public Long beginTime;

    public Long endTime;

    public Long getBeginTime() {
        return beginTime;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * Can be resolved with OperateType.fromCode, which returns null for codes other than 1, 2 or
     * 3.
     */
    public Byte getOperateType() {
        return operateType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Can be resolved with PayType.fromCode, for example (byte) 1 to AccountBalance.
     */
    public Byte getPayType() {
        return payType;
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

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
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

    /**
     * Delegates to StringHelper.toJsonString instead of the default Object.toString identity hash,
     * so the output shows the field values.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
