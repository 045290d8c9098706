package com.taltevo.rest.energy;

/**
 * Data of a plan group.
 */
public class PlanGroupDTO {
}
