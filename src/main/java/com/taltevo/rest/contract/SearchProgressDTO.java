package com.taltevo.rest.contract;

/**
 * Data of a search progress.
 */
public class SearchProgressDTO {
}
