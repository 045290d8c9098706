/*
 * Request body identifying a user within an organization, with nonce and timestamp fields
 * alongside. No field has a constraint and no constructor is declared, so Java's implicit no-arg
 * constructor applies.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

public class GetUserAccountCommand {
	
	
	public Long organizationId;
	
	
	public Long userId;
	
	
	/**
	 * nonce is a boxed Integer and timestamp a String; no format or range is checked for either.
	 */
	public Integer nonce;
	
	public String timestamp;

	public Integer getNonce() {
		return nonce;
	}

	public Long getOrganizationId() {
		return organizationId;
	}


	public String getTimestamp() {
		return timestamp;
	}

	public Long getUserId() {
		return userId;
	}

	public void setNonce(Integer nonce) {
		this.nonce = nonce;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	
}
