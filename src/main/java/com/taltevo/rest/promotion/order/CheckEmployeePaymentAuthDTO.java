/*
 * Holds the employee payment check result as one Boolean, which is null until set rather than
 * false.
 */
package com.taltevo.rest.promotion.order;

public class CheckEmployeePaymentAuthDTO {

	public Boolean ifEmployeePay;

	public Boolean getIfEmployeePay() {
		return ifEmployeePay;
	}

	public void setIfEmployeePay(Boolean ifEmployeePay) {
		this.ifEmployeePay = ifEmployeePay;
	}
}
