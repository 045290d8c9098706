package com.taltevo.rest.equipment;

/**
 * Result of the list equipment tasks request.
 */
public class ListEquipmentTasksResponse {
}
