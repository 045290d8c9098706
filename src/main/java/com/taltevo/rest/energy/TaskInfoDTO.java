package com.taltevo.rest.energy;

/**
 * Data of a task info.
 */
public class TaskInfoDTO {
}
