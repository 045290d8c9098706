/*
 * Holds an app id and an invoice sequence as plain String fields with pass-through accessors;
 * neither is checked, so both may be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class QueryRemoteInvoiceStatusCommand {
	public String appId;

	public String invoiceSequence;

	public String getAppId() {
		return appId;
	}

	public String getInvoiceSequence() {
		return invoiceSequence;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setInvoiceSequence(String invoiceSequence) {
		this.invoiceSequence = invoiceSequence;
	}

}
