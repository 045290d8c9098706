package com.taltevo.rest.varField;

/**
 * Data of a field.
 */
public class FieldDTO {
}
