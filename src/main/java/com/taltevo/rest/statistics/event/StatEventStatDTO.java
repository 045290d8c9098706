package com.taltevo.rest.statistics.event;

/**
 * Data of a stat event stat.
 */
public class StatEventStatDTO {
}
