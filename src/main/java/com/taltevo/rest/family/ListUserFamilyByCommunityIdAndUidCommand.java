/*
 * Carries a community id and a user id as a request command, printed as JSON by toString.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class ListUserFamilyByCommunityIdAndUidCommand {
	
	public Long communityId;
	/**
	 * The field is spelled UserId with a capital U; getUserId and setUserId read and write it.
	 */
	public Long UserId;
	
	public Long getCommunityId() {
		return communityId;
	}
	public Long getUserId() {
		return UserId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setUserId(Long userId) {
		UserId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
