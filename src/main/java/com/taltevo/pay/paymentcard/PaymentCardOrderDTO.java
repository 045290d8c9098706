package com.taltevo.pay.paymentcard;

/**
 * An order paid with a payment card.
 */
public class PaymentCardOrderDTO {

}
