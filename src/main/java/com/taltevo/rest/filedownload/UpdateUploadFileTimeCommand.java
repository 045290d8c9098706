/*
 * Carries a task id with up to three timestamps: when execution started, and when a file upload
 * started and finished. toString renders it as JSON.
 */
package com.taltevo.rest.filedownload;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class UpdateUploadFileTimeCommand {
	
	public Long taskId;
	
	/**
	 * The order of the three timestamps is not checked here, and any of them may be null, so
	 * callers cannot assume a start time precedes a finish time.
	 */
	public Timestamp executeStartTime;
	
	public Timestamp uploadFileStartTime;
	
	public Timestamp uploadFileFinishTime;

	public Timestamp getExecuteStartTime() {
		return executeStartTime;
	}

	public Long getTaskId() {
		return taskId;
	}

	public Timestamp getUploadFileFinishTime() {
		return uploadFileFinishTime;
	}

	public Timestamp getUploadFileStartTime() {
		return uploadFileStartTime;
	}

	public void setExecuteStartTime(Timestamp executeStartTime) {
		this.executeStartTime = executeStartTime;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setUploadFileFinishTime(Timestamp uploadFileFinishTime) {
		this.uploadFileFinishTime = uploadFileFinishTime;
	}

	public void setUploadFileStartTime(Timestamp uploadFileStartTime) {
		this.uploadFileStartTime = uploadFileStartTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
