/*
 * Carries an owner, category, namespace and a list of Long ids. The setter stores the caller's
 * list by reference, so later changes to that list show through this object, and the list may be
 * null.
 */
package com.taltevo.rest.news;

import java.util.List;

public class UpdateOperateCommand {
    public Long ownerId;
    public String ownerType;
    public Long categoryId;

    public Integer namespaceId;
    /**
     * Kept in the order the caller gives; this class neither sorts nor removes duplicates.
     */
    public List<Long> idList;

    public Long getCategoryId() {
		return categoryId;
	}

	

	public List<Long> getIdList() {
        return idList;
    }

    public Integer getNamespaceId() {
        return namespaceId;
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

	public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
    
}
