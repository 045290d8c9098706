/*
 * Collects one web payment submission: the time and amount received, the payment type, settled
 * bills as nested CreateBalancePayRecordCommand entries, and ids of unsettled bill items. It also
 * carries owner, organization, category and payee ids. It is a mutable bean with plain accessors,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.CreateBalancePayRecordCommand;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CreateBalanceRecordsForPaymentWebCommand {
    public Integer namespaceId;

    /**
     * Kept as raw text with no parsing or format check here, so whoever reads it must parse it and
     * handle bad input.
     */
    public String paymentTime;
    /**
     * A single total. Nothing here ties it to the entries in settledBillPayCommandList.
     */
    public BigDecimal amountReceived;
    /**
     * This is an Integer, while the enums in this package use Byte codes. Integer.equals on a Byte
     * is always false, so narrow it and check for null before comparing.
     */
    public Integer paymentType;
    public String description;
    /**
     * The annotation value matches the list's type argument, so change both together.
     */
    @ItemType(CreateBalancePayRecordCommand.class)
    public List<CreateBalancePayRecordCommand> settledBillPayCommandList;
    /**
     * Declares Long as the element class. Nothing checks these ids for duplicates or for overlap
     * with the settled entries.
     */
    @ItemType(Long.class)
    public List<Long> unSettledBillItemIds;
    public Long currentUserId;

    public Long categoryId;
    public Long orgId;

    public Long ownerId;
    public String ownerType;
    public String receiptDocumentKey;

    public Long bizPayeeId;

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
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

    public String getReceiptDocumentKey() {
        return receiptDocumentKey;
    }

    public List<CreateBalancePayRecordCommand> getSettledBillPayCommandList() {
        return settledBillPayCommandList;
    }
    
    public List<Long> getUnSettledBillItemIds() {
        return unSettledBillItemIds;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public void setReceiptDocumentKey(String receiptDocumentKey) {
        this.receiptDocumentKey = receiptDocumentKey;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * the getter. setUnSettledBillItemIds behaves the same way.
     */
    public void setSettledBillPayCommandList(
            List<CreateBalancePayRecordCommand> settledBillPayCommandList) {
        this.settledBillPayCommandList = settledBillPayCommandList;
    }

    public void setUnSettledBillItemIds(List<Long> unSettledBillItemIds) {
        this.unSettledBillItemIds = unSettledBillItemIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
