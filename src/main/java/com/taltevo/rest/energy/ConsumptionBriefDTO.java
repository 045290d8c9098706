package com.taltevo.rest.energy;

/**
 * Data of a consumption brief.
 */
public class ConsumptionBriefDTO {
}
