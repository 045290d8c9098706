/*
 * Carries the profile of a customer-service member for an update: the scope (namespace, owner,
 * owner type), the record id, nickname, staff uid, service area text, avatar data and a list of
 * hotline addresses. Fields are public with plain getters and setters and no validation. Only
 * addressList has a default value.
 */
package com.taltevo.rest.servicehotline;

import java.util.ArrayList;
import java.util.List;

public class UpdateServiceCommand {

    /**
     * 域空间，固定传
     */
    public Integer namespaceId;

    /**
     * ownerId  就是 orgId
     */
    public Long ownerId;

    /**
     * ownerType  默认就行了
     */
    public String ownerType;

    /**
     * Record id with no default; a null is stored and returned unchanged.
     */
    public Long id;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 对应的员工Id
     */
    public Long uid;

    /**
     * 服务范围
     */
    public String responsibilityArea;

    /**
     * 头像uri
     */
    public String avatarUri;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件访问地址
     */
    public String avatarUrl;

    /**
     * Starts as an empty ArrayList, so getAddressList returns an empty list, not null, on a new
     * instance. setAddressList replaces the reference, even with null, and the getter hands back
     * that same list object, so edits through it change this command.
     */
    public List<HotlineAddressDto> addressList = new ArrayList<>();

    public List<HotlineAddressDto> getAddressList() {
        return addressList;
    }

    /**
     * avatarUri and avatarUrl are separate strings; nothing here derives one from the other.
     */
    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFileName() {
        return fileName;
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

    public String getResponsibilityArea() {
        return responsibilityArea;
    }

    public Long getUid() {
        return uid;
    }

    public void setAddressList(List<HotlineAddressDto> addressList) {
        this.addressList = addressList;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setResponsibilityArea(String responsibilityArea) {
        this.responsibilityArea = responsibilityArea;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
