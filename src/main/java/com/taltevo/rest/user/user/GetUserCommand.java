/*
 * Carries a single Long in useId and renders itself with StringHelper.toJsonString.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class GetUserCommand {

	public Long useId;
	
	public GetUserCommand() {
	}

	public Long getUseId() {
		return useId;
	}

	public void setUseId(Long useId) {
		this.useId = useId;
	}

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
