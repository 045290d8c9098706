/*
 * Holds the web request inputs for fetching payee accounts: namespace, owner type and id,
 * organization id and category id. Each is a nullable field with plain accessors, and toString
 * calls StringHelper.toJsonString. ListPayeeAccountForPaymentWebResponse carries the matching
 * result.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * @Description: 用于web获取某园区下的收款单位
 **/
public class ListPayeeAccountForPaymentWebCommand {
    /**
     * No field carries a validation annotation, so any of them may arrive null and the handling
     * code must cope.
     */
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long orgId;
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
