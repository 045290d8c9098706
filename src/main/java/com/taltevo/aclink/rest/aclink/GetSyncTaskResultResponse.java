/*
 * Plain result holder that pairs a task identifier with a status string; toString passes the
 * object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetSyncTaskResultResponse {
	public String status;

	public String taskUid;

	public GetSyncTaskResultResponse() {
	}

	public String getStatus() {
		return this.status;
	}

	public String getTaskUid() {
		return this.taskUid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTaskUid(String taskUid) {
		this.taskUid = taskUid;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
