package com.taltevo.rest.category;

/**
 * Category constants.
 */
public interface CategoryConstants {
}
