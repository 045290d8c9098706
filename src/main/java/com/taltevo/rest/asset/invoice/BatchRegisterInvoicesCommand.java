/*
 * Carries a batch of invoice records, each an InvoiceBillDTO, to register together under one
 * category, namespace, community and organization. All fields are public and the accessors pass
 * values through unchanged.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 批量登记开票的请求参数，集团
 * <ul>
 *     <li>categoryId：资产账单的域空间对应的categoryId</li>
 *     <li>namespaceId: namespaceId</li>
 *     <li>communityId: communityId</li>
 *     <li>organizationId: organizationId</li>
 *     <li>invoiceBills: 发票信息列表</li>
 * </ul>
 */
public class BatchRegisterInvoicesCommand {

    //资产账单的categoryId
    public Long categoryId;

    /**
     * namespaceId
     */
    public Integer namespaceId;

    /**
     * communityId
     */
    public Long communityId;

    /**
     * organizationId
     */
    public Long organizationId;

    /**
     * 发票信息列表
     */
    @ItemType(InvoiceBillDTO.class)
    public List<InvoiceBillDTO> invoiceBills;

    /**
     * categoryId, communityId and organizationId are Long and namespaceId is Integer; any of them
     * may be null.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    /**
     * Returns the stored list itself, so edits through the result change this command; null if
     * never set, which differs from an empty batch.
     */
    public List<InvoiceBillDTO> getInvoiceBills() {
        return invoiceBills;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setInvoiceBills(List<InvoiceBillDTO> invoiceBills) {
        this.invoiceBills = invoiceBills;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString.
        return  StringHelper.toJsonString(this);
    }
}
