/*
 * Carries the keys for a lookup of meters and their consumption: an address id, a batch id, a Byte
 * energy type and a sharing bill item id. It has getters, setters and a toString through
 * StringHelper.toJsonString, and every field is nullable with no validation.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetMeterAndConsumptionByAddressAndBatchIdCommand {

    public Long addressId;

    public Long batchId;

    /**
     * energyType is a nullable Byte, and no allowed range is enforced here.
     */
    public Byte energyType;

    public Long sharingBillItemId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getBatchId() {
        return batchId;
    }

    public Byte getEnergyType() {
        return energyType;
    }

    public Long getSharingBillItemId() {
        return sharingBillItemId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public void setEnergyType(Byte energyType) {
        this.energyType = energyType;
    }

    public void setSharingBillItemId(Long sharingBillItemId) {
        this.sharingBillItemId = sharingBillItemId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
