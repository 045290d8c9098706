package com.taltevo.rest.asset;

/**
 * Data of a show bill for client v2.
 */
public class ShowBillForClientV2DTO {
}
