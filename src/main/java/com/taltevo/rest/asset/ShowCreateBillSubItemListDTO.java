package com.taltevo.rest.asset;

/**
 * Data of a show create bill sub item list.
 */
public class ShowCreateBillSubItemListDTO {
}
