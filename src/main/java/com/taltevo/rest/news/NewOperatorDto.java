/*
 * Holds one record with an id, namespace, operator, owner and title, all set and read through
 * public fields or accessors. The id is a primitive long, while the other fields are boxed and
 * start null.
 */
package com.taltevo.rest.news;

public class NewOperatorDto {
    /**
     * Because it is primitive, an unset id reads as 0 and cannot be told apart from an explicit 0,
     * and it can never be null.
     */
    public long id;
    public Integer namespaceId;

    public Long operatorId;
    
    public Long ownerId;
    
    public String ownerType;
    
    public String title;

    public long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
    
    
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    

}
