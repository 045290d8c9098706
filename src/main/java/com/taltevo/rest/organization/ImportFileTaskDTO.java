package com.taltevo.rest.organization;

/**
 * Data of a import file task.
 */
public class ImportFileTaskDTO {
}
