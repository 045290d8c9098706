package com.taltevo.rest.flowstatistics;

/**
 * Data of a statistics by nodes.
 */
public class StatisticsByNodesDTO {
}
