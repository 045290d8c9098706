package com.taltevo.rest.asset;

/**
 * Data of a invoice info.
 */
public class InvoiceInfoDTO {
}
