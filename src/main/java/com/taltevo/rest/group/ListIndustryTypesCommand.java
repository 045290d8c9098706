package com.taltevo.rest.group;

/**
 * Parameters of the list industry types request.
 */
public class ListIndustryTypesCommand {
}
