/*
 * Carries a reduced view of one patrol task: task and line ids, plan id, name, service type,
 * executor and status. It repeats a subset of PatrolTaskDTO's fields under the same names, except
 * that the task id is called taskId and a numeric lineId is added. All fields are public, nullable
 * and unchecked.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class PatrolTaskForMonitorDTO {
    /**
     * 线路id
     */
    public Long lineId;
    /**
     * 巡更任务id
     */
    public Long taskId;
    /**
     * 巡更任务名
     */
    public String taskName;
    /**
     * 服务类型
     */
    public Byte serviceType;
    /**
     * 巡更人员id
     */
    public Long executorId;
    /**
     * 所属巡更计划id
     */
    public Long planId;
    /**
     * 所属巡更线路名
     */
    public String lineName;
    /**
     * 巡更人员
     */
    public String executor;
    /**
     * 状态
     */
    public Byte status;

    /**
     * Unlike PatrolTaskDTO, which keeps the line as lineStringId text, this bean holds the line id
     * as a Long.
     */
    public Long getLineId() {
        return lineId;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * serviceType is a raw code. PatrolServiceTypeEnum.fromCode resolves it, and returns null for
     * null or anything outside 1 to 7.
     */
    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public Long getExecutorId() {
        return executorId;
    }

    public void setExecutorId(Long executorId) {
        this.executorId = executorId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    /**
     * status uses the same byte codes as PatrolTaskStatus. For example, fromCode maps 2 to
     * PATROLLING, and returns null for a null or unknown code.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
