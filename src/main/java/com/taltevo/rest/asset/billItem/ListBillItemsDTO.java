/*
 * Describes one row in a paged bill item listing: identifiers, status and delete codes, the period
 * dates as strings, three money amounts, contract data, the customer phone, a remark and apartment
 * details. It only holds data. Its public fields are also reached through getters and setters, and
 * no logic ties the fields together, so each value is stored as given and none is derived from
 * another. toString renders the row as JSON through StringHelper.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>Description: 分页查询账单明细模型</p>
 * <li>billItemId: 账单条目id</li>
 * <li>billId: 账单id</li>
 * <li>customerTel: 客户电话</li>
 * <li>remark: 备注</li>
 * <li>dateStrBegin：账期起始日期</li>
 * <li>dateStrEnd: 账期截止日期</li>
 * <li>amountReceivable: 应收金额</li>
 * <li>amountReceived: 实收金额</li>
 * <li>amountOwed: 欠费金额</li>
 * <li>contractId: 合同id</li>
 * <li>apartments:房间信息</li>
 */
public class ListBillItemsDTO {
    public Long billItemId;
    public Long billId;
    /**
     * Status and delete state are carried as Byte codes; this class gives them no meaning and does
     * no range check.
     */
    public Byte billItemStatus;
    public Byte deleteFlag;
    /**
     * The period begin and end are strings, so no format check and no check that begin comes
     * before end happens here.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    /**
     * BigDecimal keeps the amounts exact, but nothing here requires owed to equal receivable minus
     * received. For example, 100.00, 60.00 and 40.00 are each set on their own, and a mismatch
     * would be stored as is.
     */
    public BigDecimal amountReceivable;
    public BigDecimal amountReceived;
    public BigDecimal amountOwed;
    /**
     * contractId is a String in this row, while ListBillItemsByConditionsCommand uses a Long
     * contractId, so callers have to convert between the two.
     */
    public String contractId;
    public String contractNum;
    public String customerTel;
    public String remark;
    /**
     * The same Byte code also appears on ListBillItemsResponse, where it applies to the whole
     * response rather than to a single row.
     */
    public Byte billItemClassType;

    public Byte getBillItemClassType() {
        return billItemClassType;
    }

    public void setBillItemClassType(Byte billItemClassType) {
        this.billItemClassType = billItemClassType;
    }

    /**
     * Holds the apartment details of the row as BuildingApartmentDTO entries; the list is stored
     * by reference through its setter.
     */
    public List<BuildingApartmentDTO> apartments;

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Byte getBillItemStatus() {
        return billItemStatus;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setBillItemStatus(Byte billItemStatus) {
        this.billItemStatus = billItemStatus;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
