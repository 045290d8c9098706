package com.taltevo.rest.varField;

/**
 * Data of a field item.
 */
public class FieldItemDTO {
}
