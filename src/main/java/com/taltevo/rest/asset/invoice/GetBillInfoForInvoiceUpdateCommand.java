/*
 * Carries the same ids as the invoice-issuing bill lookup (category, namespace, community,
 * organization and bill) for fetching one bill's details before an invoice is changed. The class
 * has no logic of its own; values move through public fields or plain accessors.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

/**
 * 获取收款单信息用于修改发票的请求参数，集团（运营后台使用）
 * <ul>
 *     <li>categoryId：资产账单的域空间对应的categoryId</li>
 *     <li>namespaceId: namespaceId</li>
 *     <li>communityId: communityId</li>
 *     <li>organizationId: organizationId</li>
 *     <li>billId: billId</li>
 * </ul>
 */
public class GetBillInfoForInvoiceUpdateCommand {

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
     * billId
     */
    public Long billId;


    /**
     * A null billId is stored and returned as null; nothing here requires it to be set.
     */
    public Long getBillId() {
        return billId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    /**
     * Integer, unlike the Long-typed ids beside it.
     */
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    /**
     * Setters overwrite without checks, so a later call replaces an earlier id.
     */
    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
