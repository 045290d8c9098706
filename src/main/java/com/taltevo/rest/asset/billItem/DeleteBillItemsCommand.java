/*
 * Holds a list of bill item ids together with owner, category, org and namespace scope values. No
 * field carries a constraint, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeleteBillItemsCommand {

    public  String   ownerType;
    public  Long     ownerId;
    public  Long     categoryId;
    public  Long     orgId;
    public  Integer  namespaceId;
    /**
     * The list may be null or empty, and it may repeat an id, since nothing here deduplicates it.
     */
    public  List<Long>  billItemIds;

    public List<Long> getBillItemIds() {
        return billItemIds;
    }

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

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setBillItemIds(List<Long> billItemIds) {
        this.billItemIds = billItemIds;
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
