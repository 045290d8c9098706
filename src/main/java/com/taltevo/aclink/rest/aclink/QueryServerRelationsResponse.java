/*
 * Response page listing AclinkServerRelDTO entries together with the anchor for the next page.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;

import java.util.List;

public class QueryServerRelationsResponse {
	/**
	 * ItemType records AclinkServerRelDTO as the element class, for code that reads the annotation
	 * when filling the list.
	 */
	@ItemType(AclinkServerRelDTO.class)
	public List<AclinkServerRelDTO> listAclinkServerRels;
	public Long nextPageAnchor;

	public List<AclinkServerRelDTO> getListAclinkServerRels() {
		return listAclinkServerRels;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setListAclinkServerRels(List<AclinkServerRelDTO> listAclinkServerRels) {
		this.listAclinkServerRels = listAclinkServerRels;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

}
