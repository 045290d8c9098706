/*
 * Wraps a list of FullContractChargingItemDTO entries as one command; the list starts null, the
 * getter returns it without copying, and toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GenerateBillItemByContractChargingItemCommand {
    public List<FullContractChargingItemDTO> contractChargingItemList;

    public List<FullContractChargingItemDTO> getContractChargingItemList() {
        return contractChargingItemList;
    }

    public void setContractChargingItemList(List<FullContractChargingItemDTO> contractChargingItemList) {
        this.contractChargingItemList = contractChargingItemList;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
