/*
 * Interface fields are implicitly public static final: one scope string and one error code.
 */
package com.taltevo.rest.payment_application;

public interface PaymentApplicationErrorCode {

    String SCOPE = "payment_application";
    
    //  不能启用，有正在审批中的流程
    int ERROR_ENABLE_FLOW = 10001;
}
