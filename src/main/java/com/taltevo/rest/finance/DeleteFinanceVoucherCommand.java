/*
 * Request parameters for deleting a finance voucher, carrying both a record id and a separate
 * voucherId alongside the namespace and owner scope. Nothing here relates id to voucherId or
 * checks either. Each field is a public boxed value that stays null until set.
 */
package com.taltevo.rest.finance;

public class DeleteFinanceVoucherCommand {
    public Long id;

    public Integer namespaceId;

    public Long ownerId;

    public String ownerType;

    public Long voucherId;

    public DeleteFinanceVoucherCommand() {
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

    public Long getVoucherId() {
        return voucherId;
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

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }
}
