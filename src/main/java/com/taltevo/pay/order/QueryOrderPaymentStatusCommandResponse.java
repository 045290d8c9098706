/*
 * Carries one payment status code for an order; the value is null until setPayStatus is called.
 */
package com.taltevo.pay.order;

public class QueryOrderPaymentStatusCommandResponse {

    private Integer payStatus;
    
    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

}
