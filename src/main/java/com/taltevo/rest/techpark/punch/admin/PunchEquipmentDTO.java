package com.taltevo.rest.techpark.punch.admin;

/**
 * Data of a punch equipment.
 */
public class PunchEquipmentDTO {
}
