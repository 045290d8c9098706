/*
 * One page of organization administrators with the anchor for the next page and a total count,
 * rendered as JSON by toString.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrgAdminsResponse {
	/**
	 * ItemType names the element class that erasure hides from the list's runtime type.
	 */
	@ItemType(VisitorSysOrgAdminDTO.class)
	public List<VisitorSysOrgAdminDTO> admins;
	/**
	 * An Integer, unlike the Long pageAnchor of ListOrgAdminsCommand.
	 */
	public Integer nextPageAnchor;
	public Integer totalNum;
	
	public List<VisitorSysOrgAdminDTO> getAdmins() {
		return admins;
	}
	public Integer getNextPageAnchor() {
		return nextPageAnchor;
	}
	public Integer getTotalNum() {
		return totalNum;
	}
	public void setAdmins(List<VisitorSysOrgAdminDTO> admins) {
		this.admins = admins;
	}
	public void setNextPageAnchor(Integer nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
