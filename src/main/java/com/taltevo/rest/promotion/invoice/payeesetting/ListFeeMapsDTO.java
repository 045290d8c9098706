/*
 * One page of fee maps: the FeeMapDTO list, an anchor for the next page and a total count. It
 * implements Serializable with a fixed version id.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListFeeMapsDTO implements Serializable {
	/**
	 * Java serialization checks this value against serialized streams; changing it breaks
	 * deserialization of previously written data.
	 */
	public static final long serialVersionUID = -922276576838310083L;
	
	/**
	 * nextPageAnchor is a boxed Long and may be null.
	 */
	public Long nextPageAnchor;
	
	@ItemType(FeeMapDTO.class)
	public List<FeeMapDTO> feeList;
	
	/**
	 * totalCount is stored separately from feeList and is not computed from feeList.size().
	 */
	public Long totalCount;

	public ListFeeMapsDTO() {
		super();
	}

	public List<FeeMapDTO> getFeeList() {
		return feeList;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setFeeList(List<FeeMapDTO> feeList) {
		this.feeList = feeList;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	
}
