package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the list lease buildings request.
 */
public class ListLeaseBuildingsCommand {
}
