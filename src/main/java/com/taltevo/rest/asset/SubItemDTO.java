package com.taltevo.rest.asset;

/**
 * Data of a sub item.
 */
public class SubItemDTO {
}
