package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the update apply entry status request.
 */
public class UpdateApplyEntryStatusCommand {
}
