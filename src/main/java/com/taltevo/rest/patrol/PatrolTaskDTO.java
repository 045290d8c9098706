/*
 * Carries one patrol task as a plain bean: its identity, executor, times and durations, status,
 * owning plan and line, service type and photo addresses. Every field is public and also has a
 * getter and setter, with no validation or defaults, so any field may be null. Status and service
 * type are raw byte codes that the enums in this package translate. toString renders the whole
 * bean through StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.Date;
import java.util.List;

public class PatrolTaskDTO {

    /**
     * Holds the line reference as text, kept apart from the numeric id and planId fields. Nothing
     * here ties it to them, so it is set and read on its own.
     */
    public String lineStringId;
    /**
     * id
     */
    public Long id;
    /**
     * 巡更任务名
     */
    public String taskName;
    /**
     * 计划巡更时长
     */
    public Integer planDuration;
    /**
     * 实际巡更时长
     */
    public Integer executeDuration;
    /**
     * 计划巡更时长单位
     */
    public String planDurationUnit;
    /**
     * 实际巡更时长单位
     */
    public String executeDurationUnit;
    /**
     * 巡更人员
     */
    public String executor;
    /**
     * 人员id
     */
    public Long executorId;
    /**
     * 开始巡更时间
     */
    public Date startTime;
    /**
     * 结束巡更时间
     */
    public Date endTime;
    /**
     * 开始执行时间
     */
    public Date startExecuteTime;
    /**
     * 执行完成时间
     */
    public Date endExecuteTime;
    /**
     * 巡更状态: 0-预留、1-未派单、2-巡更中、3-未完成、4-已完成、5-退单、6-预警、7-待执行、8-超时、9-待调度、10-待审核
     */
    public Byte status;
    /**
     * 所属巡更计划id
     */
    public Long planId;
    /**
     * 所属巡更线路名
     */
    public String lineName;
    /**
     * 服务类型
     */
    public Byte serviceType;
    /**
     * 巡更任务照片地址
     */
    public List<String> taskPictureUrls;
    /**
     * 巡更人员是否已完成
     */
    public Byte hasDone;

    public String getLineStringId() {
        return lineStringId;
    }

    public void setLineStringId(String lineStringId) {
        this.lineStringId = lineStringId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(Integer planDuration) {
        this.planDuration = planDuration;
    }

    /**
     * Durations are bare integers, and their units sit in the separate planDurationUnit and
     * executeDurationUnit strings. A duration should therefore be read together with its unit
     * field.
     */
    public Integer getExecuteDuration() {
        return executeDuration;
    }

    public void setExecuteDuration(Integer executeDuration) {
        this.executeDuration = executeDuration;
    }

    public String getPlanDurationUnit() {
        return planDurationUnit;
    }

    public void setPlanDurationUnit(String planDurationUnit) {
        this.planDurationUnit = planDurationUnit;
    }

    public String getExecuteDurationUnit() {
        return executeDurationUnit;
    }

    public void setExecuteDurationUnit(String executeDurationUnit) {
        this.executeDurationUnit = executeDurationUnit;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public Long getExecutorId() {
        return executorId;
    }

    public void setExecutorId(Long executorId) {
        this.executorId = executorId;
    }

    /**
     * startTime and endTime are kept separate from startExecuteTime and endExecuteTime. Each
     * getter returns the stored Date reference itself, so changing the returned Date changes this
     * bean.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartExecuteTime() {
        return startExecuteTime;
    }

    public void setStartExecuteTime(Date startExecuteTime) {
        this.startExecuteTime = startExecuteTime;
    }

    public Date getEndExecuteTime() {
        return endExecuteTime;
    }

    public void setEndExecuteTime(Date endExecuteTime) {
        this.endExecuteTime = endExecuteTime;
    }

    /**
     * Holds one of the codes 0 to 10 listed on the field, which are the codes PatrolTaskStatus
     * defines. PatrolTaskStatus.fromCode(getStatus()) gives WAIT_FOR_REVIEW for 10, and null for a
     * null status or any code outside that range.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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

    /**
     * Holds a PatrolServiceTypeEnum code. Passing it to PatrolServiceTypeEnum.fromCode yields, for
     * example, QUALITY for 6, and null for 0, 8 or a null value.
     */
    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes URLs changes this DTO. The
     * list may be null rather than empty.
     */
    public List<String> getTaskPictureUrls() {
        return taskPictureUrls;
    }

    public void setTaskPictureUrls(List<String> taskPictureUrls) {
        this.taskPictureUrls = taskPictureUrls;
    }

    /**
     * hasDone is a Byte rather than a boolean, so it can be null or any byte value. Nothing in
     * this class restricts it.
     */
    public Byte getHasDone() {
        return hasDone;
    }

    public void setHasDone(Byte hasDone) {
        this.hasDone = hasDone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
