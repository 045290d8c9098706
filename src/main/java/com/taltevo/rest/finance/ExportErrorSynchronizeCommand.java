/*
 * Request for exporting error synchronization results, scoped by namespace and owner and listing
 * the vouchers to include.
 */
package com.taltevo.rest.finance;

import java.util.List;

public class ExportErrorSynchronizeCommand {

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    /**
     * The setter stores the caller's list reference and the getter returns it as is, so later
     * changes to that list show here. It may be null or empty, with no check.
     */
    public List<Long> voucherIds;

    public ExportErrorSynchronizeCommand() {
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

    public List<Long> getVoucherIds() {
        return voucherIds;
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

    public void setVoucherIds(List<Long> voucherIds) {
        this.voucherIds = voucherIds;
    }
}
