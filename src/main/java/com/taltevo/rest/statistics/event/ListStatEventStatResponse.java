/*
 * Wraps a list of StatEventStatDTO rows with a totalRowCount. The two are set separately, nothing
 * here keeps them consistent, and both start null.
 */
package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListStatEventStatResponse {

	public List<StatEventStatDTO> list;
	
	public Long totalRowCount;

	public List<StatEventStatDTO> getList() {
		return list;
	}

	public Long getTotalRowCount() {
		return totalRowCount;
	}

	public void setList(List<StatEventStatDTO> list) {
		this.list = list;
	}

	public void setTotalRowCount(Long totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
