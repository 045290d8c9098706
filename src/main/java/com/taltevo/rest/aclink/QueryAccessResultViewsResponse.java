/*
 * Returns one page of FrResultViewsDTO entries together with nextPageAnchor, the cursor that a
 * caller sends back as QueryAccessResultViewsCommand.pageAnchor to fetch the next page. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryAccessResultViewsResponse {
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
