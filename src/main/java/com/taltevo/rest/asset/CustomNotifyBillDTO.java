package com.taltevo.rest.asset;

/**
 * Data of a custom notify bill.
 */
public class CustomNotifyBillDTO {
}
