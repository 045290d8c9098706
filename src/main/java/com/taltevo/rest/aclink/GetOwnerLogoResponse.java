/*
 * Describes a stored logo record for an owner: an id, creation and last-operation times with the
 * users behind them, the namespace, the owner id and type, and the logo as both a uri and a url.
 * The class only holds these values. Nothing here derives logoUrl from logoUri or keeps the two in
 * step, so whoever fills the record must set both.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <ul>
 * <li>ownerType: ownertype</li>
 * <li>ownerId: ownerId</li>
 * <li>logoUri: logo的uri</li>
 * <li>logoUrl: logo的url</li>
 * </ul>
 */

public class GetOwnerLogoResponse {
    
    public Long           id;
    /**
     * java.sql.Timestamp is mutable and the getters hand back the stored object itself, so
     * changing a returned timestamp also changes this record.
     */
    public Timestamp      createTime;

    public Long           operatorUid;
    public Timestamp      operateTime;

    public Integer        namespaceId;
    public Long           ownerId;
    public Byte           ownerType;
    public Long           creatorUid;
    public String         logoUri;
    public String         logoUrl;
    
    public GetOwnerLogoResponse() {
    }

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
        // Delegates to StringHelper.toJsonString, so the two Timestamp fields appear in whatever
        // form that helper gives them.
        return StringHelper.toJsonString(this);
    }
}
