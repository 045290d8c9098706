/*
 * Request object for changing an invoice's received flag. It names the invoice by id, bill id and
 * invoice number, scopes the request by organization, community, category and namespace, and
 * carries the new flag. All fields are public with pass-through getters and setters, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class ModifyInvoiceReceivedFlagCommand {
    public Long invoiceId;
    public Long organizationId;
    public Long communityId;
    public Long categoryId;
    public Integer namespaceId;
    /**
     * invoiceId, billId and invoiceNum can each point at the target, and nothing here requires any
     * of them to be set or makes them agree.
     */
    public Long billId;
    public String invoiceNum;
    /**
     * InvoiceReceivedFlag.fromCode accepts only 0 or 1 and returns null for any other value,
     * including null.
     */
    public Byte invoiceReceivedFlag;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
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

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Byte getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    public void setInvoiceReceivedFlag(Byte invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
