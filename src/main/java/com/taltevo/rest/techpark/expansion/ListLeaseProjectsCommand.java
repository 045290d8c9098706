package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list lease projects request.
 */
public class ListLeaseProjectsCommand {
}
