package com.taltevo.rest.generalformv2;

/**
 * Search general form values business condition.
 */
public class SearchGeneralFormValuesBusinessCondition {
}
