package com.taltevo.rest.delivery;

/**
 * One page of a paged query.
 */
public class PageFinder<T> {
}
