/*
 * Holds one blacklist entry: a level type and level id, an owner type and owner id, a name, a
 * status byte, a namespace id, and who created and last operated on the entry and when. Timestamps
 * are java.sql.Timestamp and ids are Long, except namespaceId, which is an Integer. Accessors only
 * pass values through, with no defaults or validation, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class BlackListObjectDTO {
    
    public Byte levelType;
    public Long levelId;
    public Long creatorId;
    /**
     * java.sql.Timestamp is mutable, and neither getter nor setter makes a copy, so a caller that
     * changes the object it passed in or got back also changes this DTO.
     */
    public Timestamp createTime;
    public Byte status;
    public String name;
    public Timestamp operatorTime;
    public Long operatorId;
    public Long ownerId;
    public Byte ownerType;
    public Long id;
    /**
     * An Integer rather than a Long like the other ids, so values must fit in 32 bits.
     */
    public Integer namespaceId;
    
    /**
     * Returns the stored instance itself, so changing it through setTime alters this record.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }
    
    public Long getCreatorId() {
        return creatorId;
    }
    
    public Long getId() {
        return id;
    }
    
    public Long getLevelId() {
        return levelId;
    }
    
    public Byte getLevelType() {
        return levelType;
    }
    
    public String getName() {
        return name;
    }
    
    public Integer getNamespaceId() {
        return namespaceId;
    }
    
    public Long getOperatorId() {
        return operatorId;
    }
    
    public Timestamp getOperatorTime() {
        return operatorTime;
    }
    
    public Long getOwnerId() {
        return ownerId;
    }
    
    public Byte getOwnerType() {
        return ownerType;
    }
    
    public Byte getStatus() {
        return status;
    }
    
    /**
     * Stores the caller's instance by reference; pass a copy if the caller will keep changing its
     * own Timestamp.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
    
    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }
    
    public void setLevelType(Byte levelType) {
        this.levelType = levelType;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
    
    public void setOperatorTime(Timestamp operatorTime) {
        this.operatorTime = operatorTime;
    }
    
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    
    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    
    public void setStatus(Byte status) {
        this.status = status;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
