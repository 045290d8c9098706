/*
 * Request parameters for deleting a customer account: the record id plus the namespace, owner id
 * and owner type that scope it. Every field is public and boxed, so any may be null, and nothing
 * here validates them.
 */
package com.taltevo.rest.finance;

public class DeleteCustomerAccountCommand {

    /**
     * 记录ID
     */
    public Long id;
    /**
     * 域空间ID
     */
    public Integer namespaceId;
    /**
     * 组织ID
     */
    public Long ownerId;
    /**
     * 对应域空间的Type
     */
    public String ownerType;

    public DeleteCustomerAccountCommand() {
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
