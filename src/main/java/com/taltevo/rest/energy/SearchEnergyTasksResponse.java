package com.taltevo.rest.energy;

/**
 * Result of the search energy tasks request.
 */
public class SearchEnergyTasksResponse {
}
