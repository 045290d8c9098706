/*
 * Three kinds of tree data, each carrying a string code equal to its constant name. fromCode maps
 * a code back to its constant.
 */
package com.taltevo.rest.neworganization;

import org.springframework.util.StringUtils;

public enum OrganizationMemberTreeDataType {

	//部门
	ORGANIZATION("ORGANIZATION"),
	//全员标签
	LABEL_GROUP_ALL("LABEL_GROUP_ALL"),
	//个人小组标签
	LABEL_GROUP_PRIVATE("LABEL_GROUP_PRIVATE");

	public String code;

	OrganizationMemberTreeDataType(String code) {
		this.code = code;
	}

	/**
	 * Matches case-sensitively. It returns null for blank input or any unknown code; for example
	 * "organization" in lower case gives null.
	 */
	public static OrganizationMemberTreeDataType fromCode(String code) {
		if(!StringUtils.hasText(code)) {
			return null;
		}
		for(OrganizationMemberTreeDataType organizationMemberTreeDataType : values()) {
			if(code.equals(organizationMemberTreeDataType.getCode())) {
				return organizationMemberTreeDataType;
			}
		}

		return null;
	}

	public String getCode() {
		return code;
	}
}
