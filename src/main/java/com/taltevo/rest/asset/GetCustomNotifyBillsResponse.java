/*
 * Gathers what a custom bill notification shows for one bill group: the group's id and name, the
 * bill ids involved, the current bill, a list of past bills, the past and total amounts owed, and
 * a remark. The fields are public with plain getters and setters. toString renders the object,
 * nested ListBillDetailVO values included, through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class GetCustomNotifyBillsResponse {
    public Long billGroupId;

    public String billGroupName;

    /**
     * Like the other lists here, billIdList is stored and returned by reference.
     */
    public List<Long> billIdList;

    public ListBillDetailVO currentBill;

    /**
     * The two BigDecimal totals are stored as given. Nothing here recomputes them from currentBill
     * or pastBillList, so whoever fills the object must keep them consistent.
     */
    public BigDecimal pastBillAmountOwed;

    public List<ListBillDetailVO> pastBillList;

    public String remark;

    public BigDecimal totalAmountOwed;

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public ListBillDetailVO getCurrentBill() {
        return currentBill;
    }

    public BigDecimal getPastBillAmountOwed() {
        return pastBillAmountOwed;
    }

    public List<ListBillDetailVO> getPastBillList() {
        return pastBillList;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }

    public void setCurrentBill(ListBillDetailVO currentBill) {
        this.currentBill = currentBill;
    }

    public void setPastBillAmountOwed(BigDecimal pastBillAmountOwed) {
        this.pastBillAmountOwed = pastBillAmountOwed;
    }

    public void setPastBillList(List<ListBillDetailVO> pastBillList) {
        this.pastBillList = pastBillList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
