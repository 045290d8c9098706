/*
 * Models one bill record with its amounts, tax figures, date strings, contract and target
 * references, status bytes, covered apartments and a list of ThirdBillItem lines. Each field is
 * public and has a getter and setter that read or assign it directly, with no validation, copying
 * or cross-field arithmetic. canDelete is the only field with a starting value; the rest begin as
 * null. toString renders the instance through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.thirdPart;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ThirdBill{
    /**
     * This field belongs to each bill. It starts at 1, and setCanDelete changes it for this bill only.
     */
    public Byte canDelete = 1;

    /**
     * The tax and receivable figures are stored separately and nothing here computes one from
     * another. For example, setting taxRate to 0.06 leaves taxAmount and
     * amountReceivableWithoutTax unchanged, so the caller must keep them consistent.
     */
    public BigDecimal taxAmount;

    public String contractNum;

    /**
     * Dates are plain strings, as are dateStrEnd, dateStrDue, dateStr and dueDayDeadline. No
     * format is parsed or checked, so begin-before-end ordering is not enforced here.
     */
    public String dateStrBegin;

    public String dateStrEnd;

    public String dateStrDue;

    public Byte status;

    /**
     * Unlike canDelete, canModify has no starting value, so a new bill reports null here until it
     * is set.
     */
    public Byte canModify;

    /**
     * thirdPaid, status and deleteFlag are Byte codes stored as given, and this class defines
     * neither their meanings nor their allowed values.
     */
    public Byte thirdPaid;

    public BigDecimal amountReceivableWithoutTax;

    public String sourceId;

    /**
     * thirdBillId and sourceId are Strings, while contractId, targetId, categoryId and ownerId are
     * Longs. None of them is checked for presence or uniqueness.
     */
    public String thirdBillId;

    public String dateStr;

    public Byte deleteFlag;

    public BigDecimal taxRate;

    public Long contractId;

    public String dueDayDeadline;

    /**
     * amountOwn is not derived from the other amounts. A receivable of 100 with 40 received does
     * not set amountOwn to 60, because no method here does the subtraction.
     */
    public BigDecimal amountOwn;

    public Long targetId;

    public String targetName;

    public Long categoryId;

    public Long ownerId;

    public BigDecimal amountReceived;

    public BigDecimal amountReceivable;

    public Integer namespaceId;

    /**
     * apartments and billItems are held by reference: the setters keep the caller's list and the
     * getters return that same list, so changes made through either path show up in the bill.
     */
    public List<BuildingApartmentDTO> apartments;

    /**
     * Each item carries its own amounts. No code here sums them into the bill's totals or sets
     * each item's billId.
     */
    public List<ThirdBillItem> billItems;

    public Integer payType;

    /**
     * Accessor pair for the flag above. Calling the setter affects only this instance.
     */
    public Byte getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Byte canDelete) {
        // Passing null removes the starting value of 1, after which getCanDelete returns null.
        this.canDelete = canDelete;
    }

    public BigDecimal getAmountOwn() {
        return amountOwn;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public List<ThirdBillItem> getBillItems() {
        return billItems;
    }

    public Byte getCanModify() {
        return canModify;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrDue() {
        return dateStrDue;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public String getThirdBillId() {
        return thirdBillId;
    }

    public Byte getThirdPaid() {
        return thirdPaid;
    }

    public void setAmountOwn(BigDecimal amountOwn) {
        this.amountOwn = amountOwn;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillItems(List<ThirdBillItem> billItems) {
        this.billItems = billItems;
    }

    public void setCanModify(Byte canModify) {
        this.canModify = canModify;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrDue(String dateStrDue) {
        this.dateStrDue = dateStrDue;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setThirdBillId(String thirdBillId) {
        this.thirdBillId = thirdBillId;
    }

    public void setThirdPaid(Byte thirdPaid) {
        this.thirdPaid = thirdPaid;
    }

    @Override
    public String toString() {
        // Passes the whole bill, including its nested apartments and billItems, to
        // StringHelper.toJsonString; that helper decides how they are rendered.
        return StringHelper.toJsonString(this);
    }
}
