/*
 * Holds a contract's charging items as a list of ContractChargingItemDTO, kept by reference and
 * replaced as a whole by the setter.
 */
package com.taltevo.rest.contract;

import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;

import java.util.List;

/**
 * Data of a contract detail.
 */
public class ContractDetailDTO {
    public List<ContractChargingItemDTO> chargingItems;

    public List<ContractChargingItemDTO> getChargingItems() {
        return chargingItems;
    }

    public void setChargingItems(List<ContractChargingItemDTO> chargingItems) {
        this.chargingItems = chargingItems;
    }
}
