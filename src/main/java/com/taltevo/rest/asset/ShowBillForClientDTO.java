package com.taltevo.rest.asset;

/**
 * Data of a show bill for client.
 */
public class ShowBillForClientDTO {
}
