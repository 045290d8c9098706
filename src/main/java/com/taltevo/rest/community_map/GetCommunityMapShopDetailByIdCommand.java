/*
 * Request parameters for one shop's map detail. They name the shop by id within a namespace, and
 * give its owner as a type string plus an id.
 */
package com.taltevo.rest.community_map;

/**
 * Parameters of the get community map shop detail by id request.
 */
public class GetCommunityMapShopDetailByIdCommand {
    public Integer namespaceId;
    /**
     * String code; CommunityMapOwnerType.fromCode maps it and returns null for anything other than
     * its single defined code.
     */
    public String ownerType;
    public Long ownerId;
    public Long shopId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
