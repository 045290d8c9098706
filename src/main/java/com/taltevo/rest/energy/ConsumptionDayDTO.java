/*
 * Carries three timestamps for the next consumption day, together with its start and end, as a
 * plain holder with public fields and matching accessors; it computes nothing and leaves each
 * value null until set. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class ConsumptionDayDTO {

    /**
     * Kept beside its start and end bounds; nothing here requires it to fall between them.
     */
    public java.sql.Timestamp nextConsumptionDay;

    // 下一个抄表日的结束
    public java.sql.Timestamp nextConsumptionEndDay;

    // 下一个抄表日的开始
    public java.sql.Timestamp nextConsumptionStartDay;

    public java.sql.Timestamp getNextConsumptionDay() {
        return nextConsumptionDay;
    }

    public java.sql.Timestamp getNextConsumptionEndDay() {
        return nextConsumptionEndDay;
    }

    public java.sql.Timestamp getNextConsumptionStartDay() {
        return nextConsumptionStartDay;
    }

    public void setNextConsumptionDay(java.sql.Timestamp nextConsumptionDay) {
        this.nextConsumptionDay = nextConsumptionDay;
    }

    public void setNextConsumptionEndDay(java.sql.Timestamp nextConsumptionEndDay) {
        this.nextConsumptionEndDay = nextConsumptionEndDay;
    }

    public void setNextConsumptionStartDay(java.sql.Timestamp nextConsumptionStartDay) {
        this.nextConsumptionStartDay = nextConsumptionStartDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
