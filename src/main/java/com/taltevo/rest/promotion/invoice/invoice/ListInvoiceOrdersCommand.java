/*
 * Paging input for listing invoice orders: an anchor and a page size, both nullable and with no
 * defaults set here.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class ListInvoiceOrdersCommand {
    public Long pageAnchor;
	public Integer pageSize;
	public Long getPageAnchor() {
		return pageAnchor;
	}
	
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
