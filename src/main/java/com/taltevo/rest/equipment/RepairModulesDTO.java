package com.taltevo.rest.equipment;

/**
 * Data of a repair modules.
 */
public class RepairModulesDTO {
}
