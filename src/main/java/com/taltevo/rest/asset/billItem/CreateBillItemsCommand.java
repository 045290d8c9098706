/*
 * Carries a list of SimpleBillItem together with owner type and id, and category, org and
 * namespace ids, as one command. Unlike CreateBillItemForBillCommand, nothing here is marked
 * @NotNull, so the list may be null or empty when read. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateBillItemsCommand {
    public  String   ownerType;
    public  Long     ownerId;
    public  Long     categoryId;
    public  Long     orgId;

    public  Integer  namespaceId;
    @ItemType(SimpleBillItem.class)
    public  List<SimpleBillItem>   simpleBillItems;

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

    public List<SimpleBillItem> getSimpleBillItems() {
        return simpleBillItems;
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

    /**
     * Stores the given list reference, so later changes to that list are visible through this
     * command.
     */
    public void setSimpleBillItems(List<SimpleBillItem> simpleBillItems) {
        this.simpleBillItems = simpleBillItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
