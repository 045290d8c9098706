/*
 * Input for listing a payer's invoices by issue status, with an optional paging anchor and page
 * size.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import javax.validation.constraints.NotNull;

public class ListPayerInvoicesCommand {
	/**
	 * Only this field is constrained. A javax.validation validator rejects a null status, while
	 * the paging fields may stay null.
	 */
	@NotNull
    public Byte invoiceIssueStatus;
    public Long pageAnchor;
    public Integer pageSize;
    
    
	public Byte getInvoiceIssueStatus() {
		return invoiceIssueStatus;
	}
	
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setInvoiceIssueStatus(Byte invoiceIssueStatus) {
		this.invoiceIssueStatus = invoiceIssueStatus;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
