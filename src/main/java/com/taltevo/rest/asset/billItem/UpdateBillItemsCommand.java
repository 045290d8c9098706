/*
 * Request object that carries a scope (namespace, owner type and id, organization, category) plus
 * a list of SimpleBillItem entries to update. Every field is public and also has a plain getter
 * and setter, so both ways of access read and write the same state.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateBillItemsCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public Long orgId;
    public Long categoryId;
    /**
     * The annotation names SimpleBillItem as the element class, which the erased List type cannot
     * supply at runtime.
     */
    @ItemType(SimpleBillItem.class)
    public List<SimpleBillItem> simpleBillItems;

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
     * Returns the stored list itself, so changes a caller makes to it show up in the command.
     */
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

    public void setSimpleBillItems(List<SimpleBillItem> simpleBillItems) {
        this.simpleBillItems = simpleBillItems;
    }

    /**
     * Builds the text form by handing the whole object to StringHelper.toJsonString.
     */
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
