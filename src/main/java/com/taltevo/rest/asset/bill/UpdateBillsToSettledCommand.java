/*
 * Groups an owner type, an owner id and a contract id as one command object; it does no
 * validation, so any of the three may be null when read.
 */
package com.taltevo.rest.asset.bill;

public class UpdateBillsToSettledCommand {
    public String  ownerType;
    public Long    ownerId;
    public Long    contractId;

    public Long getContractId() {
        return contractId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
