/*
 * Scopes an approval category listing by namespace, an Integer, and by owner, given as an id plus
 * an ownerType string. All three fields are public and nullable, with plain accessors.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list approval categories request.
 */
public class ListApprovalCategoriesCommand {
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
