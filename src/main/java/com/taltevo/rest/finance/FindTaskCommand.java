/*
 * Names a task by id together with the owner type, owner id and namespace it belongs to. Every
 * field is a nullable boxed value with plain accessors.
 */
package com.taltevo.rest.finance;

public class FindTaskCommand {
    /**
     * Only the id picks the task. The other three fields give its scope, in the same form as
     * FinanceVoucherTagDTO uses.
     */
    public Long id;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;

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
