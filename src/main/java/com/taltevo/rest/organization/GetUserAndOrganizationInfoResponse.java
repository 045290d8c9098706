/*
 * Response bundling an organization, the user's info, a list of access point strings, a content
 * server string, a domain and a login token. Each field is public and set on its own, so any of
 * them may be null when a caller fills only some. toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.domain.DomainDTO;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetUserAndOrganizationInfoResponse {
	/**
	 * ItemType is applied to single-valued fields as well as to the list, each time naming the
	 * field's own declared class.
	 */
	@ItemType(OrganizationDTO.class)
	public OrganizationDTO organization;
	@ItemType(UserInfo.class)
	public UserInfo userInfo;
	/**
	 * accessPoints is the only collection field; the annotation supplies String as its element
	 * type.
	 */
	@ItemType(String.class)
	public List<String> accessPoints;
	
	public String contentServer;
	
	@ItemType(DomainDTO.class)
	public DomainDTO domainDTO;
	
	public String loginToken;

	public GetUserAndOrganizationInfoResponse() {}
	
	public List<String> getAccessPoints() {
		return accessPoints;
	}

	public String getContentServer() {
		return contentServer;
	}

	public DomainDTO getDomainDTO() {
		return domainDTO;
	}

	public String getLoginToken() {
		return loginToken;
	}

	
	public OrganizationDTO getOrganization() {
		return organization;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setAccessPoints(List<String> accessPoints) {
		this.accessPoints = accessPoints;
	}

	public void setContentServer(String contentServer) {
		this.contentServer = contentServer;
	}

	public void setDomainDTO(DomainDTO domainDTO) {
		this.domainDTO = domainDTO;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public void setOrganization(OrganizationDTO organization) {
		this.organization = organization;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
