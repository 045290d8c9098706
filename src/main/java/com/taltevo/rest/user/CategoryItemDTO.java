package com.taltevo.rest.user;

/**
 * Data of a category item.
 */
public class CategoryItemDTO {
}
