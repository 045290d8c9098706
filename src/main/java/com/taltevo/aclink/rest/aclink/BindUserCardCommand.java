/*
 * Request holder for binding a card to a user. It carries an id, namespace, card number, user id
 * and door type, and toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class BindUserCardCommand {
    public Long id;
    public Integer namespaceId;
    public Long cardNo;
    public Long userId;
    public Byte doorType;
    
    

    public Long getCardNo() {
        return cardNo;
    }
    public Byte getDoorType() {
        return doorType;
    }
    public Long getId() {
        return id;
    }
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public Long getUserId() {
        return userId;
    }
    /**
     * No setter checks its argument, so null or out-of-range values are stored and sent exactly as
     * given.
     */
    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }
    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    @Override
    public String toString() { 
        // Returns the JSON form of the whole object rather than the default class name and hash,
        // which makes logged commands readable.
        return StringHelper.toJsonString(this);
    }
}
