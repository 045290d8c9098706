package com.taltevo.pay.order;

/**
 * The pay library's reply to an order, handed to the pay SDK as it is.
 */
public class OrderCommandResponse {

}
