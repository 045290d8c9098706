package com.taltevo.pay.paymentcard;

/**
 * A payment card of the pay library.
 */
public class PaymentCardDTO {

}
