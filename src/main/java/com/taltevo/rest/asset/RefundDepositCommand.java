/*
 * Carries a deposit refund request: namespace, owner, organization, category and community keys,
 * the refund amount, time and settlement method, payee and account details, remarks, and the id of
 * the deposit being refunded. It is a mutable bean whose public fields and accessors share state.
 * No setter checks its input.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class RefundDepositCommand {
    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long organizationId;

    public Long categoryId;

    public Long communityId;

    //退款金额
    public BigDecimal refundAmount;

    //退款时间
    public Long refundTime;

    //结算方式
    public Integer settlementMethod;

    //收款户名
    public String payeeName;

    //收款账号
    public String refundAccount;

    //备注
    public String remarks;

    //押金id
    public Long depositId;

    /**
     * Free text that passes through unchanged. Null and empty values are both accepted.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    /**
     * The amount is stored as given. Null, zero, negative and any scale all pass through, because
     * this class does no range checks on the amount.
     */
    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * A plain Long with no unit fixed in this class. Turning it into a date is left to whoever
     * reads it.
     */
    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * An integer code whose allowed values are not listed here. Any integer, or null, is accepted.
     */
    public void setSettlementMethod(Integer settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    /**
     * Nothing here checks that the deposit id matches the owner, community or category keys set on
     * the same command.
     */
    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public Integer getSettlementMethod() {
        return settlementMethod;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public Long getDepositId() {
        return depositId;
    }

    @Override
    public String toString() {
        // Builds new text on each call from the current field values, so the output follows any
        // later setter calls.
        return StringHelper.toJsonString(this);
    }
}
