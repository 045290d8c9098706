/*
 * Carries a day count as an Integer and the affected task ids packed into one String, which the
 * reader must split. Both fields start null.
 */
package com.taltevo.rest.equipment;

public class ChangeEquipmentTaskExpireTimeCommand {
    public Integer day;
    public String taskIds;
    public ChangeEquipmentTaskExpireTimeCommand(){

    }

    public Integer getDay() {
        return day;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }
}
