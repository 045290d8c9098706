/*
 * Holds a summary of one bill as plain data: public fields mirrored one-to-one by getters and
 * setters, with money as BigDecimal, dates and times as strings, and statuses and flags as Byte
 * codes. Nothing is computed, validated or kept consistent here, so whoever builds an instance
 * must set each related value, such as the with-tax and without-tax amounts, on its own. Fields
 * can be read or written directly or through the accessors, and both reach the same storage. Some
 * list fields carry @ItemType to name their element class, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.billItem.SimpleBillItemDTO;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and is filled field by field.
 */
public class BriefBillDTO {
    /**
     * Ids and counts are boxed (Long, Integer, Byte), so an unset value stays null instead of
     * defaulting to 0, and callers that unbox must check for null first.
     */
    public Long billId;

    public String sourceType;

    public Long ownerId;

    public String ownerType;

    /**
     * Nothing here converts between dueDayCount and the dueDayDeadline string, so each must be set
     * on its own.
     */
    public Long dueDayCount;

    public Long billGroupId;

    /**
     * Nothing here works out amountOwed from amountReceivable and amountReceived; for example,
     * setting 100 receivable and 30 received leaves amountOwed null until it is set.
     */
    public BigDecimal amountOwed;

    public BigDecimal amountReceivable;

    public BigDecimal amountReceived;

    /**
     * The without-tax amounts run parallel to the three above, and taxAmount is not derived from
     * any difference between the two sets.
     */
    public BigDecimal amountOwedWithoutTax;

    public BigDecimal amountReceivableWithoutTax;

    public BigDecimal amountReceivedWithoutTax;

    public BigDecimal amountToBeInvoiced;

    public BigDecimal invoicedAmount;

    public List<String> invoiceNums;

    public Byte invoiceApplyStatus;

    public BigDecimal taxAmount;

    public String contractNum;

    public Long contractId;

    @ItemType(String.class)
    public List<String> chargingItemNameList;

    /**
     * All date and time values are kept as strings with no format checked here, so any comparison
     * or date arithmetic needs parsing by the caller.
     */
    public String dueDayDeadline;
    public String dateStrDue;
    public String dateStrBegin;
    public String dateStrEnd;
    public String dateStr;
    /**
     * The Byte status and flag codes are stored as given; no range is enforced and no meaning is
     * attached in this class.
     */
    public Byte billStatus;
    public String paymentTime;
    //   value :-1 不需要置灰; value: 0 需要置灰(前端入参控制),  value: 1 切回到未出账但不可改回初始状态（无需前端入参控制）
    public Byte isReadOnly;
    public Byte deleteFlag;
    public String noticetel;

    /**
     * 账单总金额
     */
    public BigDecimal amountTotalReceivable;

    /**
     * 账单违约金额
     */
    public BigDecimal amountLateFee;

    /**
     * targetType 应用对象类型
     */
    public String targetType;

    /**
     * targetId 应用对象Id
     */
    public Long targetId;

    /**
     * targetName 应用对象名称
     */
    public String targetName;

    /**
     * sourceName 账单来源名称 （合同编号）
     */
    public String sourceName;


    /**
     * ChargingItemInfoDTO compares equal by id alone, so any de-duplication of this list by
     * equals, for example through a Set, keeps one entry per id even when the names differ.
     */
    @ItemType(ChargingItemInfoDTO.class)
    public List<ChargingItemInfoDTO> chargingItems;

    @ItemType(SimpleBillItemDTO.class)
    public List<SimpleBillItemDTO> billItems;

    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    public Byte invoiceReceivedFlag;

    public String billGroupName;

    /**
     * canModify and canDelete are plain data; no setter or other member here checks them before a
     * field changes.
     */
    public Byte canModify;

    public Byte canDelete;

    public String customerTel;

    public Integer namespaceId;

    /**
     * 是否显示修改出账时间按钮，0:不显示，1：显示
     */
    public Byte modifyPaymentTimeFlag;

    public String createInvoiceFailureReason;

    public String itemDateStrBegin;

    public String itemDateStrEnd;

    public Long categoryId;

    public Integer paymentType;

    public List<Byte> invoiceTypes;

    public Byte invoiceStatus;

    /**
     * Each getter returns the stored reference, so a list obtained here is the same object this
     * instance holds, and changes to it show up in later reads.
     */
    public BigDecimal getAmountLateFee() {
        return amountLateFee;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountOwedWithoutTax() {
        return amountOwedWithoutTax;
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

    public BigDecimal getAmountReceivedWithoutTax() {
        return amountReceivedWithoutTax;
    }

    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public BigDecimal getAmountTotalReceivable() {
        return amountTotalReceivable;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillId() {
        return billId;
    }

    public List<SimpleBillItemDTO> getBillItems() {
        return billItems;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public Byte getCanDelete() {
        return canDelete;
    }

    public Byte getCanModify() {
        return canModify;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public List<String> getChargingItemNameList() {
        return chargingItemNameList;
    }

    public List<ChargingItemInfoDTO> getChargingItems() {
        return chargingItems;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCreateInvoiceFailureReason() {
        return createInvoiceFailureReason;
    }

    public String getCustomerTel() {
        return customerTel;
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

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public Byte getInvoiceApplyStatus() {
        return invoiceApplyStatus;
    }

    public List<String> getInvoiceNums() {
        return invoiceNums;
    }

    public Byte getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    public Byte getInvoiceStatus() {
        return invoiceStatus;
    }

    public List<Byte> getInvoiceTypes() {
        return invoiceTypes;
    }

    public BigDecimal getInvoicedAmount() {
        return invoicedAmount;
    }

    public Byte getIsReadOnly() {
        return isReadOnly;
    }

    public String getItemDateStrBegin() {
        return itemDateStrBegin;
    }

    public String getItemDateStrEnd() {
        return itemDateStrEnd;
    }

    public Byte getModifyPaymentTimeFlag() {
        return modifyPaymentTimeFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNoticetel() {
        return noticetel;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Each setter stores its argument as is, with no copy and no null check; after
     * setApartments(list) followed by list.add(x), getApartments() also contains x.
     */
    public void setAmountLateFee(BigDecimal amountLateFee) {
        this.amountLateFee = amountLateFee;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountOwedWithoutTax(BigDecimal amountOwedWithoutTax) {
        this.amountOwedWithoutTax = amountOwedWithoutTax;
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

    public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
        this.amountReceivedWithoutTax = amountReceivedWithoutTax;
    }

    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItems(List<SimpleBillItemDTO> billItems) {
        this.billItems = billItems;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setCanDelete(Byte canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanModify(Byte canModify) {
        this.canModify = canModify;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemNameList(List<String> chargingItemNameList) {
        this.chargingItemNameList = chargingItemNameList;
    }

    public void setChargingItems(List<ChargingItemInfoDTO> chargingItems) {
        this.chargingItems = chargingItems;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCreateInvoiceFailureReason(String createInvoiceFailureReason) {
        this.createInvoiceFailureReason = createInvoiceFailureReason;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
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

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public void setInvoiceApplyStatus(Byte invoiceApplyStatus) {
        this.invoiceApplyStatus = invoiceApplyStatus;
    }

    public void setInvoiceNums(List<String> invoiceNums) {
        this.invoiceNums = invoiceNums;
    }

    public void setInvoiceReceivedFlag(Byte invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    public void setInvoiceStatus(Byte invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceTypes(List<Byte> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public void setInvoicedAmount(BigDecimal invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public void setIsReadOnly(Byte isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setItemDateStrBegin(String itemDateStrBegin) {
        this.itemDateStrBegin = itemDateStrBegin;
    }

    public void setItemDateStrEnd(String itemDateStrEnd) {
        this.itemDateStrEnd = itemDateStrEnd;
    }

    public void setModifyPaymentTimeFlag(Byte modifyPaymentTimeFlag) {
        this.modifyPaymentTimeFlag = modifyPaymentTimeFlag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNoticetel(String noticetel) {
        this.noticetel = noticetel;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public String toString() {
        // Output is whatever StringHelper.toJsonString renders from this object, not the default
        // class-and-hash text.
        return StringHelper.toJsonString(this);
    }
}
