/*
 * Holds scope identifiers (namespace, category, owner type and ID, organization, community) and a
 * list of asset approval IDs as a plain mutable bean. Every field is public and also has a getter
 * and setter, so direct field access and accessor calls read and write the same state. Nothing
 * here validates, defaults or copies a value, so every field starts as null.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MirrorAssetApprovalSettingsCommand {

    public Integer namespaceId;

    public Long categoryId;

    public String ownerType;

    public Long ownerId;

    public Long organizationId;

    public Long communityId;

    /**
     * The annotation restates Long.class because the List<Long> type argument is erased at
     * runtime. The setter keeps the caller's list reference, so later edits to that list show
     * through here.
     */
    @ItemType(Long.class)
    public List<Long> assetApprovalIds;

    public List<Long> getAssetApprovalIds() {
        return assetApprovalIds;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAssetApprovalIds(List<Long> assetApprovalIds) {
        this.assetApprovalIds = assetApprovalIds;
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
