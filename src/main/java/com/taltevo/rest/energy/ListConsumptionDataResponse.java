/*
 * Returns one page of consumption records together with a total count and an anchor for the
 * following page, and renders itself as JSON in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListConsumptionDataResponse {

    /**
     * ItemType records ConsumptionDTO as the list's element class in annotation form.
     */
    @ItemType(ConsumptionDTO.class)
    public List<ConsumptionDTO> consumptionData;
    /**
     * A Long, matching the type of the pageAnchor field on the command classes in this package.
     */
    public Long nextPageAnchor;
    public Integer totalNum;

    public List<ConsumptionDTO> getConsumptionData() {
        return consumptionData;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setConsumptionData(List<ConsumptionDTO> consumptionData) {
        this.consumptionData = consumptionData;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
