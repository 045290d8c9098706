package com.taltevo.rest.asset;

/**
 * Data of a bill item.
 */
public class BillItemDTO {
}
