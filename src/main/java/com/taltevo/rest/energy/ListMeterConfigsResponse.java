/*
 * Returns category info records together with a consumption day and a custom flag, and renders
 * itself as JSON in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeterConfigsResponse {

    @ItemType(CategoryInfoDTO.class)
    public List<CategoryInfoDTO> categoryInfos;
    /**
     * An Integer, unlike the Long day fields on ListConsumptionDataCommand; may be null.
     */
    public Integer consumptionDay;
    /**
     * A Byte flag whose values are not defined in this class; being boxed it may be null.
     */
    public Byte customFlag;

    public List<CategoryInfoDTO> getCategoryInfos() {
        return categoryInfos;
    }

    public Integer getConsumptionDay() {
        return consumptionDay;
    }

    public Byte getCustomFlag() {
        return customFlag;
    }

    public void setCategoryInfos(List<CategoryInfoDTO> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    public void setConsumptionDay(Integer consumptionDay) {
        this.consumptionDay = consumptionDay;
    }

    public void setCustomFlag(Byte customFlag) {
        this.customFlag = customFlag;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
