/*
 * Wraps a list of UserIdentifierDetailInfo entries so that several identifiers travel in one
 * command.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateIdentifiersCommand {
	
	/**
	 * No list is created here, so the field stays null until it is set, and the setter keeps the
	 * caller's own list reference.
	 */
	public List<UserIdentifierDetailInfo> userIdentifiers;

	public List<UserIdentifierDetailInfo> getUserIdentifiers() {
		return userIdentifiers;
	}

	public void setUserIdentifiers(List<UserIdentifierDetailInfo> userIdentifiers) {
		this.userIdentifiers = userIdentifiers;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
