/*
 * Holds one page of InvoiceOrderDTO results plus the next-page anchor, the total count and the
 * page size, as public fields with accessors.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListInvoiceOrdersResponse {
	@ItemType(InvoiceOrderDTO.class)
	public List<InvoiceOrderDTO> invoiceList;
	public Long nextPageAnchor;
	public Long totalCount;
	public Integer pageSize;
	
    public List<InvoiceOrderDTO> getInvoiceList() {
		return invoiceList;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setInvoiceList(List<InvoiceOrderDTO> invoiceOrders) {
		this.invoiceList = invoiceOrders;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}
}
