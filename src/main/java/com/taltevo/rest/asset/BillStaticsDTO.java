package com.taltevo.rest.asset;

/**
 * Data of a bill statics.
 */
public class BillStaticsDTO {
}
