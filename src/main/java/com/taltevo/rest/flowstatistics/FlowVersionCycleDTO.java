package com.taltevo.rest.flowstatistics;

/**
 * Data of a flow version cycle.
 */
public class FlowVersionCycleDTO {
}
