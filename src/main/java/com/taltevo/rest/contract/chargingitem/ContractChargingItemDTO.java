/*
 * Holds one charging item name as a public String field, read and written through a plain getter
 * and setter.
 */
package com.taltevo.rest.contract.chargingitem;

/**
 * Data of a contract charging item.
 */
public class ContractChargingItemDTO {
    public String chargingItemName;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }
}
