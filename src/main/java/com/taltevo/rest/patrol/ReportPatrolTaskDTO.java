/*
 * Packages one reported patrol task: its id, start and end execution times as Long values, a
 * status code, the per-point logs and a list of GPS log entries. It mirrors part of PatrolTaskDTO,
 * but uses Long times instead of Date and has the logs attached.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 巡更主页 上传的数据包
 */
public class ReportPatrolTaskDTO {
//    id    N    Long    巡更任务id
    public Long id;
//    startExecuteTime    N    Long    巡更任务开始时间
    public Long startExecuteTime;
//    endExecuteTime    N    Long    巡更任务结束时间
    public Long endExecuteTime;
//    status    N    Byte    巡更任务状态
    public Byte status;
//    patrolPointLogDTOs    N    List<PatrolPointLogDTO>    巡更点列表
    public List<PatrolPointLogDTO> patrolPointLogDTOs;
	/**
	 * The field name ends in an upper-case S, and getGpsLogDTOS and setGpsLogDTOS follow that
	 * spelling. Renaming the field therefore means renaming both accessors to keep the pairing.
	 */
	public List<PatrolGPSLogDTO> gpsLogDTOS;

	public List<PatrolGPSLogDTO> getGpsLogDTOS() {
		return gpsLogDTOS;
	}

	public void setGpsLogDTOS(List<PatrolGPSLogDTO> gpsLogDTOS) {
		this.gpsLogDTOS = gpsLogDTOS;
	}

	public Long getId() {
        return id;
    }

    public Long getStartExecuteTime() {
        return startExecuteTime;
    }

    public Long getEndExecuteTime() {
        return endExecuteTime;
    }

    /**
     * status holds a task status byte that PatrolTaskStatus.fromCode resolves, for example 4 to
     * COMPLETE. It resolves to null when the value is absent or out of range.
     */
    public Byte getStatus() {
        return status;
    }

    /**
     * Returns the stored point log list itself, which may be null rather than empty.
     */
    public List<PatrolPointLogDTO> getPatrolPointLogDTOs() {
        return patrolPointLogDTOs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartExecuteTime(Long startExecuteTime) {
        this.startExecuteTime = startExecuteTime;
    }

    public void setEndExecuteTime(Long endExecuteTime) {
        this.endExecuteTime = endExecuteTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setPatrolPointLogDTOs(List<PatrolPointLogDTO> patrolPointLogDTOs) {
        this.patrolPointLogDTOs = patrolPointLogDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
