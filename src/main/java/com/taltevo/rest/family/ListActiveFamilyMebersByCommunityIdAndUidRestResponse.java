/*
 * Returns a list of GroupMembersAndFamilyInfoDTO entries as the payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListActiveFamilyMebersByCommunityIdAndUidRestResponse extends RestResponseBase{
	
	public List<GroupMembersAndFamilyInfoDTO> response;

	public List<GroupMembersAndFamilyInfoDTO> getResponse() {
		return response;
	}

	public void setResponse(List<GroupMembersAndFamilyInfoDTO> response) {
		this.response = response;
	}
	

}
