/*
 * Reports whether a cancel request succeeded as a nullable Boolean, rendered as JSON by toString.
 */
package com.taltevo.rest.filedownload;

import com.taltevo.util.StringHelper;

public class CancelTaskResponse {
	
	public Boolean isSuccess;

	public Boolean getSuccess() {
		return isSuccess;
	}

	public void setSuccess(Boolean success) {
		isSuccess = success;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	

}
