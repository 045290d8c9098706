/*
 * Holds one page of PayerInvoiceRequestDTO entries with the next-page anchor, total count and page
 * size. Unlike the other response classes here, its list field is named requestList, not
 * invoiceList.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListPayerInvoiceRequestsResponse {
	public Long nextPageAnchor;
	public Integer pageSize;
	@ItemType(PayerInvoiceRequestDTO.class)
	public List<PayerInvoiceRequestDTO> requestList;
	public Long totalCount;
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public List<PayerInvoiceRequestDTO> getRequestList() {
		return requestList;
	}
	public Long getTotalCount() {
		return totalCount;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setRequestList(List<PayerInvoiceRequestDTO> requestList) {
		this.requestList = requestList;
	}
	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
