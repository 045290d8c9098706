/*
 * Carries an invoice-apply setting: an owner given as a type string plus an id, scope ids for
 * organization, community, category and namespace, a flowMainId and a Byte invoiceApplyFlag.
 * Fields are public with pass-through getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class UpdateInvoiceApplySettingCommand {
    /**
     * Nothing here checks that ownerType and ownerId are both set or that they agree.
     */
    public String ownerType;
    public Long ownerId;
    public Long communityId;
    public Long organizationId;
    public Long categoryId;
    public Integer namespaceId;
    public Long flowMainId;
    /**
     * This is a Byte wrapper rather than a boolean, so null is a possible third value distinct
     * from any code.
     */
    public Byte invoiceApplyFlag;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public Byte getInvoiceApplyFlag() {
        return invoiceApplyFlag;
    }

    public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
        this.invoiceApplyFlag = invoiceApplyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
