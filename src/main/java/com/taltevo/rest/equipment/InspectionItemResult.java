package com.taltevo.rest.equipment;

/**
 * Inspection item result.
 */
public class InspectionItemResult {
}
