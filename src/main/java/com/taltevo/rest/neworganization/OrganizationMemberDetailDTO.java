/*
 * Mutable holder for one member's organization, department, contact, name-index and job data, all
 * in public fields with matching getters and setters and no validation. The job positions can be
 * set in two ways: the list setter stores the caller's list, and the string overload splits a
 * joined string into a new list. Every field starts null. toString returns whatever
 * StringHelper.toJsonString produces for this object.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class OrganizationMemberDetailDTO {

	/**
	 * 头像
	 */
	public String avatar;

	/**
	 * 公司名字
	 */
	public String organizationName;

	/**
	 * 最近关联的部门id
	 */
	public Long departmentId;

	/**
	 * 最近关联的部门名字
	 */
	public String departmentName;

	/**
	 * 联系人姓名
	 */
	public String contactName;

	/**
	 * 首字母
	 */
	public String initial;

	/**
	 * 电话
	 */
	public String contactToken;

	/**
	 * 是否可见
	 */
	public Byte visibleFlag;

    /**
     * Boxed, so it can be null when not set.
     */
    public Byte employeeStatus;
    
    /**
     * Free string with no check against any fixed set of values.
     */
    public String targetType;
    
    public Long targetId;

	public Long detailId;

	public Long topOrganizationId;

	public String regionCode;

    public String workEmail;

    /**
     * Held apart from departmentName and never built from it here, so the two can disagree.
     */
    public String fullDepartmentName;

	/**
	 * 姓名拼音首字母
	 */
	public String fullInitial;

	/**
	 * 姓名全拼
	 */
	public String fullPinyin;

    /**
     * 职务列表
     */
	public List<String> jobPositionNames;

    /**
     * 职级名称
     */
	public String jobLevelName;

	public OrganizationMemberDetailDTO(){

	}

	public String getAvatar() {
		return avatar;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactToken() {
		return contactToken;
	}

	public Long getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public Long getDetailId() {
		return detailId;
	}

	public Byte getEmployeeStatus() {
		return employeeStatus;
	}

	public String getFullDepartmentName() {
		return fullDepartmentName;
	}

	public String getFullInitial() {
		return fullInitial;
	}

	public String getFullPinyin() {
		return fullPinyin;
	}

	public String getInitial() {
		return initial;
	}

	public String getJobLevelName() {
		return jobLevelName;
	}

	public List<String> getJobPositionNames() {
		return jobPositionNames;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public Long getTargetId() {
		return targetId;
	}

	public String getTargetType() {
		return targetType;
	}

	public Long getTopOrganizationId() {
		return topOrganizationId;
	}

	public Byte getVisibleFlag() {
		return visibleFlag;
	}

	public String getWorkEmail() {
		return workEmail;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}

	public void setEmployeeStatus(Byte employeeStatus) {
		this.employeeStatus = employeeStatus;
	}

	public void setFullDepartmentName(String fullDepartmentName) {
		this.fullDepartmentName = fullDepartmentName;
	}

	public void setFullInitial(String fullInitial) {
		this.fullInitial = fullInitial;
	}

	public void setFullPinyin(String fullPinyin) {
		this.fullPinyin = fullPinyin;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public void setJobLevelName(String jobLevelName) {
		this.jobLevelName = jobLevelName;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through this object,
	 * and null is stored as is.
	 */
	public void setJobPositionNames(List<String> jobPositionNames) {
		this.jobPositionNames = jobPositionNames;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setTopOrganizationId(Long topOrganizationId) {
		this.topOrganizationId = topOrganizationId;
	}

	public void setVisibleFlag(Byte visibleFlag) {
		this.visibleFlag = visibleFlag;
	}

	public void setWorkEmail(String workEmail) {
		this.workEmail = workEmail;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Resets the list to null first, so a blank input also clears any list set earlier. The
	 * separator goes to String.split as a regular expression, so characters such as "|" or "."
	 * must be escaped. Trailing empty strings are dropped: "Manager,Lead" with "," gives [Manager,
	 * Lead], and "A,,B," gives [A, "", B]. Arrays.asList returns a fixed-size list, so adding or
	 * removing elements later throws UnsupportedOperationException.
	 */
	public void setJobPositionNames(String jobPositionNameJoins, String split) {
		this.jobPositionNames = null;
		// hasText is false for null, empty or whitespace-only input, so "  " leaves the list null.
		if(StringUtils.hasText(jobPositionNameJoins)) {
			this.jobPositionNames = Arrays.asList(jobPositionNameJoins.split(split));
		}
	}
}
