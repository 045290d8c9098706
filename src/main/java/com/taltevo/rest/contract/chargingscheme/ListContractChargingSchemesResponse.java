/*
 * Holds one page of charging schemes: the list, a total count and an anchor for the next page,
 * with a JSON toString through StringHelper.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractChargingSchemesResponse {
    public Long nextPageAnchor;

    /**
     * totalNum is a primitive int initialised to 0, so it is never null and reads 0 when no setter
     * has run, while nextPageAnchor is a Long that reads null until set.
     */
    public int totalNum = 0;

    @ItemType(ChargingSchemeDTO.class)
    public List<ChargingSchemeDTO> chargingSchemes;

    public List<ChargingSchemeDTO> getChargingSchemes() {
        return chargingSchemes;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setChargingSchemes(List<ChargingSchemeDTO> chargingSchemes) {
        this.chargingSchemes = chargingSchemes;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
