/*
 * Gathers the filters for the /aclink/listDoorAccessCardAuths request: paging, card number,
 * keyword, id, door type, namespace, owner and sync status. No field carries a validation
 * annotation, so any of them may be null, and each setter stores its argument unchanged. toString
 * hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessCardAuthCommand {
    /**
     * pageAnchor and pageSize are boxed types, so when they are left unset they hold null rather
     * than 0.
     */
    public Long pageAnchor;

    public Integer pageSize;
    
    /**
     * cardNo is a Long, not a String, so a card number must fit in a signed 64-bit value.
     */
    public Long cardNo;
    
    public String keyword;
    
    public Long id;
    
    public Byte doorType;
    
    public Integer namespaceId;
    
    public Long ownerId;
    
    /**
     * ownerType is a Byte here, while ListDoorAccessByUserCommand takes ownerType as a String.
     */
    public Byte ownerType;
    
    public Byte syncStatus;

    public Long getCardNo() {
        return cardNo;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public Long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
