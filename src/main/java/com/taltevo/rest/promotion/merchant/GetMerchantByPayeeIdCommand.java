/*
 * Carries one payee id, null until set, for looking up a merchant by that payee.
 */
package com.taltevo.rest.promotion.merchant;

public class GetMerchantByPayeeIdCommand {
	public Long payment_payee_id;

	public Long getPayment_payee_id() {
		return payment_payee_id;
	}

	public void setPayment_payee_id(Long payment_payee_id) {
		this.payment_payee_id = payment_payee_id;
	}
	
}
