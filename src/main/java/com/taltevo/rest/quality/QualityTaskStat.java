/*
 * Task counters for one quality standard, keyed by standarId: total, completed, waiting to
 * execute, overdue and deducted. Every count is a nullable Long with plain accessors. There is no
 * toString override, so printing an instance shows only the default object identity.
 */
package com.taltevo.rest.quality;

/**
 * 
 * <ul>
 * <li>standarId:标准ID</li>
 * <li>taskTotalCount:任务总数</li>
 * <li>completeCount:已完成数</li>
 * <li>toExecutedCount:待执行数</li>
 * <li>overdueCount:过期数</li>
 * <li>deductedCount:扣分数</li>
 * </ul>
 */
public class QualityTaskStat {
	/**
	 * The counts carry no cross-checks, so nothing here enforces that the completed, pending and
	 * overdue counts add up to taskTotalCount.
	 */
	public Long standarId;
	public Long taskTotalCount;
	public Long completeCount;
	public Long toExecutedCount;
	public Long overdueCount;
	public Long deductedCount;

	public Long getCompleteCount() {
		return completeCount;
	}

	public Long getDeductedCount() {
		return deductedCount;
	}

	public Long getOverdueCount() {
		return overdueCount;
	}

	public Long getStandarId() {
		return standarId;
	}

	public Long getTaskTotalCount() {
		return taskTotalCount;
	}

	public Long getToExecutedCount() {
		return toExecutedCount;
	}

	public void setCompleteCount(Long completeCount) {
		this.completeCount = completeCount;
	}

	public void setDeductedCount(Long deductedCount) {
		this.deductedCount = deductedCount;
	}

	public void setOverdueCount(Long overdueCount) {
		this.overdueCount = overdueCount;
	}

	public void setStandarId(Long standarId) {
		this.standarId = standarId;
	}

	public void setTaskTotalCount(Long taskTotalCount) {
		this.taskTotalCount = taskTotalCount;
	}

	public void setToExecutedCount(Long toExecutedCount) {
		this.toExecutedCount = toExecutedCount;
	}

}
