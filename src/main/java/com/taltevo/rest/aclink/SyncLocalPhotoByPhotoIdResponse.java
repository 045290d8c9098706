/*
 * Reply to a photo sync by photo id: a byte result code and a task uid string. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByPhotoIdResponse {
	public Byte resCode;
	public String taskUid;

	public Byte getResCode() {
		return resCode;
	}

	public String getTaskUid() {
		return taskUid;
	}

	public void setResCode(Byte resCode) {
		this.resCode = resCode;
	}

	public void setTaskUid(String taskUid) {
		this.taskUid = taskUid;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
