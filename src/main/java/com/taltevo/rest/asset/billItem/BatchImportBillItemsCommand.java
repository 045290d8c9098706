/*
 * Groups six scoping values in one command object: owner type and id, customer type, category id,
 * org id and namespace id. It only stores them and checks none, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

public class BatchImportBillItemsCommand {

    /**
     * The fields are public as well as wrapped by accessors, so a caller can bypass the setters;
     * no setter checks its argument either.
     */
    public String   ownerType;
    public Long     ownerId;
    public String   customerType;
    public Long     categoryId;
    public Long     orgId;
    /**
     * namespaceId is an Integer, while the other ids are Long.
     */
    public Integer  namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCustomerType() {
        return customerType;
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

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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
