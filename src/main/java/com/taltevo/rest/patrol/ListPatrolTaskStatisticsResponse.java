/*
 * Keeps Long counters of patrol tasks, one per task state plus a total and a delay count. Every
 * counter starts at zero in the constructor. add sums another instance into this one field by
 * field, so several partial results can be folded into one object. toString renders the counters
 * as JSON.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class ListPatrolTaskStatisticsResponse {
	
	public Long totalTaskNum;
	
	public Long imcompleteTaskNum;
	
	public Long completeTaskNum;
	
	public Long unAssignTaskNum;
	
	public Long patrollingTaskNum;
	
	public Long waitingExecuteTaskNum;
	
	public Long warningTaskNum;
	
	public Long delayNum;


	/**
	 * Every counter starts at 0L rather than null, so a new instance can take part in add at once,
	 * because += on a null Long would throw a NullPointerException while unboxing.
	 */
	public ListPatrolTaskStatisticsResponse() {
		this.totalTaskNum = 0L;
		this.imcompleteTaskNum = 0L;
		this.completeTaskNum = 0L;
		this.unAssignTaskNum = 0L;
		this.patrollingTaskNum = 0L;
		this.waitingExecuteTaskNum = 0L;
		this.warningTaskNum = 0L;
		this.delayNum = 0L;
	}

	/**
	 * Adds each counter of the argument to the matching counter here, counting a null counter in
	 * the argument as 0, and returns this so calls can chain. For example, if this total is 3, b's
	 * total is 5 and c's total is null, then a.add(b).add(c) leaves the total at 8. The argument
	 * itself must be non-null, and this object's own counters must not have been set to null,
	 * since += unboxes both sides. The sums are plain long addition, so they wrap past
	 * Long.MAX_VALUE without any error.
	 */
	public ListPatrolTaskStatisticsResponse add(ListPatrolTaskStatisticsResponse response){
		// The null check guards only the argument's side. The left operand is this object's field,
		// which is non-null unless a setter was given null.
		totalTaskNum += response.getTotalTaskNum() == null? 0L: response.getTotalTaskNum();
		imcompleteTaskNum += response.getImcompleteTaskNum() == null? 0L: response.getImcompleteTaskNum();
		completeTaskNum += response.getCompleteTaskNum() == null? 0L: response.getCompleteTaskNum();
		unAssignTaskNum += response.getUnAssignTaskNum() == null? 0L: response.getUnAssignTaskNum();
		patrollingTaskNum += response.getPatrollingTaskNum() == null? 0L: response.getPatrollingTaskNum();
		waitingExecuteTaskNum += response.getWaitingExecuteTaskNum() == null? 0L: response.getWaitingExecuteTaskNum();
		warningTaskNum += response.getWarningTaskNum() == null? 0L: response.getWarningTaskNum();
		delayNum += response.getDelayNum() == null? 0L: response.getDelayNum();
		// Returning this rather than a new object means the receiver is changed in place, and any
		// other holder of it sees the new totals.
		return this;
	}
	
	public Long getCompleteTaskNum() {
		return completeTaskNum;
	}

	public Long getDelayNum() {
		return delayNum;
	}

	public Long getImcompleteTaskNum() {
		return imcompleteTaskNum;
	}

	public Long getPatrollingTaskNum() {
		return patrollingTaskNum;
	}

	public Long getTotalTaskNum() {
		return totalTaskNum;
	}

	public Long getUnAssignTaskNum() {
		return unAssignTaskNum;
	}

	public Long getWaitingExecuteTaskNum() {
		return waitingExecuteTaskNum;
	}

	public Long getWarningTaskNum() {
		return warningTaskNum;
	}

	/**
	 * Setters accept null. A null stored here makes a later add on this object throw, and appears
	 * as null in serialized output.
	 */
	public void setCompleteTaskNum(Long completeTaskNum) {
		this.completeTaskNum = completeTaskNum;
	}

	public void setDelayNum(Long delayNum) {
		this.delayNum = delayNum;
	}

	public void setImcompleteTaskNum(Long imcompleteTaskNum) {
		this.imcompleteTaskNum = imcompleteTaskNum;
	}

	public void setPatrollingTaskNum(Long patrollingTaskNum) {
		this.patrollingTaskNum = patrollingTaskNum;
	}

	public void setTotalTaskNum(Long totalTaskNum) {
		this.totalTaskNum = totalTaskNum;
	}

	public void setUnAssignTaskNum(Long unAssignTaskNum) {
		this.unAssignTaskNum = unAssignTaskNum;
	}

	public void setWaitingExecuteTaskNum(Long waitingExecuteTaskNum) {
		this.waitingExecuteTaskNum = waitingExecuteTaskNum;
	}

	public void setWarningTaskNum(Long warningTaskNum) {
		this.warningTaskNum = warningTaskNum;
	}


	/**
	 * JSON output makes a logged statistics object show each counter value.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
