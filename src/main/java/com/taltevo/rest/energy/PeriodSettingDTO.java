/*
 * Describes one period of a plan cycle by a start and end month and day, plus a cycle type code.
 * It is the element type of the periodSettings lists in PlanDetailDTO and PlanInfoDTO.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class PeriodSettingDTO {
    public Long id;
    public Byte cycleType;
    /**
     * These are boxed Integers with no range check, so a month of 13 or a null day reaches
     * consumers unchanged, and unboxing a null throws NullPointerException.
     */
    public Integer startMonth;
    public Integer startDay;
    public Integer endMonth;
    public Integer endDay;

    public Byte getCycleType() {
        return cycleType;
    }

    public Integer getEndDay() {
        return endDay;
    }

    public Integer getEndMonth() {
        return endMonth;
    }

    public Long getId() {
        return id;
    }

    public Integer getStartDay() {
        return startDay;
    }

    public Integer getStartMonth() {
        return startMonth;
    }

    public void setCycleType(Byte cycleType) {
        this.cycleType = cycleType;
    }

    public void setEndDay(Integer endDay) {
        this.endDay = endDay;
    }

    public void setEndMonth(Integer endMonth) {
        this.endMonth = endMonth;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public void setStartMonth(Integer startMonth) {
        this.startMonth = startMonth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
