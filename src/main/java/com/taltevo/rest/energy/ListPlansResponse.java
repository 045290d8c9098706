/*
 * Returns a list of plan info records with a total count, without any page anchor, and renders
 * itself as JSON in toString.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPlansResponse {

    /**
     * ItemType names PlanInfoDTO as the element class of plans.
     */
    @ItemType(PlanInfoDTO.class)
    public List<PlanInfoDTO> plans;
    public Integer totalNum;

    public List<PlanInfoDTO> getPlans() {
        return plans;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setPlans(List<PlanInfoDTO> plans) {
        this.plans = plans;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
