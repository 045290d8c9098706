package com.taltevo.rest.neworganization;

/**
 * Data of a job level.
 */
public class JobLevelDTO {
}
