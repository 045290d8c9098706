/*
 * Groups four text values, three time fields and a charging item name, as public String fields
 * with plain getters and setters.
 */
package com.taltevo.rest.contract.chargingitem;

/**
 * Charging item variables.
 */
public class ChargingItemVariables {
    /**
     * The time fields are Strings, so their format is whatever the writer puts in; nothing here
     * parses or checks them.
     */
    public String endTimeByPeriod;
    public String endTimeByDay;
    public String startTime;
    public String chargingItemName;

    public String getEndTimeByPeriod() {
        return endTimeByPeriod;
    }

    public void setEndTimeByPeriod(String endTimeByPeriod) {
        this.endTimeByPeriod = endTimeByPeriod;
    }

    public String getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(String endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }
}
