/*
 * Filter and paging input for a rent detail report query. It holds address ids, a keyword, a
 * contract number, a list of status codes, a contract start date range, the namespace, and a page
 * size plus page anchor. Every field is a wrapper type or a list, so any filter may be null, and
 * the query code decides how null is treated. toString renders JSON.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryRentDetailReportCondition {
	@ItemType(Long.class)
	public List<Long> addressIds;
	public String keyWord;
	public String contractNumber;
	@ItemType(Byte.class)
	public List<Byte> status;
	/**
	 * Begin and end are Long values with no unit declared here, and nothing in this class checks
	 * that begin is not after end.
	 */
	public Long contractStartDateBegin;
	public Long contractStartDateEnd;

	public Integer namespaceId;

	/**
	 * pageSize and pageAnchor have no default and stay null unless set; this class puts no bounds
	 * on either.
	 */
	public Integer  pageSize;
    public Integer pageAnchor;


	/**
	 * Returns the stored list itself, not a copy, so changes made through the returned list also
	 * change this condition.
	 */
	public List<Long> getAddressIds() {
		return addressIds;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public Long getContractStartDateBegin() {
		return contractStartDateBegin;
	}

	public Long getContractStartDateEnd() {
		return contractStartDateEnd;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public List<Byte> getStatus() {
		return status;
	}

	public void setAddressIds(List<Long> addressIds) {
		this.addressIds = addressIds;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public void setContractStartDateBegin(Long contractStartDateBegin) {
		this.contractStartDateBegin = contractStartDateBegin;
	}

	public void setContractStartDateEnd(Long contractStartDateEnd) {
		this.contractStartDateEnd = contractStartDateEnd;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStatus(List<Byte> status) {
		this.status = status;
	}

	@Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
