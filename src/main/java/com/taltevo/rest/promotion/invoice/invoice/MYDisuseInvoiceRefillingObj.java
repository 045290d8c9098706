/*
 * Serializable payload of four fields, Code, InvoiceId, Number and SourceVoucherId, that
 * MYDisuseInvoiceRequestObj holds in its Data field.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

/**
 * 
 * @see <p>作废发票请求
 */
public class MYDisuseInvoiceRefillingObj implements Serializable {
    public static final long serialVersionUID = 7468570808722859169L;
	/**
	 * Field names start with a capital letter, so the setters assign without this. If a parameter
	 * were renamed to match its field, the assignment would write the parameter back to itself and
	 * leave the field unchanged.
	 */
	public String Code;
	public Long InvoiceId;
	public String Number;
	public String SourceVoucherId;
	public String getCode() {
		return Code;
	}
	public Long getInvoiceId() {
		return InvoiceId;
	}
	public String getNumber() {
		return Number;
	}
	public String getSourceVoucherId() {
		return SourceVoucherId;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setInvoiceId(Long invoiceId) {
		InvoiceId = invoiceId;
	}
	public void setNumber(String number) {
		Number = number;
	}
	public void setSourceVoucherId(String sourceVoucherId) {
		SourceVoucherId = sourceVoucherId;
	}
	
	
	
	
	
	
}
