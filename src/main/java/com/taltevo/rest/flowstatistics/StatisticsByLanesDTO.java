package com.taltevo.rest.flowstatistics;

/**
 * Data of a statistics by lanes.
 */
public class StatisticsByLanesDTO {
}
