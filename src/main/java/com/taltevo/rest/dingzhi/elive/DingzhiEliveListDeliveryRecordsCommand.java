/*
 * Collects the filters for listing delivery records: a date range, carrier code, item type,
 * keywords, order status, sender company and paging. Fields are public with getters and setters,
 * and toString emits JSON via StringHelper. Every filter is a boxed or reference type, so an unset
 * one is null rather than zero.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.util.StringHelper;

public class DingzhiEliveListDeliveryRecordsCommand {
    // 开始日期
    public String beginDate;

    // 结束日期
    public String endDate;

    // 物流公司代码
    public String expressCompany;

    // 快递的物品类型
    public Byte expressType;

    // 搜索关键字
    public String keywords;

    // 订单状态
    public Byte orderStatus;

    // 页号
    public Integer pageNo;

    // 页大小
    public Integer pageSize;

    // 寄件公司名字
    public String senderCompanyName;

    /**
     * Begin and end dates are plain strings; no format or ordering between them is checked here.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public Byte getExpressType() {
        return expressType;
    }

    public String getKeywords() {
        return keywords;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    /**
     * Page number and size are boxed Integers with no default or lower bound here, so null or zero
     * passes through to whoever reads them.
     */
    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSenderCompanyName() {
        return senderCompanyName;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressType(Byte expressType) {
        this.expressType = expressType;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSenderCompanyName(String senderCompanyName) {
        this.senderCompanyName = senderCompanyName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
