/*
 * Mutable holder for three member counts and a manager name, with public fields that can also be
 * reached through getters and setters. Nothing here computes or checks the counts, so
 * sumMemberCount is not derived from the other two; whoever fills the object sets each one, and
 * any field may stay null. toString returns whatever StringHelper.toJsonString produces for this
 * object.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class OrganizationHeadMemberSummaryDTO {
	public Integer currentDepartmentMemberCount;
	public Integer  childrenDepartmentMemberCount;
	/**
	 * Stored on its own: setting the current or children count does not change it.
	 */
	public Integer  sumMemberCount;
	public String  managerName;
	
	public OrganizationHeadMemberSummaryDTO(){
		
	}
	
	
	
	public Integer getChildrenDepartmentMemberCount() {
		return childrenDepartmentMemberCount;
	}



	public Integer getCurrentDepartmentMemberCount() {
		return currentDepartmentMemberCount;
	}



	public String getManagerName() {
		return managerName;
	}



	public Integer getSumMemberCount() {
		return sumMemberCount;
	}


	

	
	


	public void setChildrenDepartmentMemberCount(Integer childrenDepartmentMemberCount) {
		this.childrenDepartmentMemberCount = childrenDepartmentMemberCount;
	}



	public void setCurrentDepartmentMemberCount(Integer currentDepartmentMemberCount) {
		this.currentDepartmentMemberCount = currentDepartmentMemberCount;
	}



	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}



	public void setSumMemberCount(Integer sumMemberCount) {
		this.sumMemberCount = sumMemberCount;
	}



	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
