/*
 * Bundles a task's ids, class and task names, progress, status and parameters for a command. All
 * fields are public with getters and setters. There is no toString override, so it prints in
 * Object's default form.
 */
package com.taltevo.rest.filedownload;

public class ProcessTaskCommand {
	
	public Long taskId;
	public String className;
	public String taskName;
	/**
	 * process is a boxed Integer with no range check, so it may be null or hold any value.
	 */
	public Integer process;
	public Integer ns;
	public Long userId;
	
	/**
	 * params is a single string; any structure inside it is left to callers.
	 */
	public String params;

	public Byte status;
	
	/**
	 * name is a field separate from taskName and className, and no setter updates the others.
	 */
	public String name;
	
	public String getClassName() {
		return className;
	}

	public String getName() {
		return name;
	}

	public Integer getNs() {
		return ns;
	}

	public String getParams() {
		return params;
	}

	public Integer getProcess() {
		return process;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getTaskId() {
		return taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNs(Integer ns) {
		this.ns = ns;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setProcess(Integer process) {
		this.process = process;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
