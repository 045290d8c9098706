/*
 * Records the operator name, time and result code of one sync operation as a bean with plain
 * getters and setters.
 */
package com.taltevo.rest.module;

import java.sql.Timestamp;

public class SyncOperationDTO {
	public String operatorName;
	public Timestamp operateTime;
	/**
	 * Boxed Byte, so it may be null, and a code must fit in -128 to 127.
	 */
	public Byte operateResult;
	
	public Byte getOperateResult() {
		return operateResult;
	}
	public Timestamp getOperateTime() {
		return operateTime;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public void setOperateResult(Byte operateResult) {
		this.operateResult = operateResult;
	}
	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	
}
