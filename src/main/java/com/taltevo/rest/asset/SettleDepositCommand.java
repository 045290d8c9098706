/*
 * Carries the input for settling one deposit: the deposit, the account code, category,
 * organization, community, owner and namespace it belongs to, plus the settlement amount and a
 * note. All fields are public, nullable wrapper types with plain accessors, and none of them is
 * checked here.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class SettleDepositCommand {
    public Long accountCodeId;
    public Long categoryId;
    public Long organizationId;
    public Long communityId;
    public Long depositId;
    /**
     * The owner is given as a type string together with ownerId; the pair is stored as is and the
     * two are not checked against each other.
     */
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    /**
     * BigDecimal keeps the exact decimal amount; its sign and scale are not limited here, so zero
     * or negative values pass through unchanged.
     */
    public BigDecimal settlementAmount;
    public String settlementNote;

    public Long getAccountCodeId() {
        return accountCodeId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getDepositId() {
        return depositId;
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

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public String getSettlementNote() {
        return settlementNote;
    }


    public void setAccountCodeId(Long accountCodeId) {
        this.accountCodeId = accountCodeId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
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

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSettlementNote(String settlementNote) {
        this.settlementNote = settlementNote;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString over the whole command.
        return StringHelper.toJsonString(this);
    }
}
