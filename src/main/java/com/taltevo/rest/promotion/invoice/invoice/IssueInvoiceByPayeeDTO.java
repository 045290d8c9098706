/*
 * Serializable carrier for one invoice issue entry: id, invoice type, status, vendor, request
 * message and extension info. Its only behavior is a toString rendered as JSON.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class IssueInvoiceByPayeeDTO implements Serializable  {
	/**
	 * This value must stay fixed for serialized copies of this class to keep deserializing.
	 */
	public static final long serialVersionUID = 4292972096377898690L;
	public String extensionInfo;
	public Long id;
	/**
	 * invoiceType and status are boxed Byte values, so either may be null, and nothing here gives
	 * meaning to any particular number.
	 */
	public Byte invoiceType;
	public String requestMessage;
	public Byte status;
	public String vendor;
	
	public String getExtensionInfo() {
		return extensionInfo;
	}
	public Long getId() {
		return id;
	}
	public Byte getInvoiceType() {
		return invoiceType;
	}
	public String getRequestMessage() {
		return requestMessage;
	}
	public Byte getStatus() {
		return status;
	}
	public String getVendor() {
		return vendor;
	}
	public void setExtensionInfo(String extensionInfo) {
		this.extensionInfo = extensionInfo;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setInvoiceType(Byte invoiceType) {
		this.invoiceType = invoiceType;
	}
	public void setRequestMessage(String requestMessage) {
		this.requestMessage = requestMessage;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	/**
	 * Delegates to StringHelper.toJsonString(this), so logging an instance prints the JSON that
	 * helper builds rather than Object's default class-and-hash text.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
	
	
}
