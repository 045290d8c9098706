package com.taltevo.query;

/**
 * The filter of a payment listing.
 */
public class QueryCondition {
}
