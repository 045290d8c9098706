package com.taltevo.rest.asset.invoice;

/**
 * Invoice order info.
 */
public class InvoiceOrderInfo {
}
