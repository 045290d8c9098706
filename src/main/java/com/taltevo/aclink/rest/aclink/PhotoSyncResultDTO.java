/*
 * Flat record of one photo sync result that combines several groups of data. These are the photo
 * (id, url, uri, photoId, authType), the person (userId, userName, phone), the outcome (resCode,
 * actionDetail, message, syncTime, validPhoto), and the owner, namespace and server ids next to
 * their display names. Every field is public, nullable and set independently through plain
 * setters, so nothing ties an id to its matching name. toString renders the whole record,
 * including the nested photo, as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PhotoSyncResultDTO {
    public Long id;
    /**
     * url and uri are kept as two separate strings, and nothing here derives one from the other or
     * checks that they agree.
     */
    public String url;
    public String uri;
    public Byte authType;
    public String phone;
    public Long photoId;
    /**
     * Result code as a nullable Byte. This class does not restrict it to any set of values.
     */
    public Byte resCode;
    public String actionDetail;
    public String message;
    /**
     * Nested face photo DTO that stays null unless set, and is serialized inside this record's
     * JSON by toString.
     */
    public FaceRecognitionPhotoDTO validPhoto;
    public Long userId;
    public String userName;
    /**
     * java.sql.Timestamp is mutable, and setSyncTime keeps the caller's instance, so changing that
     * object later changes this record's syncTime too.
     */
    public Timestamp syncTime;
    
    /**
     * The owner, namespace and server ids below are paired with namespaceName, communityName,
     * organizationName and serverName. Each is set on its own, so a record can carry an id with a
     * stale or missing name.
     */
    public Long ownerId;
    /**
     * namespaceId is an Integer while the other ids are Long, so callers must convert when copying
     * it between those types.
     */
    public Integer namespaceId;
    public Byte ownerType;
    public Long serverId;
    public String namespaceName;
    public String communityName;
    public String organizationName;
    public String serverName;
    
    
    /**
     * Every accessor from here down is a direct pass-through with no validation or copying, so
     * null or out-of-range values pass through unchanged.
     */
    public String getActionDetail() {
        return actionDetail;
    }
    public Byte getAuthType() {
        return authType;
    }
    public String getCommunityName() {
        return communityName;
    }
    public Long getId() {
        return id;
    }
    public String getMessage() {
        return message;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public String getNamespaceName() {
        return namespaceName;
    }
    public String getOrganizationName() {
        return organizationName;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }
    public String getPhone() {
        return phone;
    }
    public Long getPhotoId() {
        return photoId;
    }
    public Byte getResCode() {
        return resCode;
    }
    public Long getServerId() {
        return serverId;
    }
    public String getServerName() {
        return serverName;
    }
    public Timestamp getSyncTime() {
        return syncTime;
    }
    public String getUri() {
        return uri;
    }
    public String getUrl() {
        return url;
    }
    public Long getUserId() {
        return userId;
    }
    public String getUserName() {
        return userName;
    }
    public FaceRecognitionPhotoDTO getValidPhoto() {
        return validPhoto;
    }
    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }
    public void setAuthType(Byte authType) {
        this.authType = authType;
    }
    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setNamespaceName(String namespaceName) {
        this.namespaceName = namespaceName;
    }
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }
    public void setResCode(Byte resCode) {
        this.resCode = resCode;
    }
    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
    public void setSyncTime(Timestamp syncTime) {
        this.syncTime = syncTime;
    }
    public void setUri(String uri) {
        this.uri = uri;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setValidPhoto(FaceRecognitionPhotoDTO validPhoto) {
        this.validPhoto = validPhoto;
    }
    @Override
    public String toString() {
        // Serializes every field, including validPhoto and syncTime, through StringHelper into
        // JSON.
        return StringHelper.toJsonString(this);
    }
}
