/*
 * Returns consumption records for one query plus a total count, and renders itself as JSON in
 * toString; unlike ListConsumptionDataResponse it has no next-page anchor field.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeterConsumptionDataResponse {

    /**
     * ItemType names ConsumptionDTO as the list's element class.
     */
    @ItemType(ConsumptionDTO.class)
    public List<ConsumptionDTO> consumptionData;
    public Integer totalNum;

    public List<ConsumptionDTO> getConsumptionData() {
        return consumptionData;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setConsumptionData(List<ConsumptionDTO> consumptionData) {
        this.consumptionData = consumptionData;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
