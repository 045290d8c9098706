/*
 * Wraps one Byte flag telling whether a user identifier exists, with a getter, a setter and JSON
 * rendering.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CheckUserIdentifierExistsFlagResponse {
	
	/**
	 * Boxed, so null is possible and differs from any numeric flag value.
	 */
	public Byte userIdentifierExistsFlag;

	public Byte getUserIdentifierExistsFlag() {
		return userIdentifierExistsFlag;
	}

	public void setUserIdentifierExistsFlag(Byte userIdentifierExistsFlag) {
		this.userIdentifierExistsFlag = userIdentifierExistsFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
