/*
 * Carries the input for recording a balance payment against bills: the bill items being paid, the
 * amounts received, owner and scope identifiers, and payment details. Every field is public and
 * also has a getter and setter that only read or assign, so a value written straight to a field
 * and one written through a setter end up in the same place with no extra checks. The constructor
 * is the only place a default is applied. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.billItem.SimpleBillItemDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateBalancePayRecordCommand {
    /**
     * The NotNull constraint takes effect only when a Bean Validation validator is run on this
     * object; nothing in this class rejects a null list, and an empty list passes the constraint.
     */
    @NotNull
    public List<SimpleBillItemDTO> billItemList;
    public String receiptDocumentKey;
    public Long categoryId;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    /**
     * Like billItemList, amountReceived is checked only by an external validator; the late-fee and
     * general-order amounts below carry no constraint and stay null unless set.
     */
    @NotNull
    public BigDecimal amountReceived;
    public BigDecimal amountReceivedLateFee;
    public BigDecimal amountGeneralOrder;
    public Long billId;
    public Long generalOrderId;
    public String generalOrderNumber;
    public String description;
    public Long dueDayCount;
    /**
     * Held as a Byte code rather than a boolean; because the constructor presets it, it is null
     * only if a caller sets it to null explicitly.
     */
    public Byte checkPrivilegeFlag;
    public Long organizationId;
    public Integer paymentType;
    /**
     * The payment time is kept as a raw string; this class does no parsing or format check.
     */
    public String paymentTime;
    public Long paymentUid;
    public Long appId;
    public Long currentUserId;

    public CreateBalancePayRecordCommand() {
        // Presetting the flag here means any instance made with this constructor carries the TRUE
        // code of AssetGeneralFlagType unless a caller later overwrites it, instead of starting as
        // null like every other field.
        this.checkPrivilegeFlag = AssetGeneralFlagType.TRUE.getCode();
    }

    public BigDecimal getAmountGeneralOrder() {
        return amountGeneralOrder;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public BigDecimal getAmountReceivedLateFee() {
        return amountReceivedLateFee;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getBillId() {
        return billId;
    }

    public List<SimpleBillItemDTO> getBillItemList() {
        return billItemList;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getCheckPrivilegeFlag() {
        return checkPrivilegeFlag;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public String getDescription() {
        return description;
    }

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public Long getGeneralOrderId() {
        return generalOrderId;
    }

    public String getGeneralOrderNumber() {
        return generalOrderNumber;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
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

    public Long getPaymentUid() {
        return paymentUid;
    }

    public String getReceiptDocumentKey() {
        return receiptDocumentKey;
    }

    public void setAmountGeneralOrder(BigDecimal amountGeneralOrder) {
        this.amountGeneralOrder = amountGeneralOrder;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountReceivedLateFee(BigDecimal amountReceivedLateFee) {
        this.amountReceivedLateFee = amountReceivedLateFee;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list are
     * visible through this command and through getBillItemList.
     */
    public void setBillItemList(List<SimpleBillItemDTO> billItemList) {
        this.billItemList = billItemList;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheckPrivilegeFlag(Byte checkPrivilegeFlag) {
        this.checkPrivilegeFlag = checkPrivilegeFlag;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public void setGeneralOrderId(Long generalOrderId) {
        this.generalOrderId = generalOrderId;
    }

    public void setGeneralOrderNumber(String generalOrderNumber) {
        this.generalOrderNumber = generalOrderNumber;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

    public void setPaymentUid(Long paymentUid) {
        this.paymentUid = paymentUid;
    }

    public void setReceiptDocumentKey(String receiptDocumentKey) {
        this.receiptDocumentKey = receiptDocumentKey;
    }

    @Override
    public String toString() {
        // The text produced depends entirely on StringHelper.toJsonString applied to this object;
        // the class adds nothing of its own.
        return StringHelper.toJsonString(this);
    }
}
