/*
 * Carries a category id and a module type as a request command. Both fields are public and also
 * reachable through the getters and setters. The two-argument constructor sets both at once, while
 * the empty one leaves them null. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class GetOptionalServiceTypesCommend {
	public Long categoryId;
	public String moduleType;

	public GetOptionalServiceTypesCommend() {

	}

	public Long getCategoryId() {
		return categoryId;
	}

	public String getModuleType() {
		return this.moduleType;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public GetOptionalServiceTypesCommend(Long categoryId, String moduleType) {
		super();
		this.categoryId = categoryId;
		this.moduleType = moduleType;
	}

}
