/*
 * Holds one page of PayeeInvoiceDTO results with the next-page anchor, total count and page size,
 * in public fields with getters and setters.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListPayeeInvoicesResponse {
	@ItemType(PayeeInvoiceDTO.class)
	public List<PayeeInvoiceDTO> invoiceList;
	public Long nextPageAnchor;
	public Long totalCount;
	public Integer pageSize;
	
    public List<PayeeInvoiceDTO> getInvoiceList() {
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

	/**
	 * Stores the caller's list reference as given, so later changes to that list show through this
	 * response.
	 */
	public void setInvoiceList(List<PayeeInvoiceDTO> invoices) {
		this.invoiceList = invoices;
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
