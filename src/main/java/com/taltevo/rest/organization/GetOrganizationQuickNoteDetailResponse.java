/*
 * Flat response describing one organization's quick note detail: a comment token, a logo URL, a
 * name and several free-text profile fields, plus the organization id. Every value except
 * organizationId is a String, including establishedDate, so no date parsing or formatting happens
 * here. All fields are public and mutable, and toString serializes the whole object to JSON
 * through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class GetOrganizationQuickNoteDetailResponse {

	/**
	 * Opaque string carried through unchanged; nothing here checks or derives it.
	 */
	public String commentToken;
    public String logoUrl;
    public String organizationName;
    public String establishMethod;
    /**
     * Kept as a String, so its format is whatever the producer supplies and is never checked.
     */
    public String establishedDate;
    public String industry;
    public String scale;
    public String serviceContent;
    public String introduction;
    public String enterpriseRequirment;
    /**
     * The only non-String field, a boxed Long that may be null.
     */
    public Long organizationId;
    
	public String getCommentToken() {
		return commentToken;
	}
	public String getEnterpriseRequirment() {
		return enterpriseRequirment;
	}
	public String getEstablishMethod() {
		return establishMethod;
	}
	public String getEstablishedDate() {
		return establishedDate;
	}
	public String getIndustry() {
		return industry;
	}
	public String getIntroduction() {
		return introduction;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public String getScale() {
		return scale;
	}
	public String getServiceContent() {
		return serviceContent;
	}
	public void setCommentToken(String commentToken) {
		this.commentToken = commentToken;
	}
	public void setEnterpriseRequirment(String enterpriseRequirment) {
		this.enterpriseRequirment = enterpriseRequirment;
	}
	public void setEstablishMethod(String establishMethod) {
		this.establishMethod = establishMethod;
	}
	public void setEstablishedDate(String establishedDate) {
		this.establishedDate = establishedDate;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public void setScale(String scale) {
		this.scale = scale;
	}
	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
