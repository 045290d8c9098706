/*
 * Carries an edit to one service alliance category, on top of whatever AllianceAdminCommand
 * supplies. It holds the category id, its parent id, the name, a displayMode Byte, and the
 * attached services as id/name pairs. All values are nullable boxed types.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateServiceAllianceCategoryCommandV2 extends AllianceAdminCommand{

	public Long categoryId;
	
	public Long parentId;
	
	public String name;

	public Byte displayMode;
	
	/**
	 * The setter stores the caller's list reference as given. Null, empty or repeated entries are
	 * not rejected here.
	 */
	public List<IdNameInfoDTO> services;

    public UpdateServiceAllianceCategoryCommandV2() {
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Byte getDisplayMode() {
		return displayMode;
	}

	public String getName() {
		return name;
	}

	public Long getParentId() {
		return parentId;
	}

	public List<IdNameInfoDTO> getServices() {
		return services;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setDisplayMode(Byte displayMode) {
		this.displayMode = displayMode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public void setServices(List<IdNameInfoDTO> services) {
		this.services = services;
	}

	/**
	 * Printing or logging this command shows StringHelper.toJsonString's result for it, not the
	 * default Object text.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
