package com.taltevo.rest.energy;

/**
 * Data of a task.
 */
public class TaskDTO {
}
