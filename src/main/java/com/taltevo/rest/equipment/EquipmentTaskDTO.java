package com.taltevo.rest.equipment;

/**
 * Data of a equipment task.
 */
public class EquipmentTaskDTO {
}
