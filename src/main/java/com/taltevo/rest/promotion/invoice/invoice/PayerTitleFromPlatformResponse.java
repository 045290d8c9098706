/*
 * Extends RestResponse with one list of OrganizationInfo entries and one PersonalInfo value, each
 * a public field with pass-through accessors; either may be null, and the list is shared, not
 * copied.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.RestResponse;

import java.util.List;

public class PayerTitleFromPlatformResponse extends RestResponse{

	public static final long serialVersionUID = -1966278516035106720L;
	
	public List<OrganizationInfo> organizationInfoList;
	public PersonalInfo personalInfo;
	
	public List<OrganizationInfo> getOrganizationInfoList() {
		return organizationInfoList;
	}

	public PersonalInfo getPersonalInfo() {
		return personalInfo;
	}

	public void setOrganizationInfoList(List<OrganizationInfo> organizationInfoList) {
		this.organizationInfoList = organizationInfoList;
	}

	public void setPersonalInfo(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	 
}
