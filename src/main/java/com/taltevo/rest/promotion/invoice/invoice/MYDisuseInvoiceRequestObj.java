/*
 * Envelope holding the ScretId, TimeStamp and Sign strings around a MYDisuseInvoiceRefillingObj in
 * Data; nothing here builds or checks Sign.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

/**
 * 
 * @see <p>作废发票请求
 */
public class MYDisuseInvoiceRequestObj implements Serializable {
	public static final long serialVersionUID = 3491999517115150309L;
	public String ScretId;
	/**
	 * TimeStamp is a String, not a number, so its format is whatever the caller puts in.
	 */
	public String TimeStamp;
	public String Sign;
	/**
	 * Data is not required, so a request can hold a null payload. Serializing this object also
	 * serializes Data, which is why MYDisuseInvoiceRefillingObj is Serializable too.
	 */
	public MYDisuseInvoiceRefillingObj Data;
	public MYDisuseInvoiceRefillingObj getData() {
		return Data;
	}
	public String getScretId() {
		return ScretId;
	}
	public String getSign() {
		return Sign;
	}
	public String getTimeStamp() {
		return TimeStamp;
	}
	public void setData(MYDisuseInvoiceRefillingObj data) {
		Data = data;
	}
	public void setScretId(String scretId) {
		ScretId = scretId;
	}
	public void setSign(String sign) {
		Sign = sign;
	}
	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}
	
	
	
	
}
