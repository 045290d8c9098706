/*
 * Holds one page of activity previews as a list plus a total count. The list starts empty and the
 * count starts null.
 */
package com.taltevo.rest.activity;

import java.util.ArrayList;
import java.util.List;

public class ListPreviewResponse {
	public List<ActivityDtoList> list;
	/**
	 * Set separately from list, so nothing ties it to list.size().
	 */
	public Integer totalCount;

	public List<ActivityDtoList> getList() {
		return list;
	}

	public ListPreviewResponse() {
		this.list = new ArrayList<>();
	}
	
	public void setList(List<ActivityDtoList> list) {
		this.list = list;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

}
