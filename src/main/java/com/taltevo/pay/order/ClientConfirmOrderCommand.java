/*
 * Request for confirming an order, carrying an order commit token, a user commit token, a commit
 * signature, a verification code and the consumer IP. The @NotNull marks are Bean Validation
 * constraints that take effect only when a validator checks the object; the setters themselves
 * accept null.
 */
package com.taltevo.pay.order;

import javax.validation.constraints.NotNull;

public class ClientConfirmOrderCommand {
	
	@NotNull
	private String orderCommitToken;
	@NotNull
	private String verificationCode;
	private String consumerIp;
	@NotNull
	private String userCommitToken;
	@NotNull
	private String commitSignature;
	
	public String getOrderCommitToken() {
		return orderCommitToken;
	}
	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}
	public String getVerificationCode() {
		return verificationCode;
	}
	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	public String getConsumerIp() {
		return consumerIp;
	}
	public void setConsumerIp(String consumerIp) {
		this.consumerIp = consumerIp;
	}
	public String getUserCommitToken() {
		return userCommitToken;
	}
	public void setUserCommitToken(String userCommitToken) {
		this.userCommitToken = userCommitToken;
	}
	public String getCommitSignature() {
		return commitSignature;
	}
	public void setCommitSignature(String commitSignature) {
		this.commitSignature = commitSignature;
	}
}
