package com.taltevo.rest.generalformv2;

/**
 * Data of a general form business expansion.
 */
public class GeneralFormBusinessExpansionDTO {
}
