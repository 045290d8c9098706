/*
 * Paged request for door-access entries keyed by a single id. It pairs that id with an anchor and
 * a page size, and toString emits JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class QueryDoorAccessByServerCommand {
	public Long id;
	public Long pageAnchor;
	public Integer pageSize;

	public Long getId() {
		return id;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
