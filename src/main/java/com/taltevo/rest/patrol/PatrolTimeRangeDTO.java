/*
 * Describes one time slot: its id, the users assigned to it, start and end as Long values, a type
 * code and a cross-day flag. Fields are public and unchecked, and toString renders them through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 时间段
 */
public class PatrolTimeRangeDTO {
//        id    N    Long    时间段id
    public Long id;
//        executors    N    List	时间段执行人信息
    public List<PatrolPlanUserDTO> executors;
//        startTime    N    Long	时间段的开始时间
    public Long startTime;
//        endTime    N    Long	时间段的结束时间
    public Long endTime;
//        status    N    Byte	时间段的类型
    public Byte status;
//        isCrossDay    N    Byte	是否跨天的类型
    public Byte isCrossDay;

    public Long getId() {
        return id;
    }

    /**
     * Returns the stored executor list itself, which may be null. Any change made through the
     * returned list changes this DTO.
     */
    public List<PatrolPlanUserDTO> getExecutors() {
        return executors;
    }

    /**
     * Start and end are Long values rather than Date. Nothing here compares them or derives
     * isCrossDay from them; the cross-day flag is set separately by whoever fills the bean.
     */
    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getIsCrossDay() {
        return isCrossDay;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setExecutors(List<PatrolPlanUserDTO> executors) {
        this.executors = executors;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setIsCrossDay(Byte isCrossDay) {
        this.isCrossDay = isCrossDay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
