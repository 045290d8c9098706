package com.taltevo.rest.namespace;

/**
 * Data of a mask.
 */
public class MaskDTO {
}
