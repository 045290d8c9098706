package com.taltevo.rest.energy;

/**
 * Data of a meter category.
 */
public class MeterCategoryDTO {
}
