/*
 * Holds one attachment of a voucher, given as a name and a URL string, and links it back to its
 * voucher through voucherId. FinanceVoucherDTO carries a list of these.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class FinanceVoucherAttachmentDTO {
	public Long voucherId;
	public String attachmentUrl;
	public String attachmentName;
	public String getAttachmentName() {
		return attachmentName;
	}
	public String getAttachmentUrl() {
		return attachmentUrl;
	}
	public Long getVoucherId() {
		return voucherId;
	}
	
	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}
	public void setAttachmentUrl(String attachmentUrl) {
		this.attachmentUrl = attachmentUrl;
	}
	public void setVoucherId(Long voucherId) {
		this.voucherId = voucherId;
	}
	@Override
	public String toString() {
		// Text form is whatever StringHelper.toJsonString builds from this object, as in the other
		// voucher DTOs here.
		return StringHelper.toJsonString(this);
	}
	
	
}
