/*
 * Input that reports an invoice result: an id and a response message, both required under Bean
 * Validation.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import javax.validation.constraints.NotNull;

public class NotifyInvoiceResultCommand {
    @NotNull
	public Long id;
    @NotNull
    public String responseMessage;
	public Long getId() {
		return id;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	
	
}
