/*
 * Carries a short form of an agent record for listings: identity, owner scope, nickname, avatar
 * and phone. It shares these field names and types with GetCustomerServiceResponse. It has no
 * userName, responsibilityArea, fileName or addressList, so converting between the two drops those
 * fields or must fill them.
 */
package com.taltevo.rest.servicehotline;

public class GetCustomerServicesResponse {
    public Long id;
    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
    public String nickName;
    /**
     * avatarUri and avatarUrl are separate fields, and setting one never updates the other.
     */
    public String avatarUri;
    public String avatarUrl;
    public String phone;
    /**
     * The agent's user number, held apart from id, which identifies the agent record itself.
     */
    public Long uid;

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPhone() {
        return phone;
    }

    public Long getUid() {
        return uid;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
