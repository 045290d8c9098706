/*
 * A record describing one customer-service agent: owner, user id, status, display name, namespace,
 * and the avatar as both URL and URI. It also holds the responsibility area as text and as an id
 * string, plus who created it and when. Fields are public and boxed, so anything unset reads as
 * null, and the accessors do no conversion.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

/**
 * <ul>
 * <li>id: 客服id</li>
 * <li>status: 客服状态 0 删除 2 使用中</li>
 * <li>nickName: 客服昵称</li>
 * <li>namespaceId: 域空间id</li>
 * <li>avatarUrl: 客服头像</li>
 * <li>avatarUri: 客服头像uri</li>
 * <li>responsibilityArea: 责任范围</li>
 * <li>responsibilityAreaIds: 责任范围楼栋门牌ids</li>
 * <li>createUid: 创建客服id</li>
 * <li>createTime: 创建时间</li>
 * </ul>
 */
public class CustomerServicesDTO {

    public Long      id;
    /**
     * The owner is a String type plus a Long ownerId, the same pair ConversationDTO uses.
     */
    public String    ownerType;
    public Long      ownerId;
    /**
     * A Long separate from id; the two can differ and neither is derived from the other.
     */
    public Long      uid;
    /**
     * A raw Byte. CustomerServiceStatus maps 0 to DELETE and 2 to ACTIVE, and its fromCode returns
     * null for any other value, 1 included.
     */
    public Byte      status;
    public String    nickName;
    public Integer   namespaceId;
    /**
     * The avatar is stored in two forms side by side. No setter derives one from the other, so the
     * two can disagree.
     */
    public String    avatarUrl;
    public String    avatarUri;
    public String    responsibilityArea;
    /**
     * Held as one String rather than a List, so any splitting into separate ids happens outside
     * this class.
     */
    public String    responsibilityAreaIds;
    public Long      createUid;
    /**
     * Kept as a java.sql.Timestamp together with createUid. Both are ordinary setters, so nothing
     * fixes them once written.
     */
    public Timestamp createTime;

    public CustomerServicesDTO() {
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreateUid() {
        return createUid;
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

    public String getResponsibilityAreaIds() {
        return responsibilityAreaIds;
    }

    public Byte getStatus() {
        return status;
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

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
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

    public void setResponsibilityAreaIds(String responsibilityAreaIds) {
        this.responsibilityAreaIds = responsibilityAreaIds;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
