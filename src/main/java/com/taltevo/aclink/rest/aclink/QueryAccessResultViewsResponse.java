/*
 * One page of result-view DTOs plus the anchor for the following page. toString gives the JSON
 * form through StringHelper for logging.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.rest.aclink.FrResultViewsDTO;

public class QueryAccessResultViewsResponse {
	/**
	 * Boxed Long, so null is a possible value; nothing in this class fills it in.
	 */
	public Long nextPageAnchor;
	public List<FrResultViewsDTO> viewList;
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public List<FrResultViewsDTO> getViewList() {
		return viewList;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setViewList(List<FrResultViewsDTO> viewList) {
		this.viewList = viewList;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
