/*
 * Reports the outcome of an assignment as success and failure counts plus a list of
 * EquipmentTaskDTO. The counts are set independently, so nothing here ties their sum to the size
 * of tasks, and all three start null.
 */
package com.taltevo.rest.equipment;

import java.util.List;

public class AssignEquipmentTaskResponse {
    public Integer assignSuccessCount;

    public Integer assignFailCount;

    public List<EquipmentTaskDTO> tasks;

    public AssignEquipmentTaskResponse() {

    }

    public Integer getAssignFailCount() {
        return assignFailCount;
    }

    public Integer getAssignSuccessCount() {
        return assignSuccessCount;
    }

    public List<EquipmentTaskDTO> getTasks() {
        return tasks;
    }

    public void setAssignFailCount(Integer assignFailCount) {
        this.assignFailCount = assignFailCount;
    }

    public void setAssignSuccessCount(Integer assignSuccessCount) {
        this.assignSuccessCount = assignSuccessCount;
    }

    public void setTasks(List<EquipmentTaskDTO> tasks) {
        this.tasks = tasks;
    }
}
