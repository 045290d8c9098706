/*
 * Splits a set of Long ids into those that failed and those that succeeded, as two lists that
 * toString renders through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class PatrolReportTaskResponse {
	public List<Long> fail;
	
	public List<Long> success;

	public List<Long> getFail() {
		return fail;
	}

	public List<Long> getSuccess() {
		return success;
	}

	public void setFail(List<Long> fail) {
		this.fail = fail;
	}

	public void setSuccess(List<Long> success) {
		this.success = success;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
