/*
 * Response page for door accesses: a list of DoorAccessDTO entries plus the anchor for requesting
 * the following page.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

import java.util.List;

public class QueryDoorAccessByServerResponse {
	/**
	 * ItemType records DoorAccessDTO as the list's element class, for code that reads this
	 * annotation when filling the field.
	 */
	@ItemType(DoorAccessDTO.class)
	public List<DoorAccessDTO> listDoorAccess;
	public Long nextPageAnchor;

	public List<DoorAccessDTO> getListDoorAccess() {
		return listDoorAccess;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setListDoorAccess(List<DoorAccessDTO> listDoorAccess) {
		this.listDoorAccess = listDoorAccess;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

}
