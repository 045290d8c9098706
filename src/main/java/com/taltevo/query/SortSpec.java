package com.taltevo.query;

/**
 * One sort order of a payment listing.
 */
public class SortSpec {
}
