/*
 * Request for the pay methods a client app offers for one order: extends the business-system base
 * command with the app name, account code, order id and order commit token, each marked @NotNull
 * for Bean Validation.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListClientSupportPayMethodCommand extends BizSystemBaseCommand {

	@NotNull
	private String clientAppName;
	
	@NotNull
	private String accountCode;
	
	@NotNull
	private Long orderId;
	
	@NotNull
	private String orderCommitToken;

	public String getClientAppName() {
		return clientAppName;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getOrderCommitToken() {
		return orderCommitToken;
	}

	public void setOrderCommitToken(String orderCommitToken) {
		this.orderCommitToken = orderCommitToken;
	}
	
	/**
	 * Prints the command as JSON from StringHelper instead of the default class name and hash
	 * code.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
