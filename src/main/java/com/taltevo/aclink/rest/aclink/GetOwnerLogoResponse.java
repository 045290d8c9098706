/*
 * Logo record for one owner: an id, a namespace, the owner id and type, the logo as both a uri and
 * a url, and who created it, who last operated on it and when. The getters and setters only copy
 * references, so a Timestamp passed in or returned is the same object the record holds.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class GetOwnerLogoResponse {
    public Long id;
    public Integer namespaceId;
    public Long ownerId;
    public Byte ownerType;
    /**
     * logoUri and logoUrl are separate fields, and nothing here derives one from the other, so
     * each one is set on its own.
     */
    public String logoUri;
    public String logoUrl;
    /**
     * java.sql.Timestamp extends java.util.Date and is mutable, so changing a returned value also
     * changes the time stored in this record.
     */
    public Timestamp createTime;
    public Long creatorUid;
    public Timestamp operateTime;
    public Long operatorUid;

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Timestamp getOperateTime() {
        return operateTime;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
